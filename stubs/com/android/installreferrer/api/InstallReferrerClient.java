// Stand-in for the Play Install Referrer library: the client of the Play Store's referrer service.
package com.android.installreferrer.api;

/**
 * This stub lacks the real client's newBuilder and startConnection, so callers must bind to the
 * service themselves.
 */
public abstract class InstallReferrerClient {
    public static final class InstallReferrerResponse {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int SERVICE_UNAVAILABLE = 1;
        public static final int FEATURE_NOT_SUPPORTED = 2;
        public static final int DEVELOPER_ERROR = 3;
        public static final int PERMISSION_ERROR = 4;

        private InstallReferrerResponse() {
        }
    }

    public abstract boolean isReady();

    public abstract ReferrerDetails getInstallReferrer();

    public abstract void endConnection();
}
