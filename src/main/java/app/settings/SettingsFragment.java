package app.settings;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.prilavex.braneza.R;
import com.prilavex.braneza.ui.ChangePositionActivity;
import com.prilavex.braneza.ui.MainActivity;
import com.prilavex.braneza.viewmodels.InAppViewModel;
import com.prilavex.braneza.widget.CircleAlarmTimerView;
import com.prilavex.braneza.widget.CircularTextView;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import actions.FragmentAction;
import alarm.TimeLabelUpdater;
import app.ads.AdManager;
import callbacks.OnValueSelectedListener;
import colordialog.ColorDialogBuilder;
import colordialog.ColorDialogClickListener;
import colorslider.AlphaBar;
import colorslider.LightnessBar;
import colorwheel.ColorWheelView;
import lazy.LazyValue;
import databinding.DialogSettingsBinding;
import dialogs.PurchaseDialog;
import databinding.DialogTimeSelectionBinding;
import androidx.appcompat.app.AlertDialog;
import dialog.ColorRenderer;
import dialog.DialogBuilder;
import dialog.DialogParams;
import messaging.EventDispatcher;
import messaging.SettingChangeEvent;
import language.LanguageSaveListener;
import delegates.LazyFactory;
import material.MaterialDialogBuilder;
import prefs.SettingsStore;
import functions.ProducerWrapper;
import kotlin.jvm.internal.Ref;
import reflection.ClassReferences;
import repository.CommonRepository;
import support.ViewSupport;
import tasks.PendingTask;
import kotlin.text.StringsKt;
import utils.ScreenUtils;
import factories.ViewModelLazies;
import app.injection.ActivityComponent;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import kotlin.jvm.functions.Function0;
import ui.base.ViewBindingDialogFragment;

/**
 * Settings screen for the clock. It mirrors saved preferences into its views and writes every user
 * change straight back to the shared preferences. Most changes then reload the clock settings and
 * post a settings-changed event.
 */
public final class SettingsFragment extends ViewBindingDialogFragment<DialogSettingsBinding> implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, RadioGroup.OnCheckedChangeListener, CompoundButton.OnCheckedChangeListener, OnValueSelectedListener {
    public static final int DEFAULT_VALUE = 0;
    public CommonRepository commonRepository;
    public final ViewModelLazy viewModel;

    public SettingsFragment() {
        Function0 ownerProducer = () -> this;
        LazyValue owner = LazyFactory.create(new ProducerWrapper(ownerProducer, 1));
        // The view model is created lazily. The owner is resolved once through the shared
        // LazyValue, so the store, extras and factory producers all see the same owner.
        this.viewModel = ViewModelLazies.create(this, ClassReferences.of(InAppViewModel.class), new ViewModelStoreProducer(owner, 0), new ViewModelExtrasProducer(owner, 0), new ViewModelFactoryProducer(this, owner, 0));
    }

    /**
     * Takes the repository from the fragment component, built through the host activity's
     * component as Hilt builds it for its fragments.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (this.commonRepository == null) {
            Object component = new FragmentComponentManager(this).generatedComponent();
            this.commonRepository = (CommonRepository) ((ActivityComponent) (SettingsFragmentInjector) component).appComponent.mainScreenDependencies.get();
        }
    }

    @Override
    public final void initObservers() {
    }


    @Override
    public final void updateViews() {
        // This runs after binding, so viewBinding is expected to be non-null for the whole method.
        DialogSettingsBinding binding = viewBinding;
        MaterialButton materialButton = binding.btnUpgradeToPro;
        // The upgrade button is visible only for non-pro users. The values 0 and 8 are
        // View.VISIBLE and View.GONE.
        materialButton.setVisibility(!getCommonRepository().isPro() ? 0 : 8);
        // This styles the first six children of rgFont with font indices 0 to 5. Children that are
        // not radio buttons, or indices past the child count, are skipped because getChildAt
        // returns null there.
        for (int i = 0; i < 6; i++) {
            DialogSettingsBinding binding2 = viewBinding;
            View childAt = binding2.rgFont.getChildAt(i);
            AppCompatRadioButton appCompatRadioButton = null;

            if ((childAt instanceof AppCompatRadioButton))
                appCompatRadioButton = (AppCompatRadioButton) childAt;
            if (appCompatRadioButton != null)
                appCompatRadioButton.setTypeface(getCommonRepository().fontProvider.getTypeface(i));
        }
        // Saved values are applied after the font typefaces are set and before the screen-saver
        // radios are adjusted below. The lock and unlock radios set after this override whatever
        // applySavedSettings checked in rgScreenSaver.
        applySavedSettings();
        DialogSettingsBinding binding3 = viewBinding;
        MaterialButton materialButton1 = binding3.btnSetAlarm;
        materialButton1.setVisibility(0);
        if (getCommonRepository().clockSettings.screenSaverAvailable) {
            DialogSettingsBinding binding4 = viewBinding;
            LinearLayoutCompat linearLayoutCompat = binding4.llScreenSaverClock;
            linearLayoutCompat.setVisibility(0);
            SettingsStore settingsStore = getCommonRepository().settingsStore;
            String screenSaverKey = settingsStore.keyScreenSaverMode;
            SharedPreferences sharedPreferences = settingsStore.preferences;
            int i = 1;
            // The screen-saver mode defaults to 1 when unset. The value 1 means show on lock; any
            // other stored value, such as 2, selects show on unlock.
            if (sharedPreferences.getInt(screenSaverKey, i) == i) {
                DialogSettingsBinding binding5 = viewBinding;
                binding5.rbShowOnLock.setChecked(true);
                DialogSettingsBinding binding6 = viewBinding;
                binding6.rbShowOnUnLock.setChecked(false);
            } else {
                DialogSettingsBinding binding7 = viewBinding;
                binding7.rbShowOnUnLock.setChecked(true);
                DialogSettingsBinding binding8 = viewBinding;
                binding8.rbShowOnLock.setChecked(false);
            }
        } else {
            DialogSettingsBinding binding9 = viewBinding;
            LinearLayoutCompat screenSaverLayout = binding9.llScreenSaverClock;
            screenSaverLayout.setVisibility(8);

        }
        DialogSettingsBinding binding10 = viewBinding;
        binding10.ckbHideSlideToUnlockLabel.setChecked(getCommonRepository().clockSettings.hideSlideToUnlockLabel);
        // The native ad is requested only for non-pro users. It is loaded only while the ad
        // manager's nativeAdState is 1. The check and the load run under the manager's lock so
        // another thread cannot change the state in between.
        if (!getCommonRepository().isPro()) {
            AdManager adManager = getCommonRepository().adManager;
            DialogSettingsBinding binding11 = viewBinding;
            FrameLayout frameLayout = binding11.frNativeOne;
            synchronized (adManager) {
                if (adManager.nativeAdState == 1)
                    adManager.loadNativeAd(frameLayout);
            }
        }
    }


    @Override
    public final ViewBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        LayoutInflater layoutInflater2 = getLayoutInflater();
        View inflate = layoutInflater2.inflate(R.layout.dialog_settings, viewGroup, false);

        // every required view must exist; i keeps the id of the view looked up last
        int i = R.id.batteryGroup;
        Group group = inflate.findViewById(R.id.batteryGroup);
        if (group != null) {
            i = R.id.btnBackGroundColor;
            MaterialButton materialButton = inflate.findViewById(R.id.btnBackGroundColor);
            if (materialButton != null) {
                i = R.id.btnBackgroundImage;
                MaterialButton materialButton2 = inflate.findViewById(R.id.btnBackgroundImage);
                if (materialButton2 != null) {
                    i = R.id.btnBatteryColor;
                    MaterialButton materialButton3 = inflate.findViewById(R.id.btnBatteryColor);
                    if (materialButton3 != null) {
                        i = R.id.btnBatteryLevelColor;
                        MaterialButton materialButton4 = inflate.findViewById(R.id.btnBatteryLevelColor);
                        if (materialButton4 != null) {
                            i = R.id.btnClockAlignAndSize;
                            MaterialButton materialButton5 = inflate.findViewById(R.id.btnClockAlignAndSize);
                            if (materialButton5 != null) {
                                i = R.id.btnClockHandStyle;
                                MaterialButton materialButton6 = inflate.findViewById(R.id.btnClockHandStyle);
                                if (materialButton6 != null) {
                                    i = R.id.btnClockLanguage;
                                    MaterialButton materialButton7 = inflate.findViewById(R.id.btnClockLanguage);
                                    if (materialButton7 != null) {
                                        i = R.id.btnContactUs;
                                        MaterialButton materialButton8 = inflate.findViewById(R.id.btnContactUs);
                                        if (materialButton8 != null) {
                                            i = R.id.btnDateColor;
                                            MaterialButton materialButton9 = inflate.findViewById(R.id.btnDateColor);
                                            if (materialButton9 != null) {
                                                i = R.id.btnDialerNumberColor;
                                                MaterialButton materialButton10 = inflate.findViewById(R.id.btnDialerNumberColor);
                                                if (materialButton10 != null) {
                                                    i = R.id.btnDialerNumberShow;
                                                    if (((MaterialButton) inflate.findViewById(R.id.btnDialerNumberShow)) != null) {
                                                        i = R.id.btnDigitalClock;
                                                        if (((MaterialButton) inflate.findViewById(R.id.btnDigitalClock)) != null) {
                                                            i = R.id.btnDigitalClockColor;
                                                            MaterialButton materialButton13 = inflate.findViewById(R.id.btnDigitalClockColor);
                                                            if (materialButton13 != null) {
                                                                i = R.id.btnFeedback;
                                                                MaterialButton materialButton14 = inflate.findViewById(R.id.btnFeedback);
                                                                if (materialButton14 != null) {
                                                                    i = R.id.btnLabelColor;
                                                                    MaterialButton materialButton15 = inflate.findViewById(R.id.btnLabelColor);
                                                                    if (materialButton15 != null) {
                                                                        i = R.id.btnMinuteHourColor;
                                                                        MaterialButton materialButton16 = inflate.findViewById(R.id.btnMinuteHourColor);
                                                                        if (materialButton16 != null) {
                                                                            i = R.id.btnResetDefault;
                                                                            MaterialButton materialButton17 = inflate.findViewById(R.id.btnResetDefault);
                                                                            if (materialButton17 != null) {
                                                                                i = R.id.btnSecondColor;
                                                                                MaterialButton materialButton18 = inflate.findViewById(R.id.btnSecondColor);
                                                                                if (materialButton18 != null) {
                                                                                    i = R.id.btnSetAlarm;
                                                                                    MaterialButton materialButton19 = inflate.findViewById(R.id.btnSetAlarm);
                                                                                    if (materialButton19 != null) {
                                                                                        i = R.id.btnShareOnSocialMedia;
                                                                                        MaterialButton materialButton20 = inflate.findViewById(R.id.btnShareOnSocialMedia);
                                                                                        if (materialButton20 != null) {
                                                                                            i = R.id.btnShowBattery;
                                                                                            if (((MaterialButton) inflate.findViewById(R.id.btnShowBattery)) != null) {
                                                                                                i = R.id.btnShowDate;
                                                                                                if (((MaterialButton) inflate.findViewById(R.id.btnShowDate)) != null) {
                                                                                                    i = R.id.btnShowHandMarker;
                                                                                                    if (((MaterialButton) inflate.findViewById(R.id.btnShowHandMarker)) != null) {
                                                                                                        i = R.id.btnShowSecond;
                                                                                                        if (((MaterialButton) inflate.findViewById(R.id.btnShowSecond)) != null) {
                                                                                                            i = R.id.btnShowTailHand;
                                                                                                            if (((MaterialButton) inflate.findViewById(R.id.btnShowTailHand)) != null) {
                                                                                                                i = R.id.btnSpeakTime;
                                                                                                                if (((MaterialButton) inflate.findViewById(R.id.btnSpeakTime)) != null) {
                                                                                                                    i = R.id.btnSpeakTimeBetween;
                                                                                                                    MaterialButton materialButton27 = inflate.findViewById(R.id.btnSpeakTimeBetween);
                                                                                                                    if (materialButton27 != null) {
                                                                                                                        i = R.id.btnSpeakTimePeriodically;
                                                                                                                        if (((MaterialButton) inflate.findViewById(R.id.btnSpeakTimePeriodically)) != null) {
                                                                                                                            i = R.id.btnUpgradeToPro;
                                                                                                                            MaterialButton materialButton29 = inflate.findViewById(R.id.btnUpgradeToPro);
                                                                                                                            if (materialButton29 != null) {
                                                                                                                                i = R.id.ckDigitalClock;
                                                                                                                                AppCompatCheckBox appCompatCheckBox = inflate.findViewById(R.id.ckDigitalClock);
                                                                                                                                if (appCompatCheckBox != null) {
                                                                                                                                    i = R.id.ckShowDate;
                                                                                                                                    AppCompatCheckBox appCompatCheckBox2 = inflate.findViewById(R.id.ckShowDate);
                                                                                                                                    if (appCompatCheckBox2 != null) {
                                                                                                                                        i = R.id.ckbDialerNumberShow;
                                                                                                                                        AppCompatCheckBox appCompatCheckBox3 = inflate.findViewById(R.id.ckbDialerNumberShow);
                                                                                                                                        if (appCompatCheckBox3 != null) {
                                                                                                                                            i = R.id.ckbHideSlideToUnlockLabel;
                                                                                                                                            AppCompatCheckBox appCompatCheckBox4 = inflate.findViewById(R.id.ckbHideSlideToUnlockLabel);
                                                                                                                                            if (appCompatCheckBox4 != null) {
                                                                                                                                                i = R.id.ckbInterval10minute;
                                                                                                                                                AppCompatCheckBox appCompatCheckBox5 = inflate.findViewById(R.id.ckbInterval10minute);
                                                                                                                                                if (appCompatCheckBox5 != null) {
                                                                                                                                                    i = R.id.ckbInterval15minute;
                                                                                                                                                    AppCompatCheckBox appCompatCheckBox6 = inflate.findViewById(R.id.ckbInterval15minute);
                                                                                                                                                    if (appCompatCheckBox6 != null) {
                                                                                                                                                        i = R.id.ckbInterval1hour;
                                                                                                                                                        AppCompatCheckBox appCompatCheckBox7 = inflate.findViewById(R.id.ckbInterval1hour);
                                                                                                                                                        if (appCompatCheckBox7 != null) {
                                                                                                                                                            i = R.id.ckbInterval20minute;
                                                                                                                                                            AppCompatCheckBox appCompatCheckBox8 = inflate.findViewById(R.id.ckbInterval20minute);
                                                                                                                                                            if (appCompatCheckBox8 != null) {
                                                                                                                                                                i = R.id.ckbInterval25minute;
                                                                                                                                                                AppCompatCheckBox appCompatCheckBox9 = inflate.findViewById(R.id.ckbInterval25minute);
                                                                                                                                                                if (appCompatCheckBox9 != null) {
                                                                                                                                                                    i = R.id.ckbInterval30minute;
                                                                                                                                                                    AppCompatCheckBox appCompatCheckBox10 = inflate.findViewById(R.id.ckbInterval30minute);
                                                                                                                                                                    if (appCompatCheckBox10 != null) {
                                                                                                                                                                        i = R.id.ckbInterval45minute;
                                                                                                                                                                        AppCompatCheckBox appCompatCheckBox11 = inflate.findViewById(R.id.ckbInterval45minute);
                                                                                                                                                                        if (appCompatCheckBox11 != null) {
                                                                                                                                                                            i = R.id.ckbInterval50minute;
                                                                                                                                                                            AppCompatCheckBox appCompatCheckBox12 = inflate.findViewById(R.id.ckbInterval50minute);
                                                                                                                                                                            if (appCompatCheckBox12 != null) {
                                                                                                                                                                                i = R.id.ckbInterval5minute;
                                                                                                                                                                                AppCompatCheckBox appCompatCheckBox13 = inflate.findViewById(R.id.ckbInterval5minute);
                                                                                                                                                                                if (appCompatCheckBox13 != null) {
                                                                                                                                                                                    i = R.id.ckbShowBattery;
                                                                                                                                                                                    AppCompatCheckBox appCompatCheckBox14 = inflate.findViewById(R.id.ckbShowBattery);
                                                                                                                                                                                    if (appCompatCheckBox14 != null) {
                                                                                                                                                                                        i = R.id.ckbShowHandMarker;
                                                                                                                                                                                        AppCompatCheckBox appCompatCheckBox15 = inflate.findViewById(R.id.ckbShowHandMarker);
                                                                                                                                                                                        if (appCompatCheckBox15 != null) {
                                                                                                                                                                                            i = R.id.ckbShowSecond;
                                                                                                                                                                                            AppCompatCheckBox appCompatCheckBox16 = inflate.findViewById(R.id.ckbShowSecond);
                                                                                                                                                                                            if (appCompatCheckBox16 != null) {
                                                                                                                                                                                                i = R.id.ckbShowTailHand;
                                                                                                                                                                                                AppCompatCheckBox appCompatCheckBox17 = inflate.findViewById(R.id.ckbShowTailHand);
                                                                                                                                                                                                if (appCompatCheckBox17 != null) {
                                                                                                                                                                                                    i = R.id.ckbSpeakTime;
                                                                                                                                                                                                    AppCompatCheckBox appCompatCheckBox18 = inflate.findViewById(R.id.ckbSpeakTime);
                                                                                                                                                                                                    if (appCompatCheckBox18 != null) {
                                                                                                                                                                                                        i = R.id.ckbSpeakTimePeriodically;
                                                                                                                                                                                                        AppCompatCheckBox appCompatCheckBox19 = inflate.findViewById(R.id.ckbSpeakTimePeriodically);
                                                                                                                                                                                                        if (appCompatCheckBox19 != null) {
                                                                                                                                                                                                            i = R.id.edtLabel;
                                                                                                                                                                                                            AppCompatEditText appCompatEditText = inflate.findViewById(R.id.edtLabel);
                                                                                                                                                                                                            if (appCompatEditText != null) {
                                                                                                                                                                                                                i = R.id.frNativeOne;
                                                                                                                                                                                                                FrameLayout frameLayout = inflate.findViewById(R.id.frNativeOne);
                                                                                                                                                                                                                if (frameLayout != null) {
                                                                                                                                                                                                                    i = R.id.ivCurrentPlanet;
                                                                                                                                                                                                                    AppCompatImageView appCompatImageView = inflate.findViewById(R.id.ivCurrentPlanet);
                                                                                                                                                                                                                    if (appCompatImageView != null) {
                                                                                                                                                                                                                        i = R.id.llFontStyle;

                                                                                                                                                                                                                        if (((LinearLayoutCompat) inflate.findViewById(R.id.llFontStyle)) != null) {
                                                                                                                                                                                                                            i = R.id.llLabel;
                                                                                                                                                                                                                            if (((LinearLayoutCompat) inflate.findViewById(R.id.llLabel)) != null) {
                                                                                                                                                                                                                                i = R.id.llScreenSaverClock;
                                                                                                                                                                                                                                LinearLayoutCompat linearLayoutCompat = inflate.findViewById(R.id.llScreenSaverClock);
                                                                                                                                                                                                                                if (linearLayoutCompat != null) {
                                                                                                                                                                                                                                    i = R.id.llSize;

                                                                                                                                                                                                                                    if (((LinearLayoutCompat) inflate.findViewById(R.id.llSize)) != null) {
                                                                                                                                                                                                                                        i = R.id.llSpeakTimeFormat;
                                                                                                                                                                                                                                        if (((LinearLayoutCompat) inflate.findViewById(R.id.llSpeakTimeFormat)) != null) {
                                                                                                                                                                                                                                            i = R.id.llSpeakTimeInterval;
                                                                                                                                                                                                                                            LinearLayoutCompat linearLayoutCompat2 = inflate.findViewById(R.id.llSpeakTimeInterval);
                                                                                                                                                                                                                                            if (linearLayoutCompat2 != null) {
                                                                                                                                                                                                                                                i = R.id.rb12hr;
                                                                                                                                                                                                                                                AppCompatRadioButton appCompatRadioButton = inflate.findViewById(R.id.rb12hr);
                                                                                                                                                                                                                                                if (appCompatRadioButton != null) {
                                                                                                                                                                                                                                                    i = R.id.rb24hr;
                                                                                                                                                                                                                                                    AppCompatRadioButton appCompatRadioButton2 = inflate.findViewById(R.id.rb24hr);
                                                                                                                                                                                                                                                    if (appCompatRadioButton2 != null) {
                                                                                                                                                                                                                                                        i = R.id.rbShowOnLock;
                                                                                                                                                                                                                                                        AppCompatRadioButton appCompatRadioButton3 = inflate.findViewById(R.id.rbShowOnLock);
                                                                                                                                                                                                                                                        if (appCompatRadioButton3 != null) {
                                                                                                                                                                                                                                                            i = R.id.rbShowOnUnLock;
                                                                                                                                                                                                                                                            AppCompatRadioButton appCompatRadioButton4 = inflate.findViewById(R.id.rbShowOnUnLock);
                                                                                                                                                                                                                                                            if (appCompatRadioButton4 != null) {
                                                                                                                                                                                                                                                                i = R.id.rgFont;
                                                                                                                                                                                                                                                                RadioGroup radioGroup = inflate.findViewById(R.id.rgFont);
                                                                                                                                                                                                                                                                if (radioGroup != null) {
                                                                                                                                                                                                                                                                    i = R.id.rgScreenSaver;
                                                                                                                                                                                                                                                                    RadioGroup radioGroup2 = inflate.findViewById(R.id.rgScreenSaver);
                                                                                                                                                                                                                                                                    if (radioGroup2 != null) {
                                                                                                                                                                                                                                                                        i = R.id.rgSpeakTimeFormat;
                                                                                                                                                                                                                                                                        RadioGroup radioGroup3 = inflate.findViewById(R.id.rgSpeakTimeFormat);
                                                                                                                                                                                                                                                                        if (radioGroup3 != null) {
                                                                                                                                                                                                                                                                            i = R.id.sbSize;
                                                                                                                                                                                                                                                                            AppCompatSeekBar appCompatSeekBar = inflate.findViewById(R.id.sbSize);
                                                                                                                                                                                                                                                                            if (appCompatSeekBar != null) {
                                                                                                                                                                                                                                                                                i = R.id.scrollView;
                                                                                                                                                                                                                                                                                if (((NestedScrollView) inflate.findViewById(R.id.scrollView)) != null) {
                                                                                                                                                                                                                                                                                    i = R.id.toolbar;
                                                                                                                                                                                                                                                                                    Toolbar toolbar = inflate.findViewById(R.id.toolbar);
                                                                                                                                                                                                                                                                                    if (toolbar != null) {
                                                                                                                                                                                                                                                                                        i = R.id.tvBackgroundColor;
                                                                                                                                                                                                                                                                                        CircularTextView circularTextView = inflate.findViewById(R.id.tvBackgroundColor);
                                                                                                                                                                                                                                                                                        if (circularTextView != null) {
                                                                                                                                                                                                                                                                                            i = R.id.tvBatteryColor;
                                                                                                                                                                                                                                                                                            CircularTextView circularTextView2 = inflate.findViewById(R.id.tvBatteryColor);
                                                                                                                                                                                                                                                                                            if (circularTextView2 != null) {
                                                                                                                                                                                                                                                                                                i = R.id.tvBatteryLevelColor;
                                                                                                                                                                                                                                                                                                CircularTextView circularTextView3 = inflate.findViewById(R.id.tvBatteryLevelColor);
                                                                                                                                                                                                                                                                                                if (circularTextView3 != null) {
                                                                                                                                                                                                                                                                                                    i = R.id.tvDateColor;
                                                                                                                                                                                                                                                                                                    CircularTextView circularTextView4 = inflate.findViewById(R.id.tvDateColor);
                                                                                                                                                                                                                                                                                                    if (circularTextView4 != null) {
                                                                                                                                                                                                                                                                                                        i = R.id.tvDialerNumberColor;
                                                                                                                                                                                                                                                                                                        CircularTextView circularTextView5 = inflate.findViewById(R.id.tvDialerNumberColor);
                                                                                                                                                                                                                                                                                                        if (circularTextView5 != null) {
                                                                                                                                                                                                                                                                                                            i = R.id.tvDigitalClockColor;
                                                                                                                                                                                                                                                                                                            CircularTextView circularTextView6 = inflate.findViewById(R.id.tvDigitalClockColor);
                                                                                                                                                                                                                                                                                                            if (circularTextView6 != null) {
                                                                                                                                                                                                                                                                                                                i = R.id.tvLabelColor;
                                                                                                                                                                                                                                                                                                                CircularTextView circularTextView7 = inflate.findViewById(R.id.tvLabelColor);
                                                                                                                                                                                                                                                                                                                if (circularTextView7 != null) {
                                                                                                                                                                                                                                                                                                                    i = R.id.tvMinuteHourColor;
                                                                                                                                                                                                                                                                                                                    CircularTextView circularTextView8 = inflate.findViewById(R.id.tvMinuteHourColor);
                                                                                                                                                                                                                                                                                                                    if (circularTextView8 != null) {
                                                                                                                                                                                                                                                                                                                        i = R.id.tvSecondColor;
                                                                                                                                                                                                                                                                                                                        CircularTextView circularTextView9 = inflate.findViewById(R.id.tvSecondColor);
                                                                                                                                                                                                                                                                                                                        if (circularTextView9 != null) {
                                                                                                                                                                                                                                                                                                                            return new DialogSettingsBinding((LinearLayoutCompat) inflate, group, materialButton, materialButton2, materialButton3, materialButton4, materialButton5, materialButton6, materialButton7, materialButton8, materialButton9, materialButton10, materialButton13, materialButton14, materialButton15, materialButton16, materialButton17, materialButton18, materialButton19, materialButton20, materialButton27, materialButton29, appCompatCheckBox, appCompatCheckBox2, appCompatCheckBox3, appCompatCheckBox4, appCompatCheckBox5, appCompatCheckBox6, appCompatCheckBox7, appCompatCheckBox8, appCompatCheckBox9, appCompatCheckBox10, appCompatCheckBox11, appCompatCheckBox12, appCompatCheckBox13, appCompatCheckBox14, appCompatCheckBox15, appCompatCheckBox16, appCompatCheckBox17, appCompatCheckBox18, appCompatCheckBox19, appCompatEditText, frameLayout, appCompatImageView, linearLayoutCompat, linearLayoutCompat2, appCompatRadioButton, appCompatRadioButton2, appCompatRadioButton3, appCompatRadioButton4, radioGroup, radioGroup2, radioGroup3, appCompatSeekBar, toolbar, circularTextView, circularTextView2, circularTextView3, circularTextView4, circularTextView5, circularTextView6, circularTextView7, circularTextView8, circularTextView9);
                                                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                }
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null. At that point i still holds the id of
        // the first missing view.
        String resourceName = inflate.getResources().getResourceName(i);

        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupListeners() {
        DialogSettingsBinding binding = viewBinding;
        binding.toolbar.setOnMenuItemClickListener(new FragmentAction(23, this));
        DialogSettingsBinding binding2 = viewBinding;
        binding2.sbSize.setOnSeekBarChangeListener(this);
        DialogSettingsBinding binding3 = viewBinding;
        binding3.rgScreenSaver.setOnCheckedChangeListener(this);
        DialogSettingsBinding binding4 = viewBinding;
        binding4.btnBackgroundImage.setOnClickListener(this);
        DialogSettingsBinding binding5 = viewBinding;
        binding5.btnClockAlignAndSize.setOnClickListener(this);
        DialogSettingsBinding binding6 = viewBinding;
        binding6.btnClockHandStyle.setOnClickListener(this);
        DialogSettingsBinding binding7 = viewBinding;
        binding7.btnSetAlarm.setOnClickListener(this);
        DialogSettingsBinding binding8 = viewBinding;
        binding8.btnBackGroundColor.setOnClickListener(this);
        DialogSettingsBinding binding9 = viewBinding;
        binding9.btnDialerNumberColor.setOnClickListener(this);
        DialogSettingsBinding binding10 = viewBinding;
        binding10.btnSpeakTimeBetween.setOnClickListener(this);
        DialogSettingsBinding binding11 = viewBinding;
        binding11.btnSecondColor.setOnClickListener(this);
        DialogSettingsBinding binding12 = viewBinding;
        binding12.btnMinuteHourColor.setOnClickListener(this);
        DialogSettingsBinding binding13 = viewBinding;
        binding13.btnLabelColor.setOnClickListener(this);
        DialogSettingsBinding binding14 = viewBinding;
        binding14.btnDigitalClockColor.setOnClickListener(this);
        DialogSettingsBinding binding15 = viewBinding;
        binding15.btnDateColor.setOnClickListener(this);
        DialogSettingsBinding binding16 = viewBinding;
        binding16.btnResetDefault.setOnClickListener(this);
        DialogSettingsBinding binding17 = viewBinding;
        binding17.ckbDialerNumberShow.setOnCheckedChangeListener(this);
        DialogSettingsBinding binding18 = viewBinding;
        binding18.rgSpeakTimeFormat.setOnCheckedChangeListener(this);
        DialogSettingsBinding binding19 = viewBinding;
        binding19.ckbSpeakTime.setOnCheckedChangeListener(this);
        DialogSettingsBinding binding20 = viewBinding;
        binding20.ckbSpeakTimePeriodically.setOnCheckedChangeListener(this);
        DialogSettingsBinding binding21 = viewBinding;
        binding21.ckbInterval5minute.setOnCheckedChangeListener(this);
        DialogSettingsBinding binding22 = viewBinding;
        binding22.ckbInterval10minute.setOnCheckedChangeListener(this);
        DialogSettingsBinding binding23 = viewBinding;
        binding23.ckbInterval15minute.setOnCheckedChangeListener(this);
        DialogSettingsBinding binding24 = viewBinding;
        binding24.ckbInterval20minute.setOnCheckedChangeListener(this);
        DialogSettingsBinding binding25 = viewBinding;
        binding25.ckbInterval25minute.setOnCheckedChangeListener(this);
        DialogSettingsBinding binding26 = viewBinding;
        binding26.ckbInterval30minute.setOnCheckedChangeListener(this);
        DialogSettingsBinding binding27 = viewBinding;
        binding27.ckbInterval45minute.setOnCheckedChangeListener(this);
        DialogSettingsBinding binding28 = viewBinding;
        binding28.ckbInterval50minute.setOnCheckedChangeListener(this);
        DialogSettingsBinding binding29 = viewBinding;
        binding29.ckbInterval1hour.setOnCheckedChangeListener(this);
        DialogSettingsBinding binding30 = viewBinding;
        binding30.ckbShowSecond.setOnCheckedChangeListener(this);
        DialogSettingsBinding binding31 = viewBinding;
        binding31.ckbShowTailHand.setOnCheckedChangeListener(this);
        DialogSettingsBinding binding32 = viewBinding;
        binding32.ckbShowHandMarker.setOnCheckedChangeListener(this);
        DialogSettingsBinding binding33 = viewBinding;
        binding33.ckDigitalClock.setOnCheckedChangeListener(this);
        DialogSettingsBinding binding34 = viewBinding;
        binding34.ckShowDate.setOnCheckedChangeListener(this);
        DialogSettingsBinding binding35 = viewBinding;
        binding35.ckbHideSlideToUnlockLabel.setOnCheckedChangeListener(this);
        DialogSettingsBinding binding36 = viewBinding;
        binding36.rgFont.setOnCheckedChangeListener(this);
        DialogSettingsBinding binding37 = viewBinding;
        binding37.btnUpgradeToPro.setOnClickListener(this);
        DialogSettingsBinding binding38 = viewBinding;
        binding38.btnFeedback.setOnClickListener(this);
        DialogSettingsBinding binding39 = viewBinding;
        binding39.btnContactUs.setOnClickListener(this);
        DialogSettingsBinding binding40 = viewBinding;
        binding40.btnShareOnSocialMedia.setOnClickListener(this);
        DialogSettingsBinding binding41 = viewBinding;
        binding41.btnClockLanguage.setOnClickListener(this);
        DialogSettingsBinding binding42 = viewBinding;
        binding42.edtLabel.addTextChangedListener(new LabelWatcher(this));
        DialogSettingsBinding binding43 = viewBinding;
        binding43.btnBatteryColor.setOnClickListener(this);
        DialogSettingsBinding binding44 = viewBinding;
        binding44.btnBatteryLevelColor.setOnClickListener(this);
        DialogSettingsBinding binding45 = viewBinding;
        binding45.ckbShowBattery.setOnCheckedChangeListener(this);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        SettingsStore settingsStore = getCommonRepository().settingsStore;
        SharedPreferences.Editor edit = settingsStore.preferences.edit();

        // the seek bar starts at a clock size of 50
        edit.putInt(settingsStore.keyClockSize, i + 50);
        edit.apply();
        notifySettingsChanged();
    }

    @Override
    public final void onValueSelected(int i) {

    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        Integer num = null;

        if (radioGroup != null)
            num = radioGroup.getId();
        boolean z = true;
        if (num == null || num.intValue() != R.id.rgScreenSaver) {
            if (num == null || num.intValue() != R.id.rgSpeakTimeFormat) {
                if (num != null) {
                    if (num.intValue() == R.id.rgFont) {
                        DialogSettingsBinding binding = viewBinding;
                        DialogSettingsBinding binding2 = viewBinding;
                        DialogSettingsBinding binding3 = viewBinding;
                        int checkedRadioButtonId = binding3.rgFont.getCheckedRadioButtonId();
                        View findViewById = binding2.rgFont.findViewById(checkedRadioButtonId);
                        // The index of the checked child becomes the stored font style. If no
                        // button is checked, findViewById(-1) gives null and indexOfChild returns
                        // -1, and that -1 is stored.
                        int indexOfChild = binding.rgFont.indexOfChild(findViewById);
                        SettingsStore settingsStore = getCommonRepository().settingsStore;
                        SharedPreferences.Editor edit = settingsStore.preferences.edit();
                        edit.putInt(settingsStore.keyFontStyle, indexOfChild);
                        edit.apply();
                    }
                }
            } else {
                DialogSettingsBinding binding4 = viewBinding;
                if (binding4.rgSpeakTimeFormat.getCheckedRadioButtonId() != R.id.rb12hr)
                    z = false;
                SettingsStore settingsStore2 = getCommonRepository().settingsStore;
                SharedPreferences.Editor edit = settingsStore2.preferences.edit();
                edit.putBoolean(settingsStore2.keySpeak12Hour, z);
                edit.apply();
            }
        } else {
            DialogSettingsBinding binding5 = viewBinding;
            if (binding5.rgScreenSaver.getCheckedRadioButtonId() == R.id.rbShowOnLock) {
                SettingsStore settingsStore3 = getCommonRepository().settingsStore;
                SharedPreferences.Editor edit = settingsStore3.preferences.edit();
                edit.putInt(settingsStore3.keyScreenSaverMode, 1);
                edit.apply();
            } else {
                SettingsStore settingsStore4 = getCommonRepository().settingsStore;
                SharedPreferences.Editor edit = settingsStore4.preferences.edit();
                edit.putInt(settingsStore4.keyScreenSaverMode, 2);
                edit.apply();
            }
        }
        notifySettingsChanged();
    }

    /**
     * Opens a color picker seeded with the color i2. The value i picks which setting the OK action
     * writes through FragmentAction, for example 1 for background and 9 for battery. Only slot 0
     * of initialColors is filled here.
     */
    public final void showColorPicker(int i, int i2) {
        FragmentActivity activity = requireActivity();
        ColorDialogBuilder colorDialogBuilder = new ColorDialogBuilder(activity);
        String title = getString(R.string.cheese_color4);
        DialogBuilder dialogBuilder = colorDialogBuilder.dialogBuilder;
        dialogBuilder.setTitle(title);
        Integer initialColor = i2;
        Integer[] colors = colorDialogBuilder.initialColors;
        int i3 = 0;
        Integer startOffset = 0;
        colors[0] = initialColor;
        ColorRenderer renderer = ViewSupport.getRenderer(2);
        ColorWheelView colorWheel = colorDialogBuilder.colorWheel;
        colorWheel.setRenderer(renderer);
        colorWheel.setDensity(12);
        colorWheel.colorChangedListeners.add(new ColorChangeListener());
        String ok = getString(R.string.ok);
        FragmentAction colorAction = new FragmentAction(i, this);
        dialogBuilder.setPositiveButton(ok, new ColorDialogClickListener(colorDialogBuilder, colorAction));
        dialogBuilder.setNegativeButton(getString(R.string.cancel), new DialogDismissListener(0));
        Context context = ((DialogParams) dialogBuilder.params).context;

        // the selected color sits at half the count of leading non-null colors
        Integer selection = startOffset;
        int i4 = 0;
        while (i4 < colors.length && colors[i4] != null) {
            i4++;
            selection = i4 / 2;
        }
        int selectionIndex = selection;
        colorWheel.initialColors = colors;
        colorWheel.colorSelection = selectionIndex;
        Integer selectedColor = colors[selectionIndex];
        int fallbackColor = -1;
        colorWheel.setInitialColor(selectedColor == null ? -1 : selectedColor, true);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, ColorDialogBuilder.dimensionPx(context, R.dimen.default_slider_height));
        (colorDialogBuilder.lightnessSlider = new LightnessBar(context)).setLayoutParams(layoutParams);
        ViewGroup pickerContainer = colorDialogBuilder.pickerContainer;
        pickerContainer.addView(colorDialogBuilder.lightnessSlider);
        colorWheel.setLightnessSlider(colorDialogBuilder.lightnessSlider);
        LightnessBar lightnessSlider = colorDialogBuilder.lightnessSlider;
        Integer lightnessOffset = startOffset;
        int i7 = 0;
        // This repeats the same leading-color count for the lightness slider, so it starts on the
        // same color as the wheel.
        while (i7 < colors.length && colors[i7] != null) {
            i7++;
            lightnessOffset = i7 / 2;
        }
        lightnessSlider.setColor(lightnessOffset == null ? -1 : colors[lightnessOffset.intValue()].intValue());
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-1, ColorDialogBuilder.dimensionPx(context, R.dimen.default_slider_height));
        (colorDialogBuilder.alphaSlider = new AlphaBar(context)).setLayoutParams(layoutParams2);
        pickerContainer.addView(colorDialogBuilder.alphaSlider);
        colorWheel.setAlphaSlider(colorDialogBuilder.alphaSlider);
        AlphaBar alphaSlider = colorDialogBuilder.alphaSlider;
        // The alpha slider uses the same index again. It reuses i3 and startOffset, so those
        // variables must not be read after this loop expecting their starting values.
        while (i3 < colors.length && colors[i3] != null) {
            i3++;
            startOffset = i3 / 2;
        }
        alphaSlider.setColor(startOffset != null ? colors[startOffset.intValue()].intValue() : fallbackColor);
        dialogBuilder.create().show();
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        Integer num = null;

        if (compoundButton != null)
            num = compoundButton.getId();

        if (num == null || num.intValue() != R.id.ckbDialerNumberShow) {
            if (num == null || num.intValue() != R.id.ckbSpeakTime) {
                if (num == null || num.intValue() != R.id.ckbSpeakTimePeriodically) {
                    if (num == null || num.intValue() != R.id.ckbInterval5minute) {
                        if (num == null || num.intValue() != R.id.ckbInterval10minute) {
                            if (num == null || num.intValue() != R.id.ckbInterval15minute) {
                                if (num == null || num.intValue() != R.id.ckbInterval20minute) {
                                    if (num == null || num.intValue() != R.id.ckbInterval25minute) {
                                        if (num == null || num.intValue() != R.id.ckbInterval30minute) {
                                            if (num == null || num.intValue() != R.id.ckbInterval45minute) {
                                                if (num == null || num.intValue() != R.id.ckbInterval50minute) {
                                                    if (num == null || num.intValue() != R.id.ckbInterval1hour) {
                                                        if (num == null || num.intValue() != R.id.ckbShowSecond) {
                                                            if (num == null || num.intValue() != R.id.ckbShowTailHand) {
                                                                if (num == null || num.intValue() != R.id.ckbShowHandMarker) {
                                                                    if (num == null || num.intValue() != R.id.ckDigitalClock) {
                                                                        if (num == null || num.intValue() != R.id.ckShowDate) {
                                                                            if (num == null || num.intValue() != R.id.ckbHideSlideToUnlockLabel) {
                                                                                if (num != null) {
                                                                                    if (num.intValue() == R.id.ckbShowBattery) {
                                                                                        SettingsStore settingsStore = getCommonRepository().settingsStore;
                                                                                        SharedPreferences.Editor edit = settingsStore.preferences.edit();
                                                                                        edit.putBoolean(settingsStore.keyShowBattery, z);
                                                                                        edit.apply();
                                                                                        DialogSettingsBinding binding = viewBinding;
                                                                                        Group group = binding.batteryGroup;
                                                                                        group.setVisibility(!z ? 8 : 0);
                                                                                    }
                                                                                }
                                                                            } else {
                                                                                SettingsStore settingsStore2 = getCommonRepository().settingsStore;
                                                                                SharedPreferences.Editor edit = settingsStore2.preferences.edit();
                                                                                edit.putBoolean(settingsStore2.keyHideSlideToUnlockLabel, z);
                                                                                edit.apply();
                                                                            }
                                                                        } else {
                                                                            SettingsStore settingsStore3 = getCommonRepository().settingsStore;
                                                                            SharedPreferences.Editor edit = settingsStore3.preferences.edit();
                                                                            edit.putBoolean(settingsStore3.keyShowDate, z);
                                                                            edit.apply();
                                                                        }
                                                                    } else {
                                                                        SettingsStore settingsStore4 = getCommonRepository().settingsStore;
                                                                        SharedPreferences.Editor edit = settingsStore4.preferences.edit();
                                                                        edit.putBoolean(settingsStore4.keyShowDigitalClock, z);
                                                                        edit.apply();
                                                                    }
                                                                } else {
                                                                    SettingsStore settingsStore5 = getCommonRepository().settingsStore;
                                                                    SharedPreferences.Editor edit5 = settingsStore5.preferences.edit();
                                                                    edit5.putBoolean(settingsStore5.keyShowHandMarker, z);
                                                                    edit5.apply();
                                                                }
                                                            } else {
                                                                SettingsStore settingsStore6 = getCommonRepository().settingsStore;
                                                                SharedPreferences.Editor edit6 = settingsStore6.preferences.edit();
                                                                edit6.putBoolean(settingsStore6.keyShowTailHand, z);
                                                                edit6.apply();
                                                            }
                                                        } else {
                                                            SettingsStore settingsStore7 = getCommonRepository().settingsStore;
                                                            SharedPreferences.Editor edit7 = settingsStore7.preferences.edit();
                                                            edit7.putBoolean(settingsStore7.keyShowSecond, z);
                                                            edit7.apply();
                                                        }
                                                    } else {
                                                        SettingsStore settingsStore8 = getCommonRepository().settingsStore;
                                                        SharedPreferences.Editor edit8 = settingsStore8.preferences.edit();
                                                        edit8.putBoolean(settingsStore8.keyInterval1Hour, z);
                                                        edit8.apply();
                                                    }
                                                } else {
                                                    SettingsStore settingsStore9 = getCommonRepository().settingsStore;
                                                    SharedPreferences.Editor edit9 = settingsStore9.preferences.edit();
                                                    edit9.putBoolean(settingsStore9.keyInterval50Minutes, z);
                                                    edit9.apply();
                                                }
                                            } else {
                                                SettingsStore settingsStore10 = getCommonRepository().settingsStore;
                                                SharedPreferences.Editor edit10 = settingsStore10.preferences.edit();
                                                edit10.putBoolean(settingsStore10.keyInterval45Minutes, z);
                                                edit10.apply();
                                            }
                                        } else {
                                            SettingsStore settingsStore11 = getCommonRepository().settingsStore;
                                            SharedPreferences.Editor edit11 = settingsStore11.preferences.edit();
                                            edit11.putBoolean(settingsStore11.keyInterval30Minutes, z);
                                            edit11.apply();
                                        }
                                    } else {
                                        SettingsStore settingsStore12 = getCommonRepository().settingsStore;
                                        SharedPreferences.Editor edit12 = settingsStore12.preferences.edit();
                                        edit12.putBoolean(settingsStore12.keyInterval25Minutes, z);
                                        edit12.apply();
                                    }
                                } else {
                                    SettingsStore settingsStore13 = getCommonRepository().settingsStore;
                                    SharedPreferences.Editor edit13 = settingsStore13.preferences.edit();
                                    edit13.putBoolean(settingsStore13.keyInterval20Minutes, z);
                                    edit13.apply();
                                }
                            } else {
                                SettingsStore settingsStore14 = getCommonRepository().settingsStore;
                                SharedPreferences.Editor edit14 = settingsStore14.preferences.edit();
                                edit14.putBoolean(settingsStore14.keyInterval15Minutes, z);
                                edit14.apply();
                            }
                        } else {
                            SettingsStore settingsStore15 = getCommonRepository().settingsStore;
                            SharedPreferences.Editor editor = settingsStore15.preferences.edit();
                            editor.putBoolean(settingsStore15.keyInterval10Minutes, z);
                            editor.apply();
                        }
                    } else {
                        SettingsStore settingsStore16 = getCommonRepository().settingsStore;
                        SharedPreferences.Editor editor1 = settingsStore16.preferences.edit();
                        editor1.putBoolean(settingsStore16.keyInterval5Minutes, z);
                        editor1.apply();
                    }
                } else {
                    DialogSettingsBinding binding2 = viewBinding;
                    LinearLayoutCompat linearLayoutCompat = binding2.llSpeakTimeInterval;

                    linearLayoutCompat.setVisibility(!z ? 8 : 0);
                    SettingsStore settingsStore17 = getCommonRepository().settingsStore;
                    SharedPreferences.Editor editor2 = settingsStore17.preferences.edit();
                    editor2.putBoolean(settingsStore17.keySpeakTimePeriodically, z);
                    editor2.apply();
                    // The settings are reloaded before rescheduling, so the scheduler sees the new
                    // periodic flag. notifySettingsChanged reloads them again afterwards.
                    getCommonRepository().clockSettings.reload();
                    ScreenUtils.scheduleSpeakTime(requireActivity());
                }
            } else {
                SettingsStore settingsStore18 = getCommonRepository().settingsStore;
                SharedPreferences.Editor editor3 = settingsStore18.preferences.edit();
                editor3.putBoolean(settingsStore18.keySpeakTime, z);
                editor3.apply();
            }
        } else {
            SettingsStore settingsStore19 = getCommonRepository().settingsStore;
            SharedPreferences.Editor editor3 = settingsStore19.preferences.edit();
            editor3.putBoolean(settingsStore19.keyShowDialerNumber, z);
            editor3.apply();
        }
        notifySettingsChanged();
    }

    @Override
    public final void onClick(View view) {
        Integer valueOf;
        if (view != null)
            valueOf = view.getId();
        else
            valueOf = null;
        if (valueOf == null || valueOf.intValue() != R.id.btnBackgroundImage) {
            if (valueOf == null || valueOf.intValue() != R.id.btnClockAlignAndSize) {
                if (valueOf == null || valueOf.intValue() != R.id.btnClockHandStyle) {
                    if (valueOf != null && valueOf.intValue() == R.id.btnSetAlarm) {
                        // opens the clock app when installed, otherwise its store page
                        String alarmPackage = getString(R.string.alarm);
                        // The flag value 1 is PackageManager.GET_ACTIVITIES. Only the package
                        // names are compared, against the R.string.alarm package.
                        List<PackageInfo> installedPackages = requireActivity().getPackageManager().getInstalledPackages(1);
                        Iterator<PackageInfo> it2 = installedPackages.iterator();
                        boolean installed;
                        while (true) {
                            if (it2.hasNext()) {
                                PackageInfo packageInfo = it2.next();
                                if (Objects.equals(packageInfo != null ? packageInfo.packageName : null, alarmPackage)) {
                                    installed = true;
                                    break;
                                }
                            } else {
                                installed = false;
                                break;
                            }
                        }
                        if (installed) {
                            try {
                                Context context = getContext();
                                Intent launchIntent = null;
                                if (context != null) {
                                    PackageManager packageManager = context.getPackageManager();
                                    if (packageManager != null) {
                                        launchIntent = packageManager.getLaunchIntentForPackage(getString(R.string.alarm));
                                    }
                                }
                                if (launchIntent != null) {
                                    startActivity(launchIntent);
                                }
                                // Once the package is found installed, the method returns whether
                                // or not a launch intent existed. The store fallback below is
                                // never tried in that case.
                                return;
                            } catch (Throwable th) {
                                // launch failures are ignored
                                return;
                            }
                        }
                        boolean marketFailed = false;
                        try {
                            Uri parse = Uri.parse("market://details?id=com.google.android.deskclock");
                            startActivity(new Intent("android.intent.action.VIEW", parse));
                        } catch (Throwable th) {
                            marketFailed = true;
                        }
                        // The web store page is opened only when the market: scheme could not be
                        // started. A failure here is not caught.
                        if (marketFailed) {
                            Uri parse2 = Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.deskclock");
                            startActivity(new Intent("android.intent.action.VIEW", parse2));
                        }
                        return;
                    } else if (valueOf == null || valueOf.intValue() != R.id.btnBatteryColor) {
                        if (valueOf == null || valueOf.intValue() != R.id.btnBatteryLevelColor) {
                            if (valueOf == null || valueOf.intValue() != R.id.btnBackGroundColor) {
                                if (valueOf == null || valueOf.intValue() != R.id.btnDialerNumberColor) {
                                    if (valueOf != null && valueOf.intValue() == R.id.btnSpeakTimeBetween) {
                                        FragmentActivity activity = requireActivity();
                                        DialogBuilder dialogBuilder = new DialogBuilder(activity);
                                        LayoutInflater layoutInflater = getLayoutInflater();
                                        // The dialog_timeselection layout is inflated without a
                                        // parent and checked view by view, just like
                                        // createBinding. Its root must be a ConstraintLayout.
                                        View inflate = layoutInflater.inflate(R.layout.dialog_timeselection, null);

                                        int i = R.id.btnCancel;
                                        MaterialButton btnCancel = inflate.findViewById(R.id.btnCancel);

                                        if (btnCancel != null) {
                                            i = R.id.btnSave;
                                            MaterialButton btnSave = inflate.findViewById(R.id.btnSave);
                                            if (btnSave != null) {
                                                i = R.id.guideline;

                                                if (((Guideline) inflate.findViewById(R.id.guideline)) != null) {
                                                    i = R.id.timeSelectionView;
                                                    CircleAlarmTimerView circleAlarmTimerView = inflate.findViewById(R.id.timeSelectionView);
                                                    if (circleAlarmTimerView != null) {
                                                        i = R.id.tvEndTime;
                                                        AppCompatTextView tvEndTime = inflate.findViewById(R.id.tvEndTime);
                                                        if (tvEndTime != null) {
                                                            i = R.id.tvFromTitle;

                                                            if (((AppCompatTextView) inflate.findViewById(R.id.tvFromTitle)) != null) {
                                                                i = R.id.tvStartTime;
                                                                AppCompatTextView tvStartTime = inflate.findViewById(R.id.tvStartTime);
                                                                if (tvStartTime != null) {
                                                                    i = R.id.tvToTitle;

                                                                    if (((AppCompatTextView) inflate.findViewById(R.id.tvToTitle)) != null) {
                                                                        ConstraintLayout layout = (ConstraintLayout) inflate;
                                                                        DialogTimeSelectionBinding timeSelectionBinding = new DialogTimeSelectionBinding(layout, btnCancel, btnSave, circleAlarmTimerView, tvEndTime, tvStartTime);

                                                                        dialogBuilder.setView(layout);
                                                                        AlertDialog timeDialog = dialogBuilder.create();
                                                                        timeDialog.setCancelable(false);
                                                                        // The value 1 is Window.FEATURE_NO_TITLE. It must be
                                                                        // requested before the dialog is shown.
                                                                        timeDialog.requestWindowFeature(1);
                                                                        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                                                                        Window window = timeDialog.getWindow();
                                                                        if (window != null) {
                                                                            layoutParams.copyFrom(window.getAttributes());
                                                                        }
                                                                        // The width and height of -1 are MATCH_PARENT, so
                                                                        // the time dialog fills the window. Its transparent
                                                                        // background lets the layout draw its own shape.
                                                                        layoutParams.width = -1;
                                                                        layoutParams.height = -1;
                                                                        if (window != null) {
                                                                            window.setAttributes(layoutParams);
                                                                        }
                                                                        Window window2 = timeDialog.getWindow();
                                                                        if (window2 != null) {
                                                                            window2.setBackgroundDrawable(new ColorDrawable(0));
                                                                        }
                                                                        timeDialog.setCancelable(false);
                                                                        circleAlarmTimerView.setOnTimeChangedListener(new TimeLabelUpdater(timeSelectionBinding));
                                                                        btnSave.setOnClickListener(new TimeRangeSaveListener(this, timeSelectionBinding, timeDialog));
                                                                        btnCancel.setOnClickListener(new DialogCloseClickListener(timeDialog, 0));
                                                                        timeDialog.show();
                                                                        // The stored start and end times are written into
                                                                        // the text views after show(), so they hold the
                                                                        // saved range until the timer view reports a change.
                                                                        tvStartTime.setText(getCommonRepository().clockSettings.speakFromTime);
                                                                        tvEndTime.setText(getCommonRepository().clockSettings.speakToTime);
                                                                        return;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        String resourceName = inflate.getResources().getResourceName(i);

                                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                    } else if (valueOf == null || valueOf.intValue() != R.id.btnSecondColor) {
                                        if (valueOf == null || valueOf.intValue() != R.id.btnMinuteHourColor) {
                                            if (valueOf == null || valueOf.intValue() != R.id.btnLabelColor) {
                                                if (valueOf == null || valueOf.intValue() != R.id.btnDigitalClockColor) {
                                                    if (valueOf == null || valueOf.intValue() != R.id.btnDateColor) {
                                                        if (valueOf != null && valueOf.intValue() == R.id.btnResetDefault) {
                                                            FragmentActivity activity = requireActivity();
                                                            DialogBuilder dialogBuilder = new DialogBuilder(activity);
                                                            LayoutInflater layoutInflater = getLayoutInflater();
                                                            View inflate = layoutInflater.inflate(R.layout.dialog_reset_clock, null);

                                                            int i = R.id.btnResetNo;
                                                            MaterialButton btnResetNo = inflate.findViewById(R.id.btnResetNo);
                                                            if (btnResetNo != null) {
                                                                i = R.id.btnResetYes;
                                                                MaterialButton btnResetYes = inflate.findViewById(R.id.btnResetYes);
                                                                if (btnResetYes != null) {
                                                                    i = R.id.frResetAdview;
                                                                    if (((FrameLayout) inflate.findViewById(R.id.frResetAdview)) != null) {
                                                                        i = R.id.guideline2;
                                                                        if (((Guideline) inflate.findViewById(R.id.guideline2)) != null) {
                                                                            i = R.id.tvMessage;
                                                                            AppCompatTextView tvMessage = inflate.findViewById(R.id.tvMessage);
                                                                            if (tvMessage != null) {
                                                                                dialogBuilder.setView((ConstraintLayout) inflate);
                                                                                AlertDialog resetDialog = dialogBuilder.create();
                                                                                resetDialog.requestWindowFeature(1);
                                                                                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                                                                                Window window = resetDialog.getWindow();
                                                                                if (window != null) {
                                                                                    layoutParams.copyFrom(window.getAttributes());
                                                                                }
                                                                                layoutParams.width = -1;
                                                                                // The height of -2 is WRAP_CONTENT, so the reset
                                                                                // dialog is full width but only as tall as its
                                                                                // content.
                                                                                layoutParams.height = -2;
                                                                                if (window != null) {
                                                                                    window.setAttributes(layoutParams);
                                                                                }
                                                                                Window window2 = resetDialog.getWindow();
                                                                                if (window2 != null) {
                                                                                    window2.setBackgroundDrawable(new ColorDrawable(0));
                                                                                }
                                                                                resetDialog.setCancelable(false);
                                                                                tvMessage.setText(getString(R.string.msg_reset));
                                                                                btnResetYes.setOnClickListener(new ResetConfirmListener(this, resetDialog));
                                                                                btnResetNo.setOnClickListener(new DialogCloseClickListener(resetDialog, 1));
                                                                                resetDialog.show();
                                                                                return;
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                            String resourceName = inflate.getResources().getResourceName(i);

                                                            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                                        }
                                                        if (valueOf == null || valueOf.intValue() != R.id.btnUpgradeToPro) {
                                                            if (valueOf != null && valueOf.intValue() == R.id.btnFeedback) {
                                                                try {
                                                                    String emailBody = getString(R.string.email_body);
                                                                    // The device details are appended after blank lines
                                                                    // so the user's message can go above them.
                                                                    // VERSION_CODE is a fixed 32, not read from the
                                                                    // package.
                                                                    String str = "Model :" + Build.MODEL;
                                                                    String str2 = "MANUFACTURER :" + Build.MANUFACTURER;
                                                                    String str3 = "BRAND :" + Build.BRAND;
                                                                    String sdkInt2 = "SDK_INT :" + Build.VERSION.SDK_INT;
                                                                    String release = "RELEASE :" + Build.VERSION.RELEASE;
                                                                    Intent intent10 = new Intent("android.intent.action.SENDTO");
                                                                    String data = getString(R.string.contact_mailto);
                                                                    intent10.setData(Uri.parse(data));
                                                                    String email2 = getString(R.string.contact_email);
                                                                    intent10.putExtra("android.intent.extra.EMAIL", new String[]{email2});
                                                                    String feedbackSubject = getString(R.string.feedback_subject);
                                                                    intent10.putExtra("android.intent.extra.SUBJECT", feedbackSubject);
                                                                    StringBuilder body = new StringBuilder();
                                                                    body.append(emailBody);
                                                                    body.append("\n\n\n\n\n");
                                                                    body.append(str);
                                                                    body.append("\n");
                                                                    body.append(str2);
                                                                    body.append("\n");
                                                                    body.append(str3);
                                                                    body.append("\n");
                                                                    body.append(sdkInt2);
                                                                    body.append("\n");
                                                                    body.append(release);
                                                                    body.append("\nVERSION_CODE :32");
                                                                    intent10.putExtra("android.intent.extra.TEXT", body.toString());
                                                                    Context context2 = getContext();
                                                                    // A SENDTO mail intent is used only when some app
                                                                    // resolves it. Otherwise a plain-text SEND chooser
                                                                    // goes out with the shorter feedback_body text and
                                                                    // no device details.
                                                                    if ((context2 != null ? intent10.resolveActivity(context2.getPackageManager()) : null) != null) {
                                                                        startActivity(intent10);
                                                                        return;
                                                                    }
                                                                    Intent intent11 = new Intent("android.intent.action.SEND");
                                                                    String plain = getString(R.string.text_plain);
                                                                    intent11.setType(plain);
                                                                    String email = getString(R.string.contact_email);
                                                                    intent11.putExtra("android.intent.extra.EMAIL", new String[]{email});
                                                                    String feedbackSubject2 = getString(R.string.feedback_subject);
                                                                    intent11.putExtra("android.intent.extra.SUBJECT", feedbackSubject2);
                                                                    String feedbackBody = getString(R.string.feedback_body);
                                                                    intent11.putExtra("android.intent.extra.TEXT", feedbackBody);
                                                                    startActivity(Intent.createChooser(intent11, getString(R.string.send_email)));
                                                                    return;
                                                                } catch (Throwable th2) {
                                                                    // failures to open a mail app are ignored
                                                                    return;
                                                                }
                                                            }
                                                            if (valueOf == null || valueOf.intValue() != R.id.btnContactUs) {
                                                                if (valueOf == null || valueOf.intValue() != R.id.btnShareOnSocialMedia) {
                                                                    if (valueOf != null && valueOf.intValue() == R.id.btnClockLanguage) {
                                                                        CommonRepository repository = getCommonRepository();
                                                                        SettingsStore settingsStore = repository.settingsStore;
                                                                        // The current language is read twice: once as the
                                                                        // dialog's initial selection, and once into a
                                                                        // mutable box that the choice listener updates. The
                                                                        // save listener compares the two.
                                                                        int currentLanguage = settingsStore.getClockLanguage();
                                                                        Ref.IntRef selectedLanguage = new Ref.IntRef();
                                                                        selectedLanguage.element = settingsStore.getClockLanguage();
                                                                        String[] languages = getResources().getStringArray(R.array.clock_language);
                                                                        Context context = getContext();
                                                                        // Without an attached context, no language dialog
                                                                        // appears.
                                                                        if (context != null) {
                                                                            MaterialDialogBuilder materialDialogBuilder = new MaterialDialogBuilder(context);
                                                                            DialogParams dialogParams = (DialogParams) materialDialogBuilder.params;
                                                                            dialogParams.title = dialogParams.context.getText(R.string.choose_language);
                                                                            materialDialogBuilder.prepareMaterial();
                                                                            materialDialogBuilder.setChoiceItems((CharSequence[]) languages, currentLanguage, new SingleChoiceListener(1, selectedLanguage));
                                                                            LanguageSaveListener saveListener = new LanguageSaveListener(currentLanguage, selectedLanguage, repository, this);
                                                                            dialogParams.positiveText = dialogParams.context.getText(R.string.save);
                                                                            dialogParams.positiveListener = saveListener;
                                                                            DialogDismissListener cancelListener = new DialogDismissListener(2);
                                                                            dialogParams.negativeText = dialogParams.context.getText(R.string.cancel);
                                                                            dialogParams.negativeListener = cancelListener;
                                                                            materialDialogBuilder.create().show();
                                                                        }
                                                                    }
                                                                } else {
                                                                    try {
                                                                        Intent intent7 = new Intent("android.intent.action.SEND");
                                                                        intent7.setType(getString(R.string.text_plain));
                                                                        String storeUrl = getString(R.string.app_play_store_url);
                                                                        Context context3 = getContext();
                                                                        String packageName;
                                                                        if (context3 != null) {
                                                                            packageName = context3.getPackageName();
                                                                        } else {
                                                                            packageName = null;
                                                                        }
                                                                        // The share text is the store URL followed by this
                                                                        // app's package name. With no context, only the URL
                                                                        // is sent.
                                                                        String shareText = storeUrl + (packageName == null ? "" : packageName);
                                                                        String appName7 = getString(R.string.app_name);
                                                                        intent7.putExtra("android.intent.extra.SUBJECT", appName7);
                                                                        intent7.putExtra("android.intent.extra.TEXT", shareText);
                                                                        startActivity(Intent.createChooser(intent7, getString(R.string.share_via)));
                                                                    } catch (Throwable th3) {
                                                                        // sharing failures are ignored
                                                                    }
                                                                }
                                                            } else {
                                                                try {
                                                                    String emailBody = getString(R.string.email_body);
                                                                    String str = "Model :" + Build.MODEL;
                                                                    String str2 = "MANUFACTURER :" + Build.MANUFACTURER;
                                                                    String str3 = "BRAND :" + Build.BRAND;
                                                                    String sdkInt = "SDK_INT :" + Build.VERSION.SDK_INT;
                                                                    String str4 = "RELEASE :" + Build.VERSION.RELEASE;
                                                                    Intent intent8 = new Intent("android.intent.action.SENDTO");
                                                                    String type2 = getString(R.string.contact_mailto);
                                                                    intent8.setData(Uri.parse(type2));
                                                                    String contactEmail2 = getString(R.string.contact_email);
                                                                    intent8.putExtra("android.intent.extra.EMAIL", new String[]{contactEmail2});
                                                                    String subject2 = getString(R.string.email_subject);
                                                                    intent8.putExtra("android.intent.extra.SUBJECT", subject2);
                                                                    StringBuilder emailBody2 = new StringBuilder();
                                                                    emailBody2.append(emailBody);
                                                                    emailBody2.append("\n\n\n\n\n");
                                                                    emailBody2.append(str);
                                                                    emailBody2.append("\n");
                                                                    emailBody2.append(str2);
                                                                    emailBody2.append("\n");
                                                                    emailBody2.append(str3);
                                                                    emailBody2.append("\n");
                                                                    emailBody2.append(sdkInt);
                                                                    emailBody2.append("\n");
                                                                    emailBody2.append(str4);
                                                                    emailBody2.append("\nVERSION_CODE :32");
                                                                    intent8.putExtra("android.intent.extra.TEXT", emailBody2.toString());
                                                                    Context context4 = getContext();
                                                                    if ((context4 != null ? intent8.resolveActivity(context4.getPackageManager()) : null) != null) {
                                                                        startActivity(intent8);
                                                                    } else {
                                                                        Intent intent9 = new Intent("android.intent.action.SEND");
                                                                        String plainType = getString(R.string.text_plain);
                                                                        intent9.setType(plainType);
                                                                        String contactEmail = getString(R.string.contact_email);
                                                                        intent9.putExtra("android.intent.extra.EMAIL", new String[]{contactEmail});
                                                                        String subject = getString(R.string.email_subject);
                                                                        intent9.putExtra("android.intent.extra.SUBJECT", subject);
                                                                        String email3 = getString(R.string.email_body);
                                                                        intent9.putExtra("android.intent.extra.TEXT", email3);
                                                                        String sendEmail = getString(R.string.send_email);
                                                                        startActivity(Intent.createChooser(intent9, sendEmail));
                                                                    }
                                                                } catch (Throwable th4) {
                                                                    // failures to open a mail app are ignored
                                                                }
                                                            }
                                                        } else {
                                                            UpgradeCallback callback = new UpgradeCallback(this);
                                                            DialogFragment dialogFragment = new PurchaseDialog(callback);
                                                            FragmentActivity activity = getActivity();
                                                            if (activity != null) {
                                                                dialogFragment.show(activity.getSupportFragmentManager(), PurchaseDialog.class.getSimpleName());
                                                            }
                                                        }
                                                    } else {
                                                        showColorPicker(7, getCommonRepository().clockSettings.dateColor);
                                                    }
                                                } else {
                                                    showColorPicker(6, getCommonRepository().clockSettings.digitalClockColor);
                                                }
                                            } else {
                                                showColorPicker(5, getCommonRepository().clockSettings.labelColor);
                                            }
                                        } else {
                                            showColorPicker(4, getCommonRepository().clockSettings.minuteHourColor);
                                        }
                                    } else {
                                        showColorPicker(3, getCommonRepository().clockSettings.secondColor);
                                    }
                                } else {
                                    showColorPicker(2, getCommonRepository().clockSettings.dialerNumberColor);
                                }
                            } else {
                                showColorPicker(1, getCommonRepository().clockSettings.backgroundColor);
                            }
                        } else {
                            showColorPicker(10, getCommonRepository().clockSettings.batteryLevelColor);
                        }
                    } else {
                        showColorPicker(9, getCommonRepository().clockSettings.batteryColor);
                    }
                } else {
                    String[] stringArray = getResources().getStringArray(R.array.clock_hands);
                    FragmentActivity activity = requireActivity();
                    DialogBuilder handStyleBuilder = new DialogBuilder(activity);
                    handStyleBuilder.setTitle(getString(R.string.select_hand_style));
                    handStyleBuilder.prepare();
                    SingleChoiceListener listener = new SingleChoiceListener(0, this);
                    // The saved hand style is used as the preselected index. Choices are applied
                    // by the listener as they are tapped, and Done only closes the dialog.
                    handStyleBuilder.setSingleChoiceItems((CharSequence[]) stringArray, getCommonRepository().clockSettings.handStyle, listener);
                    DialogDismissListener doneListener = new DialogDismissListener(1);
                    handStyleBuilder.setPositiveButton(getString(R.string.done), doneListener);
                    handStyleBuilder.create().show();
                }
            } else {
                FragmentActivity activity = requireActivity();
                startActivity(new Intent(activity, ChangePositionActivity.class));
                // The settings screen is closed after the position activity starts, so it is
                // rebuilt from saved values when shown again.
                dismiss();
            }
        } else {

            MainActivity mainActivity = null;
            FragmentActivity activity = requireActivity();
            if (activity instanceof MainActivity) {
                mainActivity = (MainActivity) activity;
            }
            if (mainActivity != null) {
                // The background-image step is kept as a pending task on MainActivity, so it can
                // run after an interstitial closes. Outside MainActivity, nothing happens.
                PendingTask pendingTask = new PendingTask(15, this);
                mainActivity.pendingCallback = pendingTask;
                // non-pro users see an interstitial first when one is ready
                if (!mainActivity.getCommonRepository().isPro() && mainActivity.getCommonRepository().adManager.isInterstitialReady()) {
                    mainActivity.getCommonRepository().adManager.showInterstitial(3, mainActivity);
                } else {
                    pendingTask.run();
                }
            }
        }
    }

    public final CommonRepository getCommonRepository() {
        return this.commonRepository;
    }

    /**
     * This copies every stored clock setting into its view. The checkbox listeners, if already
     * registered, fire for each change and write the same values back.
     */
    public final void applySavedSettings() {
        DialogSettingsBinding binding = viewBinding;
        // The saved font style is a child index of rgFont. A negative or out-of-range index
        // selects nothing.
        View childAt = binding.rgFont.getChildAt(getCommonRepository().clockSettings.fontStyle);
        AppCompatRadioButton appCompatRadioButton = null;
        if ((childAt instanceof AppCompatRadioButton))
            appCompatRadioButton = (AppCompatRadioButton) childAt;
        if (appCompatRadioButton != null)
            appCompatRadioButton.setChecked(true);
        DialogSettingsBinding binding2 = viewBinding;
        // This reverses the +50 offset used when saving. A size of 50 shows progress 0.
        binding2.sbSize.setProgress(getCommonRepository().clockSettings.clockSize - 50);
        if (getCommonRepository().clockSettings.screenSaverMode == 1) {
            DialogSettingsBinding binding3 = viewBinding;
            binding3.rgScreenSaver.check(R.id.rbShowOnLock);
        } else {
            DialogSettingsBinding binding4 = viewBinding;
            binding4.rgScreenSaver.check(R.id.rbShowOnUnLock);
        }
        DialogSettingsBinding binding5 = viewBinding;
        binding5.ivCurrentPlanet.setImageResource(getCommonRepository().clockSettings.planetImage);
        DialogSettingsBinding binding6 = viewBinding;
        binding6.tvBackgroundColor.setSolidColor(getCommonRepository().clockSettings.backgroundColor);
        DialogSettingsBinding binding7 = viewBinding;
        binding7.tvDialerNumberColor.setSolidColor(getCommonRepository().clockSettings.dialerNumberColor);
        DialogSettingsBinding binding8 = viewBinding;
        binding8.tvSecondColor.setSolidColor(getCommonRepository().clockSettings.secondColor);
        DialogSettingsBinding binding9 = viewBinding;
        binding9.tvMinuteHourColor.setSolidColor(getCommonRepository().clockSettings.minuteHourColor);
        DialogSettingsBinding binding10 = viewBinding;
        binding10.tvDigitalClockColor.setSolidColor(getCommonRepository().clockSettings.digitalClockColor);
        DialogSettingsBinding binding11 = viewBinding;
        binding11.tvDateColor.setSolidColor(getCommonRepository().clockSettings.dateColor);
        DialogSettingsBinding binding12 = viewBinding;
        binding12.tvLabelColor.setSolidColor(getCommonRepository().clockSettings.labelColor);
        DialogSettingsBinding binding13 = viewBinding;
        binding13.ckbShowSecond.setChecked(getCommonRepository().clockSettings.showSecond);
        DialogSettingsBinding binding14 = viewBinding;
        binding14.ckbShowTailHand.setChecked(getCommonRepository().clockSettings.showTailHand);
        DialogSettingsBinding binding15 = viewBinding;
        binding15.ckbShowHandMarker.setChecked(getCommonRepository().clockSettings.showHandMarker);
        DialogSettingsBinding binding16 = viewBinding;
        binding16.ckbSpeakTime.setChecked(getCommonRepository().clockSettings.speakTime);
        DialogSettingsBinding binding17 = viewBinding;
        binding17.ckbDialerNumberShow.setChecked(getCommonRepository().clockSettings.showDialerNumber);
        DialogSettingsBinding binding18 = viewBinding;
        binding18.ckbSpeakTimePeriodically.setChecked(getCommonRepository().clockSettings.speakTimePeriodically);
        DialogSettingsBinding binding19 = viewBinding;
        LinearLayoutCompat linearLayoutCompat = binding19.llSpeakTimeInterval;
        linearLayoutCompat.setVisibility(getCommonRepository().clockSettings.speakTimePeriodically ? 0 : 8);
        DialogSettingsBinding binding20 = viewBinding;
        binding20.rb12hr.setChecked(getCommonRepository().clockSettings.speak12Hour);
        DialogSettingsBinding binding21 = viewBinding;
        AppCompatRadioButton appCompatRadioButton2 = binding21.rb24hr;
        DialogSettingsBinding binding22 = viewBinding;
        // The 24-hour button is always the opposite of the 12-hour button, so exactly one of them
        // is checked.
        appCompatRadioButton2.setChecked(!binding22.rb12hr.isChecked());
        DialogSettingsBinding binding23 = viewBinding;
        binding23.edtLabel.setText(getCommonRepository().clockSettings.label);
        DialogSettingsBinding binding24 = viewBinding;
        // The cursor is put at the trimmed label's length only when the label is not blank. If the
        // trimmed text is shorter than the raw text, the cursor lands before any trailing
        // whitespace.
        if (StringsKt.trim((CharSequence) String.valueOf(binding24.edtLabel.getText())).toString().length() > 0) {
            DialogSettingsBinding binding25 = viewBinding;
            AppCompatEditText appCompatEditText = binding25.edtLabel;
            DialogSettingsBinding binding26 = viewBinding;
            appCompatEditText.setSelection(StringsKt.trim((CharSequence) String.valueOf(binding26.edtLabel.getText())).toString().length());
        }
        DialogSettingsBinding binding27 = viewBinding;
        binding27.ckDigitalClock.setChecked(getCommonRepository().clockSettings.showDigitalClock);
        DialogSettingsBinding binding28 = viewBinding;
        binding28.ckShowDate.setChecked(getCommonRepository().clockSettings.showDate);
        DialogSettingsBinding binding29 = viewBinding;
        binding29.ckbInterval5minute.setChecked(getCommonRepository().clockSettings.interval5Minutes);
        DialogSettingsBinding binding30 = viewBinding;
        binding30.ckbInterval10minute.setChecked(getCommonRepository().clockSettings.interval10Minutes);
        DialogSettingsBinding binding31 = viewBinding;
        binding31.ckbInterval15minute.setChecked(getCommonRepository().clockSettings.interval15Minutes);
        DialogSettingsBinding binding32 = viewBinding;
        binding32.ckbInterval20minute.setChecked(getCommonRepository().clockSettings.interval20Minutes);
        DialogSettingsBinding binding33 = viewBinding;
        binding33.ckbInterval25minute.setChecked(getCommonRepository().clockSettings.interval25Minutes);
        DialogSettingsBinding binding34 = viewBinding;
        binding34.ckbInterval30minute.setChecked(getCommonRepository().clockSettings.interval30Minutes);
        DialogSettingsBinding binding35 = viewBinding;
        binding35.ckbInterval45minute.setChecked(getCommonRepository().clockSettings.interval45Minutes);
        DialogSettingsBinding binding36 = viewBinding;
        binding36.ckbInterval50minute.setChecked(getCommonRepository().clockSettings.interval50Minutes);
        DialogSettingsBinding binding37 = viewBinding;
        binding37.ckbInterval1hour.setChecked(getCommonRepository().clockSettings.interval1Hour);
        DialogSettingsBinding binding38 = viewBinding;
        binding38.tvBatteryColor.setSolidColor(getCommonRepository().clockSettings.batteryColor);
        DialogSettingsBinding binding39 = viewBinding;
        binding39.tvBatteryLevelColor.setSolidColor(getCommonRepository().clockSettings.batteryLevelColor);
        DialogSettingsBinding binding40 = viewBinding;
        binding40.ckbShowBattery.setChecked(getCommonRepository().clockSettings.showBattery);
        DialogSettingsBinding binding41 = viewBinding;
        Group group = binding41.batteryGroup;
        group.setVisibility(getCommonRepository().clockSettings.showBattery ? 0 : 8);
    }

    /**
     * The settings are reloaded under the repository lock before the event is posted, so listeners
     * of SETTINGS_CHANGED read the values just saved.
     */
    public final void notifySettingsChanged() {
        CommonRepository repository;

        repository = getCommonRepository();
        synchronized (repository) {
            repository.clockSettings.reload();
        }
        EventDispatcher.getDefault().post(SettingChangeEvent.SETTINGS_CHANGED);
    }
}
