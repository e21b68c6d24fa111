/*
 * Holds the clock's display, color, alarm and speech settings in memory, read from the
 * SharedPreferences-style store in SettingsStore. The constructor's init block calls loadSettings
 * at once, and callers can call it again to re-read the store. Kotlin-style properties and
 * @JvmField fields are filled in one pass, and some fields copy others instead of reading their
 * own key. loadSettings, getTimeFormat and clockFaceResId lock the same instance monitor, so the
 * time format and clock face id are not read halfway through a reload. currentBatteryLevel asks
 * the system each time and keeps the last good reading for when the query throws.
 */
package clock.settings

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.BatteryManager
import android.os.Build
import battery.BatteryHelper
import com.prilavex.braneza.R
import prefs.SettingsStore
import utils.ScreenUtils
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * context is used only by currentBatteryLevel to reach the battery service or the battery
 * broadcast, and store supplies both the preferences object and every key name read in
 * loadSettings.
 */
class ClockSettings(private val context: Context, private val store: SettingsStore) {
    /**
     * The start and end strings are kept as stored, without parsing, and loadSettings copies them
     * into speakFromTime and speakToTime.
     */
    var alarmEndTime: String = "19:01"
    var alarmIndex: Int = -1
    var alarmStartTime: String = "10:01"
    /**
     * Cache behind currentBatteryLevel, and the only property loadSettings never assigns, so it
     * stays 0 until a battery query succeeds.
     */
    var batteryPercent: Int = 0
    var brightnessLevel: Float = 0.0f
    var chargeLevel: Int = 0
    var chargeScale: Int = 0
    /**
     * This can hold any int found in the preferences, so readers that need a drawable that exists
     * should use clockFaceResId instead.
     */
    var clockFaceId: Int = R.drawable.clock9
    var dimLevel: Float = 0.0f
    var keepScreenOn: Boolean = false
    var languageId: Int = 0
    var nightMode: Boolean = false
    @JvmField
    var showAlarmIcon: Boolean = false
    var showBatteryIcon: Boolean = false
    @JvmField
    var showDate: Boolean = false
    var showWeekday: Boolean = false
    var showSeconds: Boolean = false
    @JvmField
    var showAmPm: Boolean = false
    var showCalendar: Boolean = true
    var showShadow: Boolean = false
    var use24HourFormat: Boolean = true
    var vibrateOnAlarm: Boolean = false
    var useAutoBrightness: Boolean = false
    var batteryLimit: Int = 100
    /**
     * Read from the screen saver mode key, and copied unchanged into screenSaverMode at the end of
     * each load.
     */
    var displayMode: Int = 1
    var accentColor: Int = Color.parseColor("#43A047")
    var secondaryColor: Int = Color.parseColor("#FFFFFF")

    /**
     * Each initializer matches the default passed to the getter in loadSettings, so a missing key
     * leaves the same value after loading as before it.
     */
    var primaryColor: Int = Color.parseColor("#645CBB")
        private set

    var textColor: Int = Color.parseColor("#FFFFFF")
        private set

    var alertColor: Int = Color.parseColor("#fbf90505")
        private set

    @JvmField
    var backgroundColor: Int = Color.parseColor("#FFFFFF")

    var dividerColor: Int = Color.parseColor("#FFFFFF")
        private set

    var iconColor: Int = Color.parseColor("#FFFFFF")
        private set

    var hourColor: Int = Color.parseColor("#FFFFFF")
        private set

    var showHours: Boolean = true
        private set

    var showMinutes: Boolean = true
        private set

    var showSecondsHand: Boolean = true
        private set

    var showTicks: Boolean = true
        private set

    var showNumerals: Boolean = true
        private set

    var showCustomText: Boolean = true
        private set

    var showLabels: Boolean = true
        private set

    var showBorder: Boolean = true
        private set

    var customText: String = "MyClock"
        private set

    /**
     * Starts with the device locale, and loadSettings replaces it with one built for the stored
     * language before anything else is read.
     */
    private var timeFormat = SimpleDateFormat(":", Locale.getDefault())

    // What the screens, drawers and services read. They are fields for the Java callers, declared
    // above init so the loaded values are not overwritten.
    @JvmField var speakFromTime: String = "10:01"
    @JvmField var speakToTime: String = "19:01"
    @JvmField var clockSize: Int = 100
    @JvmField var positionX: Float = 0f
    @JvmField var positionY: Float = 0f
    @JvmField var planetImage: Int = R.drawable.clock1
    @JvmField var screenSaverAvailable: Boolean = false
    @JvmField var screenSaverMode: Int = 1
    @JvmField var keepServiceRunning: Boolean = false
    @JvmField var hideSlideToUnlockLabel: Boolean = false
    @JvmField var fontStyle: Int = 0
    @JvmField var handStyle: Int = 0
    @JvmField var showSecond: Boolean = true
    @JvmField var showOverlay: Boolean = true
    @JvmField var showTailHand: Boolean = true
    @JvmField var showHandMarker: Boolean = true
    @JvmField var showDialerNumber: Boolean = true
    @JvmField var showDigitalClock: Boolean = false
    @JvmField var showBattery: Boolean = false
    @JvmField var label: String = "MyClock"
    @JvmField var speakTime: Boolean = false
    @JvmField var speakTimePeriodically: Boolean = false
    @JvmField var speak12Hour: Boolean = true
    @JvmField var interval5Minutes: Boolean = false
    @JvmField var interval10Minutes: Boolean = false
    @JvmField var interval15Minutes: Boolean = false
    @JvmField var interval20Minutes: Boolean = false
    @JvmField var interval25Minutes: Boolean = false
    @JvmField var interval30Minutes: Boolean = false
    @JvmField var interval45Minutes: Boolean = false
    @JvmField var interval50Minutes: Boolean = false
    @JvmField var interval1Hour: Boolean = false
    @JvmField var dialerNumberColor: Int = Color.parseColor("#FFFFFF")
    @JvmField var secondColor: Int = Color.parseColor("#E53935")
    @JvmField var minuteHourColor: Int = Color.parseColor("#FFFFFF")
    @JvmField var labelColor: Int = Color.parseColor("#FFFFFF")
    @JvmField var digitalClockColor: Int = Color.parseColor("#FFFFFF")
    @JvmField var dateColor: Int = Color.parseColor("#FFFFFF")
    @JvmField var batteryColor: Int = Color.parseColor("#FFFFFF")
    @JvmField var batteryLevelColor: Int = Color.parseColor("#43A047")

    /**
     * This must stay below every property initializer, or later initializers would run after
     * loading and reset the loaded values to their defaults.
     */
    init {
        loadSettings()
    }

    /**
     * Each read queries the system again and, on success, overwrites batteryPercent as a side
     * effect.
     */
    val currentBatteryLevel: Int
        get() {
            try {
                // On Lollipop and later the percentage comes from BatteryHelper with the
                // BatteryManager service, and older releases read the battery broadcast instead.
                val percent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    val batteryManager = context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
                    BatteryHelper.capacityPercent(batteryManager)
                } else {
                    // Passing a null receiver registers nothing and only returns the last sticky
                    // ACTION_BATTERY_CHANGED intent, or null if there is none.
                    val batteryStatus = context.registerReceiver(
                        null,
                        IntentFilter(Intent.ACTION_BATTERY_CHANGED)
                    )
                    // A missing intent or extra yields -1. For example, level 45 and scale 100
                    // give 45 / 100.0 * 100.0 = 45.0, which is truncated to 45.
                    val level = batteryStatus?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) ?: -1
                    val scale = batteryStatus?.getIntExtra(BatteryManager.EXTRA_SCALE, -1) ?: -1
                    (level / scale.toDouble() * 100.0).toInt()
                }
                // The value is stored before returning so that a later failure can fall back to
                // this reading.
                batteryPercent = percent
                return batteryPercent
            } catch (e: Throwable) {
                // return previous value
                return batteryPercent
            }
        }

    /**
     * This locks the same monitor as loadSettings, so callers get either the old formatter or the
     * new one and never see the swap half done. The instance returned is shared, not a copy.
     */
    @Synchronized
    fun getTimeFormat(): SimpleDateFormat {
        return timeFormat
    }

    /**
     * For example, a stored clockFaceId of 0 is not in the list and yields R.drawable.clock9,
     * while R.drawable.clock4 is returned unchanged.
     */
    val clockFaceResId: Int
        @Synchronized
        get() {
            // Unknown ids fall back to the default clock face
            return when (clockFaceId) {
                R.drawable.clock1,
                R.drawable.clock2,
                R.drawable.clock3,
                R.drawable.clock4,
                R.drawable.clock5,
                R.drawable.clock6,
                R.drawable.clock7,
                R.drawable.clock8,
                R.drawable.clock9,
                R.drawable.clock10 -> clockFaceId

                else -> R.drawable.clock9
            }
        }

    /**
     * This reads the store in one locked pass and reassigns every property except batteryPercent.
     * Some fields are copies of values read earlier in the method, so the order of the assignments
     * matters.
     */
    @Synchronized
    fun loadSettings() {
        // The language must be read first because the time format's locale is built from it.
        languageId = store.getClockLanguage()
        timeFormat = SimpleDateFormat(":", ScreenUtils.localeFor(languageId))
        chargeLevel = store.preferences.getInt(store.chargeLevelKey, 0)
        chargeScale = store.preferences.getInt(store.chargeScaleKey, 0)
        batteryLimit = store.preferences.getInt(store.batteryLimitKey, 100)
        displayMode = store.preferences.getInt(store.keyScreenSaverMode, 1)
        primaryColor = store.preferences.getInt(store.primaryColorKey, Color.parseColor("#645CBB"))
        textColor = store.preferences.getInt(store.textColorKey, Color.parseColor("#FFFFFF"))
        alertColor = store.preferences.getInt(store.alertColorKey, Color.parseColor("#fbf90505"))
        backgroundColor = store.preferences.getInt(store.backgroundColorKey, Color.parseColor("#FFFFFF"))
        dividerColor = store.preferences.getInt(store.dividerColorKey, Color.parseColor("#FFFFFF"))
        iconColor = store.preferences.getInt(store.iconColorKey, Color.parseColor("#FFFFFF"))
        hourColor = store.preferences.getInt(store.hourColorKey, Color.parseColor("#FFFFFF"))
        showHours = store.preferences.getBoolean(store.showHoursKey, true)
        showMinutes = store.preferences.getBoolean(store.showMinutesKey, true)
        showSecondsHand = store.preferences.getBoolean(store.showSecondsHandKey, true)
        showTicks = store.preferences.getBoolean(store.showTicksKey, true)
        // showNumerals and showDialerNumber both read keyShowDialerNumber, so they always end up
        // equal after a load.
        showNumerals = store.preferences.getBoolean(store.keyShowDialerNumber, true)
        showAmPm = store.preferences.getBoolean(store.showAmPmKey, false)
        showCustomText = store.preferences.getBoolean(store.showCustomTextKey, true)
        // With a non-null default an absent key returns "MyClock", but if the getter yields null,
        // the !! throws a NullPointerException and the rest of the load does not run.
        customText = store.preferences.getString(store.keyLabel, "MyClock")!!
        showLabels = store.preferences.getBoolean(store.showLabelsKey, true)
        showBorder = store.preferences.getBoolean(store.showBorderKey, true)
        showShadow = store.preferences.getBoolean(store.showShadowKey, false)
        nightMode = store.preferences.getBoolean(store.nightModeKey, false)
        showWeekday = store.preferences.getBoolean(store.showWeekdayKey, false)
        showDate = store.preferences.getBoolean(store.keyShowDate, false)
        showSeconds = store.preferences.getBoolean(store.showSecondsKey, false)
        vibrateOnAlarm = store.preferences.getBoolean(store.vibrateOnAlarmKey, false)
        useAutoBrightness = store.preferences.getBoolean(store.useAutoBrightnessKey, false)
        showBatteryIcon = store.preferences.getBoolean(store.keyShowBattery, false)
        // When the key is absent, the 24-hour format the field starts with is kept.
        use24HourFormat = store.preferences.getBoolean(store.use24HourFormatKey, true)
        dimLevel = store.preferences.getFloat(store.dimLevelKey, 0.0f)
        brightnessLevel = store.preferences.getFloat(store.brightnessLevelKey, 0.0f)
        alarmStartTime = store.preferences.getString(store.alarmStartTimeKey, "10:01")!!
        alarmEndTime = store.preferences.getString(store.alarmEndTimeKey, "19:01")!!
        alarmIndex = store.preferences.getInt(store.alarmIndexKey, -1)
        keepScreenOn = store.preferences.getBoolean(store.keepScreenOnKey, false)
        showAlarmIcon = store.preferences.getBoolean(store.showAlarmIconKey, false)
        clockFaceId = store.preferences.getInt(store.clockFaceIdKey, R.drawable.clock9)
        accentColor = store.preferences.getInt(store.accentColorKey, Color.parseColor("#43A047"))
        secondaryColor = store.preferences.getInt(store.secondaryColorKey, Color.parseColor("#FFFFFF"))
        showCalendar = store.preferences.getBoolean(store.showCalendarKey, true)
        // These copies depend on alarmStartTime and alarmEndTime being assigned above. Speech uses
        // the same time window as the alarm, and there are no separate keys.
        speakFromTime = alarmStartTime
        speakToTime = alarmEndTime
        clockSize = store.preferences.getInt(store.keyClockSize, 100)
        positionX = store.preferences.getFloat(store.positionXKey, 0f)
        positionY = store.preferences.getFloat(store.positionYKey, 0f)
        // The stored index is clamped to 0..9 before indexing PLANETS. For example, 12 becomes 9
        // (clock10) and -3 becomes 0 (clock1), so a bad stored value cannot throw an out-of-bounds
        // error.
        planetImage = PLANETS[store.preferences.getInt(store.planetPositionKey, 0).coerceIn(0, PLANETS.size - 1)]
        screenSaverAvailable = store.preferences.getBoolean(store.liveScreenSaverEnableKey, false)
        screenSaverMode = displayMode
        keepServiceRunning = store.preferences.getBoolean(store.keepServiceRunningKey, false)
        hideSlideToUnlockLabel = store.preferences.getBoolean(store.keyHideSlideToUnlockLabel, false)
        fontStyle = store.preferences.getInt(store.keyFontStyle, 0)
        handStyle = store.preferences.getInt(store.keyHandStyle, 0)
        showSecond = store.preferences.getBoolean(store.keyShowSecond, true)
        // showOverlay has no key of its own and always mirrors showSecond as it was just read.
        showOverlay = showSecond
        showTailHand = store.preferences.getBoolean(store.keyShowTailHand, true)
        showHandMarker = store.preferences.getBoolean(store.keyShowHandMarker, true)
        showDialerNumber = store.preferences.getBoolean(store.keyShowDialerNumber, true)
        showDigitalClock = store.preferences.getBoolean(store.keyShowDigitalClock, false)
        // showBattery and label mirror showBatteryIcon and customText, so they depend on those
        // having been loaded earlier in this method.
        showBattery = showBatteryIcon
        label = customText
        speakTime = store.preferences.getBoolean(store.keySpeakTime, false)
        speakTimePeriodically = store.preferences.getBoolean(store.keySpeakTimePeriodically, false)
        speak12Hour = store.preferences.getBoolean(store.keySpeak12Hour, true)
        interval5Minutes = store.preferences.getBoolean(store.keyInterval5Minutes, false)
        interval10Minutes = store.preferences.getBoolean(store.keyInterval10Minutes, false)
        interval15Minutes = store.preferences.getBoolean(store.keyInterval15Minutes, false)
        interval20Minutes = store.preferences.getBoolean(store.keyInterval20Minutes, false)
        interval25Minutes = store.preferences.getBoolean(store.keyInterval25Minutes, false)
        interval30Minutes = store.preferences.getBoolean(store.keyInterval30Minutes, false)
        interval45Minutes = store.preferences.getBoolean(store.keyInterval45Minutes, false)
        interval50Minutes = store.preferences.getBoolean(store.keyInterval50Minutes, false)
        interval1Hour = store.preferences.getBoolean(store.keyInterval1Hour, false)
        dialerNumberColor = store.preferences.getInt(store.keyDialerNumberColor, Color.parseColor("#FFFFFF"))
        secondColor = store.preferences.getInt(store.keySecondColor, Color.parseColor("#E53935"))
        minuteHourColor = store.preferences.getInt(store.keyMinuteHourColor, Color.parseColor("#FFFFFF"))
        labelColor = store.preferences.getInt(store.keyLabelColor, Color.parseColor("#FFFFFF"))
        digitalClockColor = store.preferences.getInt(store.keyDigitalClockColor, Color.parseColor("#FFFFFF"))
        dateColor = store.preferences.getInt(store.keyDateColor, Color.parseColor("#FFFFFF"))
        batteryColor = store.preferences.getInt(store.keyBatteryColor, Color.parseColor("#FFFFFF"))
        batteryLevelColor = store.preferences.getInt(store.keyBatteryLevelColor, Color.parseColor("#43A047"))
    }

    /**
     * PLANETS has ten entries, clock1 to clock10, the same ids clockFaceResId accepts, and
     * loadSettings picks planetImage from it by clamped index.
     */
    companion object {
        /** The dial backgrounds in the order of the background list. */
        @JvmField
        val PLANETS = intArrayOf(
            R.drawable.clock1, R.drawable.clock2, R.drawable.clock3, R.drawable.clock4, R.drawable.clock5,
            R.drawable.clock6, R.drawable.clock7, R.drawable.clock8, R.drawable.clock9, R.drawable.clock10
        )
    }
}
