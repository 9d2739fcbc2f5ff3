/*
 * Single-method interface for objects that can be dismissed.
 */
package ads.loader;

public interface Dismissible {
    void dismiss();
}
