package com.google.android.gms.ads.initialization;

import java.util.Map;

/** Part of the Google Mobile Ads stand-in: the state of each adapter after initialization. */
public interface InitializationStatus {
    Map<String, Object> getAdapterStatusMap();
}
