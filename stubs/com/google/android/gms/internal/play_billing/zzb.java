package com.google.android.gms.internal.play_billing;

import android.util.Log;

/** Part of the Play Billing stand-in: the billing library's log. */
public final class zzb {
    public static void e(String tag, String message) {
        Log.v(tag, message);
    }

    public static void f(String tag, String message) {
        Log.w(tag, message);
    }

    public static void g(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }
}
