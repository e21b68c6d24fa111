package battery;

import android.os.BatteryManager;

/** Reads the battery charge in percent from the BatteryManager. */
public final class BatteryHelper {
    private BatteryHelper() {
    }

    /**
     * Charge as a whole percentage of full, read from BATTERY_PROPERTY_CAPACITY.
     */
    public static int capacityPercent(BatteryManager batteryManager) {
        return batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
    }
}
