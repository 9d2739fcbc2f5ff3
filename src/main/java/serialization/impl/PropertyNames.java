/*
 * Implementers report the set of property names they expose.
 */
package serialization.impl;

import java.util.Set;

public interface PropertyNames {
    Set<String> propertyNames();
}
