/*
 * Reports whether a package name is known to the package manager: a lookup with no extra flags
 * that succeeds gives true, and NameNotFoundException gives false.
 */
package app.device;

import android.content.Context;
import android.content.pm.PackageManager;

public final class PackageUtil {
    public static boolean isPackageInstalled(Context context, String name) {
        boolean value;
        try {
            context.getPackageManager().getPackageInfo(name, 0);
            value = true;
        } catch (PackageManager.NameNotFoundException e) {
            value = false;
        }
        return value;
    }
}
