/*
 * Holds the settings sheet's views as public final fields, set once by a constructor that takes
 * them in the same order they are declared. Nothing is inflated or looked up here; the caller
 * finds each view and passes it in. getRoot returns the LinearLayoutCompat given first. The fields
 * fall into runs by type: buttons, checkboxes, a label editor and containers, radio buttons and
 * groups, a size seek bar, a toolbar and CircularTextViews whose names share parts with the colour
 * buttons.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.button.MaterialButton;
import com.prilavex.braneza.widget.CircularTextView;

import binding.ViewBindingBase;

/** The views of dialog_settings that the settings sheet binds, in the order the sheet passes them. */
public final class DialogSettingsBinding implements ViewBindingBase {
    /**
     * The view getRoot returns; llScreenSaverClock and llSpeakTimeInterval are LinearLayoutCompats
     * too, so the three can be swapped in the constructor without a compile error.
     */
    public final LinearLayoutCompat rootView;
    /**
     * A ConstraintLayout Group: setting its visibility applies to every view it references in the
     * layout, so those views can be shown or hidden with one call.
     */
    public final Group batteryGroup;
    /**
     * The MaterialButton fields run in alphabetical order of name, and the constructor takes them
     * in that same order; with twenty parameters of one type, only the position tells them apart.
     */
    public final MaterialButton btnBackGroundColor;
    public final MaterialButton btnBackgroundImage;
    public final MaterialButton btnBatteryColor;
    public final MaterialButton btnBatteryLevelColor;
    public final MaterialButton btnClockAlignAndSize;
    public final MaterialButton btnClockHandStyle;
    public final MaterialButton btnClockLanguage;
    public final MaterialButton btnContactUs;
    public final MaterialButton btnDateColor;
    public final MaterialButton btnDialerNumberColor;
    public final MaterialButton btnDigitalClockColor;
    public final MaterialButton btnFeedback;
    public final MaterialButton btnLabelColor;
    public final MaterialButton btnMinuteHourColor;
    public final MaterialButton btnResetDefault;
    public final MaterialButton btnSecondColor;
    public final MaterialButton btnSetAlarm;
    public final MaterialButton btnShareOnSocialMedia;
    public final MaterialButton btnSpeakTimeBetween;
    public final MaterialButton btnUpgradeToPro;
    /**
     * The two ck-prefixed checkboxes sort before the ckb-prefixed ones, and the constructor keeps
     * that order too.
     */
    public final AppCompatCheckBox ckDigitalClock;
    public final AppCompatCheckBox ckShowDate;
    public final AppCompatCheckBox ckbDialerNumberShow;
    public final AppCompatCheckBox ckbHideSlideToUnlockLabel;
    /**
     * The nine interval checkboxes are sorted by name, not by length: 10, 15, 1hour, 20, 25, 30,
     * 45, 50, then 5 minutes, since names compare character by character and 5 sorts before h
     * while 0 sorts before m.
     */
    public final AppCompatCheckBox ckbInterval10minute;
    public final AppCompatCheckBox ckbInterval15minute;
    public final AppCompatCheckBox ckbInterval1hour;
    public final AppCompatCheckBox ckbInterval20minute;
    public final AppCompatCheckBox ckbInterval25minute;
    public final AppCompatCheckBox ckbInterval30minute;
    public final AppCompatCheckBox ckbInterval45minute;
    public final AppCompatCheckBox ckbInterval50minute;
    public final AppCompatCheckBox ckbInterval5minute;
    /**
     * ckbShowBattery and batteryGroup are separate fields; nothing in this class links checking
     * one to the other.
     */
    public final AppCompatCheckBox ckbShowBattery;
    public final AppCompatCheckBox ckbShowHandMarker;
    public final AppCompatCheckBox ckbShowSecond;
    public final AppCompatCheckBox ckbShowTailHand;
    public final AppCompatCheckBox ckbSpeakTime;
    public final AppCompatCheckBox ckbSpeakTimePeriodically;
    public final AppCompatEditText edtLabel;
    /**
     * Only the FrameLayout container is kept, with no field for its content, so anything placed
     * inside it is reached through this view.
     */
    public final FrameLayout frNativeOne;
    public final AppCompatImageView ivCurrentPlanet;
    public final LinearLayoutCompat llScreenSaverClock;
    public final LinearLayoutCompat llSpeakTimeInterval;
    /**
     * These four radio buttons are held apart from the three RadioGroups; which group each sits in
     * is set by the layout, not here.
     */
    public final AppCompatRadioButton rb12hr;
    public final AppCompatRadioButton rb24hr;
    public final AppCompatRadioButton rbShowOnLock;
    public final AppCompatRadioButton rbShowOnUnLock;
    /**
     * The RadioGroups are kept directly, so a caller can read the checked button's id from a group
     * instead of testing single buttons.
     */
    public final RadioGroup rgFont;
    public final RadioGroup rgScreenSaver;
    public final RadioGroup rgSpeakTimeFormat;
    /**
     * No range or step is set here; those come from the layout or the caller.
     */
    public final AppCompatSeekBar sbSize;
    /**
     * Typed as the plain appcompat Toolbar, unlike the MaterialToolbar fields of other bindings,
     * so only Toolbar methods are reachable without a cast.
     */
    public final Toolbar toolbar;
    /**
     * The CircularTextViews end the list; each name shares its middle with a colour button, for
     * example tvDateColor and btnDateColor.
     */
    public final CircularTextView tvBackgroundColor;
    public final CircularTextView tvBatteryColor;
    public final CircularTextView tvBatteryLevelColor;
    public final CircularTextView tvDateColor;
    public final CircularTextView tvDialerNumberColor;
    public final CircularTextView tvDigitalClockColor;
    public final CircularTextView tvLabelColor;
    public final CircularTextView tvMinuteHourColor;
    public final CircularTextView tvSecondColor;

    /**
     * Takes every view in declaration order and stores it unchanged, with no null checks or
     * lookups; same-typed neighbours such as the buttons or interval checkboxes compile in any
     * order, so a swap only shows at run time.
     */
    public DialogSettingsBinding(LinearLayoutCompat rootView, Group batteryGroup,
            MaterialButton btnBackGroundColor, MaterialButton btnBackgroundImage,
            MaterialButton btnBatteryColor, MaterialButton btnBatteryLevelColor,
            MaterialButton btnClockAlignAndSize, MaterialButton btnClockHandStyle,
            MaterialButton btnClockLanguage, MaterialButton btnContactUs, MaterialButton btnDateColor,
            MaterialButton btnDialerNumberColor, MaterialButton btnDigitalClockColor,
            MaterialButton btnFeedback, MaterialButton btnLabelColor, MaterialButton btnMinuteHourColor,
            MaterialButton btnResetDefault, MaterialButton btnSecondColor, MaterialButton btnSetAlarm,
            MaterialButton btnShareOnSocialMedia, MaterialButton btnSpeakTimeBetween,
            MaterialButton btnUpgradeToPro, AppCompatCheckBox ckDigitalClock, AppCompatCheckBox ckShowDate,
            AppCompatCheckBox ckbDialerNumberShow, AppCompatCheckBox ckbHideSlideToUnlockLabel,
            AppCompatCheckBox ckbInterval10minute, AppCompatCheckBox ckbInterval15minute,
            AppCompatCheckBox ckbInterval1hour, AppCompatCheckBox ckbInterval20minute,
            AppCompatCheckBox ckbInterval25minute, AppCompatCheckBox ckbInterval30minute,
            AppCompatCheckBox ckbInterval45minute, AppCompatCheckBox ckbInterval50minute,
            AppCompatCheckBox ckbInterval5minute, AppCompatCheckBox ckbShowBattery,
            AppCompatCheckBox ckbShowHandMarker, AppCompatCheckBox ckbShowSecond,
            AppCompatCheckBox ckbShowTailHand, AppCompatCheckBox ckbSpeakTime,
            AppCompatCheckBox ckbSpeakTimePeriodically, AppCompatEditText edtLabel, FrameLayout frNativeOne,
            AppCompatImageView ivCurrentPlanet, LinearLayoutCompat llScreenSaverClock,
            LinearLayoutCompat llSpeakTimeInterval, AppCompatRadioButton rb12hr, AppCompatRadioButton rb24hr,
            AppCompatRadioButton rbShowOnLock, AppCompatRadioButton rbShowOnUnLock, RadioGroup rgFont,
            RadioGroup rgScreenSaver, RadioGroup rgSpeakTimeFormat, AppCompatSeekBar sbSize, Toolbar toolbar,
            CircularTextView tvBackgroundColor, CircularTextView tvBatteryColor,
            CircularTextView tvBatteryLevelColor, CircularTextView tvDateColor,
            CircularTextView tvDialerNumberColor, CircularTextView tvDigitalClockColor,
            CircularTextView tvLabelColor, CircularTextView tvMinuteHourColor, CircularTextView tvSecondColor) {
        // Assignments mirror the parameters one to one; a new final field needs both a parameter
        // and an assignment here, or the class does not compile.
        this.rootView = rootView;
        this.batteryGroup = batteryGroup;
        this.btnBackGroundColor = btnBackGroundColor;
        this.btnBackgroundImage = btnBackgroundImage;
        this.btnBatteryColor = btnBatteryColor;
        this.btnBatteryLevelColor = btnBatteryLevelColor;
        this.btnClockAlignAndSize = btnClockAlignAndSize;
        this.btnClockHandStyle = btnClockHandStyle;
        this.btnClockLanguage = btnClockLanguage;
        this.btnContactUs = btnContactUs;
        this.btnDateColor = btnDateColor;
        this.btnDialerNumberColor = btnDialerNumberColor;
        this.btnDigitalClockColor = btnDigitalClockColor;
        this.btnFeedback = btnFeedback;
        this.btnLabelColor = btnLabelColor;
        this.btnMinuteHourColor = btnMinuteHourColor;
        this.btnResetDefault = btnResetDefault;
        this.btnSecondColor = btnSecondColor;
        this.btnSetAlarm = btnSetAlarm;
        this.btnShareOnSocialMedia = btnShareOnSocialMedia;
        this.btnSpeakTimeBetween = btnSpeakTimeBetween;
        this.btnUpgradeToPro = btnUpgradeToPro;
        this.ckDigitalClock = ckDigitalClock;
        this.ckShowDate = ckShowDate;
        this.ckbDialerNumberShow = ckbDialerNumberShow;
        this.ckbHideSlideToUnlockLabel = ckbHideSlideToUnlockLabel;
        this.ckbInterval10minute = ckbInterval10minute;
        this.ckbInterval15minute = ckbInterval15minute;
        this.ckbInterval1hour = ckbInterval1hour;
        this.ckbInterval20minute = ckbInterval20minute;
        this.ckbInterval25minute = ckbInterval25minute;
        this.ckbInterval30minute = ckbInterval30minute;
        this.ckbInterval45minute = ckbInterval45minute;
        this.ckbInterval50minute = ckbInterval50minute;
        this.ckbInterval5minute = ckbInterval5minute;
        this.ckbShowBattery = ckbShowBattery;
        this.ckbShowHandMarker = ckbShowHandMarker;
        this.ckbShowSecond = ckbShowSecond;
        this.ckbShowTailHand = ckbShowTailHand;
        this.ckbSpeakTime = ckbSpeakTime;
        this.ckbSpeakTimePeriodically = ckbSpeakTimePeriodically;
        this.edtLabel = edtLabel;
        this.frNativeOne = frNativeOne;
        this.ivCurrentPlanet = ivCurrentPlanet;
        this.llScreenSaverClock = llScreenSaverClock;
        this.llSpeakTimeInterval = llSpeakTimeInterval;
        this.rb12hr = rb12hr;
        this.rb24hr = rb24hr;
        this.rbShowOnLock = rbShowOnLock;
        this.rbShowOnUnLock = rbShowOnUnLock;
        this.rgFont = rgFont;
        this.rgScreenSaver = rgScreenSaver;
        this.rgSpeakTimeFormat = rgSpeakTimeFormat;
        this.sbSize = sbSize;
        this.toolbar = toolbar;
        this.tvBackgroundColor = tvBackgroundColor;
        this.tvBatteryColor = tvBatteryColor;
        this.tvBatteryLevelColor = tvBatteryLevelColor;
        this.tvDateColor = tvDateColor;
        this.tvDialerNumberColor = tvDialerNumberColor;
        this.tvDigitalClockColor = tvDigitalClockColor;
        this.tvLabelColor = tvLabelColor;
        this.tvMinuteHourColor = tvMinuteHourColor;
        this.tvSecondColor = tvSecondColor;
    }

    /**
     * Returns rootView; the nested LinearLayoutCompat fields are never returned here.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
