package com.google.android.gms.ads;

/**
 * Part of the Google Mobile Ads stand-in: the request settings the inlined initialization reads;
 * a and b are the child-directed and under-age tags, -1 while unspecified.
 */
public class RequestConfiguration {
    /**
     * Fixed at unspecified; the real class takes these tags from its Builder.
     */
    public final int a = -1;
    public final int b = -1;
}
