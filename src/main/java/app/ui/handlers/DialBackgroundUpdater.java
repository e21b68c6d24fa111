/*
 * Kotlin one-argument callback for the dial background screen, with the variant choosing how the
 * argument is read. Variant 0 takes a number, saves it as the planet position in shared
 * preferences, signals a settings update and redraws the planets list. Any other variant takes a
 * bitmap and shows it in the clock image if it can be drawn.
 */
package app.ui.handlers;

import android.content.SharedPreferences;
import android.graphics.Bitmap;

import com.prilavex.braneza.ui.DialBackgroundChangeActivity;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import intrinsics.IntrinsicChecksKt;
import prefs.SettingsStore;

public final class DialBackgroundUpdater extends Lambda implements Function1 {
    public final int variant;
    public final DialBackgroundChangeActivity activity;

    public DialBackgroundUpdater(DialBackgroundChangeActivity activity, int variant) {
        super(1);
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.variant) {
            case 0:
                // Variant 0 needs a Number. Any other argument throws ClassCastException before
                // anything is saved.
                return invoke(((Number) p0).intValue());
            default:
                return invoke((Bitmap) p0);
        }
    }

    private final Unit invoke(Bitmap bitmap) {
        Unit unit = Unit.INSTANCE;
        boolean usable;
        // A null or recycled bitmap is skipped and the current image stays, since drawing a
        // recycled bitmap fails.
        if (bitmap != null && !bitmap.isRecycled()) {
            usable = true;
        } else {
            usable = false;
        }
        if (usable) {
            this.activity.getBinding().ivClock.setImageBitmap(bitmap);
        }
        return unit;
    }

    private final Unit invoke(int it) {
        Unit unitValue = Unit.INSTANCE;
        SettingsStore settingsStore = this.activity.getCommonRepository().settingsStore;
        SharedPreferences.Editor editor = settingsStore.preferences.edit();
        editor.putInt(settingsStore.planetPositionKey, it);
        // apply writes to disk in the background, but the in-memory preferences already hold the
        // new value when dispatch runs below.
        editor.apply();
        this.activity.getCommonRepository().settingsUpdate.dispatch();
        RecyclerView.Adapter adapter = this.activity.planetsAdapter;
        // planetsAdapter must be set before this runs. If it is not, the position is already saved
        // and the update already sent when the exception is thrown.
        if (adapter == null) {
            IntrinsicChecksKt.throwUninitializedPropertyAccessException("planetsAdapter");
            throw null;
        }
        adapter.notifyDataSetChanged();
        return unitValue;
    }
}
