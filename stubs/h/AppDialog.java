// Stand-in for the material-style dialog library the app builds its policy dialog with (seen here
// as h.AppDialog and its Builder): a framework Dialog holding the builder's custom view above one
// positive button that closes it.
package h;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

public class AppDialog extends Dialog {
    public final Button positiveButton;

    public AppDialog(Builder builder) {
        super(builder.context);
        LinearLayout content = new LinearLayout(builder.context);
        content.setOrientation(LinearLayout.VERTICAL);
        if (builder.customView != null) content.addView(builder.customView);
        positiveButton = new Button(builder.context);
        if (builder.positiveText != 0) positiveButton.setText(builder.positiveText);
        positiveButton.setOnClickListener(v -> dismiss());
        content.addView(positiveButton);
        setContentView(content);
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        setOnShowListener(builder.showListener);
        setOnDismissListener(builder.dismissListener);
    }

    @Override
    @NonNull
    public Window getWindow() {
        return super.getWindow();
    }

    public static class Builder {
        public final Context context;
        public View customView;
        public int positiveText;
        public DialogInterface.OnDismissListener dismissListener;
        public DialogInterface.OnShowListener showListener;
        public boolean cancelable = true;
        public boolean canceledOnTouchOutside = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder customView(View view) {
            customView = view;
            return this;
        }

        public Builder positiveText(int textRes) {
            positiveText = textRes;
            return this;
        }
    }
}
