/*
 * Adds clicked and shown flags, both false by default, to the base request.
 */
package ads.loader;

public abstract class AdRequestOptions extends AdRequest {
    public boolean clicked = false;
    public boolean shown = false;

}
