/*
 * Builds the same kind of loading dialog as ScreenDialog, but with the config's loadingLayoutAlt
 * layout. The owner's manager and the app-open config on AdManager.instance supply its settings. A
 * dialogWidth of -1 makes the window fill the screen, while any other value keeps the theme's
 * size.
 */
package ads.appopen;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import ads.AdManager;

public final class ScreenDialogAlt extends Dialog {

    public ScreenDialogAlt(DialogCloser owner, Context context, int themeResId) {
        super(context, themeResId);
        this.owner = owner;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        AppOpenManager manager = owner.manager;
        manager.getClass();
        AdManager settings = AdManager.instance;
        int width = settings.getAppOpenConfig().dialogWidth;
        // Without a fixed width the dialog fills the screen behind a transparent status bar
        if (width == -1) {
            Window w = getWindow();
            if (w != null) {
                // Requested before super.onCreate and setContentView, since Android refuses window
                // features once content exists.
                requestWindowFeature(1);
                WindowManager.LayoutParams attributes = w.getAttributes();
                attributes.width = -1;
                attributes.height = -1;
                attributes.gravity = 17;
                w.setAttributes(attributes);
                w.setGravity(17);
                View decorView = w.getDecorView();
                decorView.setSystemUiVisibility(3334);
                w.addFlags(-2080374784);
                if (Build.VERSION.SDK_INT >= 30) {
                    w.setDecorFitsSystemWindows(false);
                }

                w.setStatusBarColor(0);
            }
        }

        super.onCreate(savedInstanceState);
        manager.getClass();
        setContentView(settings.getAppOpenConfig().loadingLayoutAlt);
        setCanceledOnTouchOutside(false);
        // With both flags off, neither back press nor outside touch closes the dialog;
        // DialogCloser.dismissDialog turns cancelling back on for the manager's loading dialog.
        setCancelable(false);
    }

    public final DialogCloser owner;
}
