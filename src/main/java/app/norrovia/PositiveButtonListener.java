package app.norrovia;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * The update button: opens the app's store page; the dialog closes unless the update is forced.
 */
public final class PositiveButtonListener implements DialogInterface.OnClickListener {
    public final AdDialogManager manager;
    public final Activity activity;

    public PositiveButtonListener(AdDialogManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        manager.cleanupResources();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
        if (!manager.isForced()) {
            manager.dismissDialog(activity);
        }
    }
}
