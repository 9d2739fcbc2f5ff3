package ads.loader;

import adtypes.ListenerConfig;
import banner.AdSize;
import formats.Placement;
import handlers.CallbackHandler;
import mediation.TargetingOptions;

public interface AdRequestBuilder {
    AdRequestBuilder withDefaults();

    AdRequestBuilder withTimeout(int timeout);

    AdRequestBuilder withCache();

    AdRequestBuilder withTargeting(TargetingOptions options);

    AdRequestBuilder withPlacement(Placement placement);

    AdRequestBuilder withSize(AdSize size);

    AdRequestBuilder withTestMode();

    AdRequestBuilder withCallback(CallbackHandler handler);

    AdRequestBuilder withListener(ListenerConfig config);

    BuiltAdRequest build();
}
