/*
 * Adds one boolean flag, false by default, to the base request.
 */
package ads.loader;

public class FlaggedAdRequest extends AdRequest {
    public boolean flagged;
}
