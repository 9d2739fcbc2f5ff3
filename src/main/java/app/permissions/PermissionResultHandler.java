/*
 * Turns the outcome of a PermissionDialogs request into a standard onRequestPermissionsResult call
 * on the host's fragment, with one Android grant code for each entry of the full permission list,
 * in that list's order.
 */
package app.permissions;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class PermissionResultHandler implements PermissionCallback {
    public final PermissionHost host;
    public final List permissions;
    public final int requestCode;
    public final ArrayList pendingPermissions;

    public PermissionResultHandler(PermissionHost host, List permissions, int requestCode, ArrayList pendingPermissions) {
        this.host = host;
        this.permissions = permissions;
        this.requestCode = requestCode;
        this.pendingPermissions = pendingPermissions;
    }

    @Override
    public final void onPermissionsResult(@NonNull ArrayList arrayList, boolean z) {
        // Results are dropped while the fragment is not attached, so a late answer never reaches a
        // detached fragment.
        if (this.host.fragment.isAdded()) {
            int[] iArr = new int[this.permissions.size()];
            for (int i = 0; i < this.permissions.size(); i++) {
                // 0 means granted and -1 denied, so each pending permission is reported as denied;
                // e.g. permissions [A, B] with pending [B] gives [0, -1].
                iArr[i] = PermissionUtils.containsPermission((String) this.permissions.get(i), this.pendingPermissions) ? -1 : 0;
            }
            this.host.fragment.onRequestPermissionsResult(this.requestCode, (String[]) this.permissions.toArray(new String[0]), iArr);
        }
    }

    @Override
    public final void onPermissionsDenied(@NonNull ArrayList arrayList, boolean z) {
        // Reports every permission as denied, and only when z is true.
        if (z && this.host.fragment.isAdded()) {
            int[] iArr = new int[this.permissions.size()];
            Arrays.fill(iArr, -1);
            this.host.fragment.onRequestPermissionsResult(this.requestCode, (String[]) this.permissions.toArray(new String[0]), iArr);
        }
    }
}
