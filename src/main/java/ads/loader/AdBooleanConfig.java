package ads.loader;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import ads.settings.SdkConfig;
import util.StringUtils;

public abstract class AdBooleanConfig {
    public boolean enabledFlag = true;
    public boolean cachedResult = true;

    /**
     * Resolves the flag from the active config values first, then from the defaults.
     * If neither holds a boolean, the flag is false.
     *
     * @return enabled
     */
    public final boolean resolveBoolean(BuiltAdRequest request) {
        if (request == null)
            return cachedResult;

        final String adUnitId = ((SdkConfig) request).adUnitId;

        if (!StringUtils.isValid(adUnitId))
            return cachedResult;

        // Remote Config's getBoolean reads the active value, then the default, and is false
        // when neither holds a boolean.
        boolean enabled = FirebaseRemoteConfig.getInstance().getBoolean(adUnitId);
        cachedResult = enabled;
        return cachedResult;
    }

    public abstract long getTimeout();
}
