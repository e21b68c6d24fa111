package app.util;

import android.content.Context;
import android.content.Intent;

import com.prilavex.braneza.ui.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The double-tap actions of the touch handlers; u selects the body: 2 to 13 a clock wallpaper
 * service, 14 the main screen. Each opens the settings sheet.
 */
public final class ServiceProvider extends Lambda implements Function0 {
    public final int u;
    public final Object v;

    public ServiceProvider(int i, Object obj) {
        super(0);
        this.u = i;
        this.v = obj;
    }

    @Override
    public final Object invoke() {
        switch (u) {
            case 14:
                ((MainActivity) v).showSettingsDialog();
                break;
            default:
                Context context = (Context) v;
                Intent intent = new Intent(context, MainActivity.class);
                intent.setAction("widget_setting_action");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                context.startActivity(intent);
                break;
        }
        return Unit.INSTANCE;
    }
}
