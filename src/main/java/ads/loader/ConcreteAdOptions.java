/*
 * Abstract subtype of BaseAdOptions that adds no members.
 */
package ads.loader;

public abstract class ConcreteAdOptions extends BaseAdOptions {
}
