// Stand-in for the Google Mobile Ads SDK: the status handed over when initialization completes.
package com.google.android.gms.ads.initialization;

import java.util.Map;

public interface InitializationStatus {
    Map<String, Object> getAdapterStatusMap();
}
