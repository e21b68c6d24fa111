package com.google.android.gms.ads.initialization;

/** Part of the Google Mobile Ads stand-in: told when the SDK has finished initializing. */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
