package com.google.android.gms.internal.play_billing;

import java.util.Collections;
import java.util.List;

/** Part of the Play Billing stand-in: the billing library's empty immutable list. */
public final class a_2 {
    public static final List x = Collections.emptyList();
}
