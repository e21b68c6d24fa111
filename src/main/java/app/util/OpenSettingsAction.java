package app.util;

import android.content.Context;
import android.content.Intent;

import com.prilavex.braneza.ui.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The double-tap actions of the touch handlers; index selects the body: 2 to 13 a clock wallpaper
 * service, 14 the main screen. Each opens the settings sheet.
 */
public final class OpenSettingsAction extends Lambda implements Function0 {
    public final int index;
    public final Object receiver;

    public OpenSettingsAction(int index, Object receiver) {
        super(0);
        this.index = index;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke() {
        // Only index 14 treats the receiver as MainActivity. Every other index treats it as a
        // Context and launches MainActivity with the settings action instead.
        switch (index) {
            case 14:
                ((MainActivity) receiver).showSettingsDialog();
                break;
            default:
                Context context = (Context) receiver;
                Intent intent = new Intent(context, MainActivity.class);
                intent.setAction("widget_setting_action");
                // NEW_TASK is required when starting an activity from a non-activity context such
                // as a wallpaper service. SINGLE_TOP reuses a MainActivity already on top.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                context.startActivity(intent);
                break;
        }
        return Unit.INSTANCE;
    }
}
