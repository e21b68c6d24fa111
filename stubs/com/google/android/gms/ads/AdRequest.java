package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/** Part of the Google Mobile Ads stand-in: an ad request; it carries nothing here. */
public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;
    public static final String ERROR_DOMAIN = "com.google.android.gms.ads";

    public AdRequest(Builder builder) {
    }

    /** Ad results arrive later on the main thread, as the SDK delivers them. */
    static void deliver(Runnable result) {
        new Handler(Looper.getMainLooper()).post(result);
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
