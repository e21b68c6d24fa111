package com.google.android.gms.internal.play_billing;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Part of the Play Billing stand-in: the billing library's immutable list copy. */
public final class zzu {
    public static <T> List<T> v(List<T> list) {
        return Collections.unmodifiableList(new ArrayList<>(list));
    }
}
