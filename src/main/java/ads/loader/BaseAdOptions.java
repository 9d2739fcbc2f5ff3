/*
 * Adds an enabled flag, true by default, to AdBooleanConfig.
 */
package ads.loader;

public abstract class BaseAdOptions extends AdBooleanConfig {
    public boolean enabled = true;

}
