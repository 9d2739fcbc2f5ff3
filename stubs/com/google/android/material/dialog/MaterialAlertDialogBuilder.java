// Stand-in for Material's MaterialAlertDialogBuilder: builds an AppCompat AlertDialog with the
// title, message and buttons that were set.
package com.google.android.material.dialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * Unlike Material's builder, which wraps AlertDialog.Builder and applies a Material theme overlay
 * and background insets, this stub makes a plain AppCompat AlertDialog in the context's own theme.
 */
public class MaterialAlertDialogBuilder {
    private final Context context;
    private boolean cancelable = true;
    private CharSequence title;
    private CharSequence message;
    private CharSequence positiveText;
    private DialogInterface.OnClickListener positiveListener;
    private CharSequence negativeText;
    private DialogInterface.OnClickListener negativeListener;

    public MaterialAlertDialogBuilder(Context context) {
        this.context = context;
    }

    public MaterialAlertDialogBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public MaterialAlertDialogBuilder setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    public MaterialAlertDialogBuilder setMessage(CharSequence message) {
        this.message = message;
        return this;
    }

    public MaterialAlertDialogBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        positiveText = text;
        positiveListener = listener;
        return this;
    }

    public MaterialAlertDialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        negativeText = text;
        negativeListener = listener;
        return this;
    }

    public AlertDialog create() {
        AlertDialog dialog = new AlertDialog(context);
        dialog.setCancelable(cancelable);
        dialog.setTitle(title);
        dialog.setMessage(message);
        if (positiveText != null) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveText, positiveListener);
        }
        if (negativeText != null) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, negativeText, negativeListener);
        }
        return dialog;
    }
}
