package com.google.android.gms.ads;

/** Part of the Google Mobile Ads stand-in: the error a failed load reports. */
public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
