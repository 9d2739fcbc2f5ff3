/*
 * Checks media permissions on Android 14 and later, where the user may grant access to only
 * selected photos and videos. hasPermission counts an ungranted images or video permission as held
 * when the user-selected permission is granted, and passes every other case to
 * BasePermissionChecker. shouldShowRationale handles the user-selected permission itself.
 */
package app.permissions;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@RequiresApi(api = Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
public final class VisualMediaPermissions extends BasePermissionChecker {
    @Override
    public final boolean hasPermission(@NonNull Context context, @NonNull String str) {
        if (PermissionUtils.equalsPermission(str, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED")) {
            return PermissionUtils.isGranted(context, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED");
        }
        // Partial media access counts as granted for images and videos
        if (PermissionUtils.equalsPermission(str, "android.permission.READ_MEDIA_IMAGES") && !PermissionUtils.isGranted(context, "android.permission.READ_MEDIA_IMAGES")) {
            // checkSelfPermission returns 0 for PERMISSION_GRANTED.
            if (context.checkSelfPermission("android.permission.READ_MEDIA_VISUAL_USER_SELECTED") == 0) {
                return true;
            }
        } else if (!PermissionUtils.equalsPermission(str, "android.permission.READ_MEDIA_VIDEO") || PermissionUtils.isGranted(context, "android.permission.READ_MEDIA_VIDEO")) {
            // Reached for permissions other than images and video, and for images or video that
            // are already granted.
            return super.hasPermission(context, str);
        } else {
            if (context.checkSelfPermission("android.permission.READ_MEDIA_VISUAL_USER_SELECTED") == 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean shouldShowRationale(@NonNull Activity activity, @NonNull String str) {
        // For the user-selected permission, returns true only when it is not granted and the
        // system would not show its own rationale; e.g. if it is granted, this returns false.
        return !PermissionUtils.equalsPermission(str, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED") ? super.shouldShowRationale(activity, str) : activity.checkSelfPermission(str) != 0 && !PermissionUtils.shouldShowRequestRationale(activity, str);
    }
}
