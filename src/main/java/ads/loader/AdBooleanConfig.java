package ads.loader;

import adunit.AdUnitRequest;
import configcache.ConfigEntry;
import configcache.ConfigStore;
import remoteconfig.ConfigHolder;
import validation.Validator;

import java.util.regex.Pattern;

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

        final String adUnitId = ((AdUnitRequest) request).adUnitId;

        if (!Validator.isValid(adUnitId))
            return cachedResult;

        ConfigStore store = ConfigHolder.getInstance().configStore;
        ConfigEntry activeCache = store.activeCache;
        String activeValue = ConfigStore.getString(activeCache, adUnitId);
        Pattern falsePattern = ConfigStore.falsePattern;
        Pattern truePattern = ConfigStore.truePattern;
        boolean enabled = true;
        resolve:
        {
            if (activeValue != null) {
                if (truePattern.matcher(activeValue).matches()) {
                    store.notifyListeners(ConfigStore.getConfigs(activeCache), adUnitId);
                    break resolve;
                }
                if (falsePattern.matcher(activeValue).matches()) {
                    store.notifyListeners(ConfigStore.getConfigs(activeCache), adUnitId);
                    enabled = false;
                    break resolve;
                }
            }
            String defaultValue = ConfigStore.getString(store.defaultCache, adUnitId);
            if (defaultValue != null) {
                if (!truePattern.matcher(defaultValue).matches()) {
                    if (!falsePattern.matcher(defaultValue).matches()) {
                        ConfigStore.logMissing(adUnitId, "Boolean");
                    }
                    enabled = false;
                }
            } else {
                ConfigStore.logMissing(adUnitId, "Boolean");
                enabled = false;
            }
        }
        cachedResult = enabled;
        return cachedResult;
    }

    public abstract long getTimeout();
}
