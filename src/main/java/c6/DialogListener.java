package c6;

/**
 * The app's listener of the update dialog.
 */
public final class DialogListener {
}
