/*
 * Defers a permission request until run: it builds a PermissionResultHandler from the host, the
 * full permission list, the request code and the still-pending subset. It then has
 * PermissionDialogs ask the activity for only the pending permissions, so the handler can later
 * report results for the full list.
 */
package app.permissions;

import android.app.Activity;

import placement.AdPlacement;

import java.util.ArrayList;
import java.util.List;

public final class PermissionRequestTask implements Runnable {
    public final PermissionHost host;
    public final Activity activity;
    public final ArrayList pendingPermissions;
    public final List permissions;
    public final int requestCode;

    public PermissionRequestTask(PermissionHost host, Activity activity, ArrayList pendingPermissions, List permissions, int requestCode) {
        this.host = host;
        this.activity = activity;
        this.pendingPermissions = pendingPermissions;
        this.permissions = permissions;
        this.requestCode = requestCode;
    }

    @Override
    public final void run() {
        PermissionResultHandler resultHandler = new PermissionResultHandler(this.host, this.permissions, this.requestCode, this.pendingPermissions);
        PermissionDialogs.requestPermissions(this.activity, resultHandler, new AdPlacement(), this.pendingPermissions);
    }
}
