/*
 * Declares a single method, so a lambda can serve as the dismiss hook.
 */
package adcore;

/**
 * Closes the app-open loading dialog.
 */
public interface DismissHandler {
    void dismissDialog();
}
