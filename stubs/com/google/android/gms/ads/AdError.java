package com.google.android.gms.ads;

/** Part of the Google Mobile Ads stand-in: an error with its code, message and domain. */
public class AdError {
    private final int code;
    private final String message;
    private final String domain;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }
}
