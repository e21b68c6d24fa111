/*
 * Holds the SharedPreferences file and the string key of each stored setting; callers read and
 * write through the preferences field with these keys, while the three getters apply their own
 * defaults. The keys are instance fields, so code needs a SettingsStore instance to reach them.
 */
package prefs;

import android.content.SharedPreferences;

/**
 * The app's settings store: the package-named private SharedPreferences file and the key of every
 * value kept in it.
 */
public final class SettingsStore {
    /**
     * The file every key below is read from and written to; nothing here caches values or checks
     * types, so a key must be read with the same type it was written with, or SharedPreferences
     * throws ClassCastException.
     */
    public final SharedPreferences preferences;

    // Main screen, screen saver and position
    public final String currentScreenSaverNumberKey = "currentScreenSaverNumber";
    public final String liveScreenSaverEnableKey = "liveScreenSaverEnable";
    /**
     * The stored name differs from the field name: the value lives under "firstStartTime", so
     * renaming the field is harmless but changing the string would lose saved data.
     */
    public final String startTimeKey = "firstStartTime";
    public final String keyClockSize = "clockSize";
    public final String positionXKey = "positionX";
    public final String positionYKey = "positionY";
    public final String planetPositionKey = "planetPosition";
    public final String keepServiceRunningKey = "keepServiceRunning";
    /**
     * Written by LanguageSaveListener with putInt and read back by getClockLanguage as an int
     * index.
     */
    public final String languageKey = "language";

    // Settings sheet
    public final String keyScreenSaverMode = "screenSaverMode";
    public final String keyHideSlideToUnlockLabel = "hideSlideToUnlockLabel";
    public final String keyFontStyle = "fontStyle";
    public final String keyHandStyle = "handStyle";
    public final String keySpeak12Hour = "speak12Hour";
    public final String keySpeakTime = "speakTime";
    public final String keySpeakTimePeriodically = "speakTimePeriodically";
    /**
     * Each interval option is a separate key, so several may be stored as set at once; nothing
     * here keeps them exclusive.
     */
    public final String keyInterval5Minutes = "interval5Minutes";
    public final String keyInterval10Minutes = "interval10Minutes";
    public final String keyInterval15Minutes = "interval15Minutes";
    public final String keyInterval20Minutes = "interval20Minutes";
    public final String keyInterval25Minutes = "interval25Minutes";
    public final String keyInterval30Minutes = "interval30Minutes";
    public final String keyInterval45Minutes = "interval45Minutes";
    public final String keyInterval50Minutes = "interval50Minutes";
    public final String keyInterval1Hour = "interval1Hour";
    public final String keyShowSecond = "showSecond";
    public final String keyShowTailHand = "showTailHand";
    public final String keyShowHandMarker = "showHandMarker";
    public final String keyShowDigitalClock = "showDigitalClock";
    public final String keyShowDate = "showDate";
    public final String keyShowBattery = "showBattery";
    public final String keyShowDialerNumber = "showDialerNumber";
    public final String keyDialerNumberColor = "dialerNumberColor";
    public final String keySecondColor = "secondColor";
    public final String keyMinuteHourColor = "minuteHourColor";
    public final String keyLabelColor = "labelColor";
    public final String keyDigitalClockColor = "digitalClockColor";
    public final String keyDateColor = "dateColor";
    public final String keyBatteryColor = "batteryColor";
    public final String keyBatteryLevelColor = "batteryLevelColor";

    // Clock settings
    public final String chargeLevelKey = "chargeLevel";
    public final String chargeScaleKey = "chargeScale";
    public final String batteryLimitKey = "batteryLimit";
    public final String primaryColorKey = "primaryColor";
    public final String textColorKey = "textColor";
    public final String alertColorKey = "alertColor";
    public final String backgroundColorKey = "backgroundColor";
    public final String dividerColorKey = "dividerColor";
    public final String iconColorKey = "iconColor";
    public final String hourColorKey = "hourColor";
    public final String showHoursKey = "showHours";
    public final String showMinutesKey = "showMinutes";
    public final String showSecondsHandKey = "showSecondsHand";
    public final String showTicksKey = "showTicks";
    public final String showAmPmKey = "showAmPm";
    public final String showCustomTextKey = "showCustomText";
    public final String keyLabel = "label";
    public final String showLabelsKey = "showLabels";
    public final String showBorderKey = "showBorder";
    public final String showShadowKey = "showShadow";
    public final String nightModeKey = "nightMode";
    public final String showWeekdayKey = "showWeekday";
    public final String showSecondsKey = "showSeconds";
    public final String vibrateOnAlarmKey = "vibrateOnAlarm";
    public final String useAutoBrightnessKey = "useAutoBrightness";
    public final String use24HourFormatKey = "use24HourFormat";
    public final String dimLevelKey = "dimLevel";
    public final String brightnessLevelKey = "brightnessLevel";
    /**
     * The spoken-time range is kept under speakFromTime and speakToTime although the fields say
     * alarm; getStartTime and getEndTime read these two keys.
     */
    public final String alarmStartTimeKey = "speakFromTime";
    public final String alarmEndTimeKey = "speakToTime";
    public final String alarmIndexKey = "alarmIndex";
    public final String keepScreenOnKey = "keepScreenOn";
    public final String showAlarmIconKey = "showAlarmIcon";
    public final String clockFaceIdKey = "clockFaceId";
    public final String accentColorKey = "accentColor";
    public final String secondaryColorKey = "secondaryColor";
    public final String showCalendarKey = "showCalendar";

    /**
     * Takes the preferences as given; the store does not open or create the file itself.
     */
    public SettingsStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /** The index of the chosen language in R.array.clock_language; 0 follows the device. */
    public int getClockLanguage() {
        // Read as an int; LanguageSaveListener writes it with putInt under the same key, so the
        // types match.
        return preferences.getInt(languageKey, 0);
    }

    /** Start of the spoken-time range, "HH:MM". */
    public String getStartTime() {
        // Falls back to 10:01 when nothing is stored; a ClockTimeParser split of that string gives
        // ["10", "01"].
        return preferences.getString(alarmStartTimeKey, "10:01");
    }

    /** End of the spoken-time range, "HH:MM". */
    public String getEndTime() {
        // Falls back to 19:01, so by default the range runs from 10:01 to 19:01; the string is
        // returned as stored, without checking its form.
        return preferences.getString(alarmEndTimeKey, "19:01");
    }
}
