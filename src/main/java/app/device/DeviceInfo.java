/*
 * Captures device build identifiers once, when the class loads, into static fields. Before Android
 * O it loads build.prop into a Properties table; from O onward the table stays empty, so each
 * lookup falls through to android.os.SystemProperties, reached by reflection.
 */
package app.device;

import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Properties;

public final class DeviceInfo {
    public static final String[] abis = {"", "", "", ""};
    /**
     * Lowercased with the default locale's rules, because toLowerCase is called without a Locale.
     */
    public static final String brand = Build.BRAND.toLowerCase();
    public static final String firmware;
    public static final String displayId;

    static {
        Properties props = new Properties();
        // before Android O the build properties are read from build.prop directly
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"));
                props.load(fis);
                try {
                    // Closed on the success path; if load fails, this is skipped and the stream is
                    // closed in the catch below.
                    fis.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            } catch (Exception e3) {
                e3.printStackTrace();
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException e22) {
                        e22.printStackTrace();
                    }
                }
            } catch (Throwable th) {
                // Non-Exception throwables are rethrown after closing, which fails class
                // initialization with ExceptionInInitializerError.
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException e222) {
                        e222.printStackTrace();
                    }
                }
                throw th;
            }
        }
        String firmwareString = null;
        String displayString = null;
        try {
            // fall back to SystemProperties for values missing from build.prop
            Method getter = Class.forName("android.os.SystemProperties").getDeclaredMethod("get", String.class);
            String property = props.getProperty("");
            if (property == null) {
                try {
                    // Invocation failures are ignored and leave the value null.
                    property = (String) getter.invoke(null, "");
                } catch (Exception e4) {
                }
            }
            // Non-null values are lowercased; a missing value stays null rather than becoming an
            // empty string.
            firmwareString = property != null ? property.toLowerCase() : property;
            String display = props.getProperty("ro.build.display.id");
            if (display == null) {
                try {
                    display = (String) getter.invoke(null, "ro.build.display.id");
                } catch (Exception e6) {
                }
            }
            displayString = display != null ? display.toLowerCase() : display;
        } catch (Exception e7) {
            e7.printStackTrace();
        }
        firmware = firmwareString;
        displayId = displayString;
    }
}
