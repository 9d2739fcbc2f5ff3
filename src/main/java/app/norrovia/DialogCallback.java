package app.norrovia;

import c6.DialogListener;

/**
 * What the update dialog is set up with: message is the remote config key of the dialog's
 * configuration address, listener the app's dialog listener.
 */
public final class DialogCallback {
    public final String message;
    public final DialogListener listener;

    public DialogCallback(Builder builder) {
        this.message = builder.message;
        this.listener = builder.listener;
    }

    public static final class Builder {
        public String message;
        public DialogListener listener;
    }
}
