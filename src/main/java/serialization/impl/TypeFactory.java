/*
 * Creates an object from a class context and a list of type arguments.
 */
package serialization.impl;

import java.util.ArrayList;

import kotlin.reflect.KClass;

public interface TypeFactory<T> {

    @SuppressWarnings("unchecked")
    Object create(KClass context, ArrayList typeArgs);
}
