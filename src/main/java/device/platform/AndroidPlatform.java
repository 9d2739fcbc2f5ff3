/*
 * Reads the Android SDK level by reflection once, when VersionHolder is first used, so loading it
 * does not require android.os.Build on the classpath.
 */
package device.platform;

import kotlin.internal.jdk7.JDK7PlatformImplementations;

public final class AndroidPlatform extends JDK7PlatformImplementations {

    public static final class VersionHolder {

        public static final Integer sdkVersion;

        static {
            Integer version = null;
            try {
                Class<?> versionClass = Class.forName("android.os.Build$VERSION");
                Object value = versionClass.getField("SDK_INT").get(null);
                if (value instanceof Integer) {
                    version = (Integer) value;
                }
            } catch (Throwable e) {
                // ignored
            }
            // A missing class or field, a value that is not an Integer, or a level of zero or
            // below all leave sdkVersion null, so null means no usable level was found.
            if (version == null || version <= 0) {
                version = null;
            }
            sdkVersion = version;
        }
    }
}
