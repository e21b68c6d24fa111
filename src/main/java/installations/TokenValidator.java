package installations;

import android.text.TextUtils;

import com.google.android.gms.internal.ads.fl;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public final class TokenValidator {
    public static final long ONE_HOUR_IN_SECONDS = TimeUnit.HOURS.toSeconds(1);
    /**
     * Accepts "A" followed by exactly 38 word characters or hyphens, 39 in total.
     */
    public static final Pattern TOKEN_PATTERN = Pattern.compile("\\AA[\\w-]{38}\\z");
    public static TokenValidator instance;
    public final fl store;

    public TokenValidator(fl store) {
        this.store = store;
    }

    public static TokenValidator getInstance() {
        fl clock;
        // Shares one clock and one validator; the first call creates both lazily without locking.
        fl current = fl.t;
        if (current == null) {
            fl.t = new fl(23);
            clock = fl.t;
        } else {
            clock = current;
        }
        if (instance == null) {
            instance = new TokenValidator(clock);
        }
        return instance;
    }

    // True when there is no token or it expires within the next hour.
    public final boolean needsRefresh(p8.a_2 entry) {
        if (TextUtils.isEmpty(entry.c)) {
            return true;
        }
        long creationTime = entry.f;
        long expiresIn = entry.e;
        this.store.getClass();
        // Refreshes when creation time plus lifetime in seconds falls before now plus one hour,
        // e.g. created 1000, lifetime 3600, now 1000 gives 4600 < 4600 false, so no refresh yet.
        return creationTime + expiresIn < TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) + ONE_HOUR_IN_SECONDS;
    }
}
