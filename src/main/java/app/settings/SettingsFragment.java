/*
 * Settings dialog for a clock screen. It copies stored preferences into its controls and writes
 * each control change back to SharedPreferences under keys held by SettingsStore. createBinding
 * inflates the layout and requires every listed view. updateViews and applySavedSettings fill the
 * controls from the repository's clockSettings, and setupListeners routes most controls into this
 * fragment's onClick, onCheckedChanged and onProgressChanged. Each write in those change callbacks
 * ends with notifySettingsChanged, which reloads clockSettings under the repository lock and posts
 * SETTINGS_CHANGED. Other buttons open a color picker, time-range, reset, language, hand-style and
 * purchase dialogs, or mail, share and store intents.
 */
package app.settings;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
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
import app.injection.FragmentScopeComponent;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import kotlin.jvm.functions.Function0;
import ui.base.ViewBindingDialogFragment;

public final class SettingsFragment extends ViewBindingDialogFragment<DialogSettingsBinding> implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, RadioGroup.OnCheckedChangeListener, CompoundButton.OnCheckedChangeListener, OnValueSelectedListener {
    /**
     * Repository set in onAttach. It supplies settingsStore (the preferences and their key names),
     * clockSettings (the loaded values the controls show), the ad manager, the typeface manager
     * and the pro flag. It stays null until onAttach runs, and getCommonRepository returns it
     * unchecked, so a view callback that ran earlier would throw a NullPointerException on its
     * first field read. Because the field is public, a value assigned from outside before
     * attachment is kept and onAttach skips its own lookup.
     */
    public CommonRepository commonRepository;
    /**
     * Lazily created InAppViewModel. ViewModelLazy builds the model only when its value is first
     * read, not when the fragment is constructed, so creating the fragment does not touch any
     * view-model store.
     */
    public final ViewModelLazy viewModel;

    /**
     * Only the recipe for the view model is assembled here. Nothing is resolved until the lazy is
     * read, which matters because a fragment's view-model store cannot be reached before the
     * fragment is attached.
     */
    public SettingsFragment() {
        // The owner producer returns this fragment itself, so the store, extras and factory
        // producers below all resolve through a lazily wrapped owner that is this fragment, not
        // its activity.
        Function0 ownerProducer = () -> this;
        LazyValue owner = LazyFactory.create(new ProducerWrapper(ownerProducer, 1));
        // kotlinClassOf turns the Java class into the class reference the lazy helper expects. All
        // three producers receive the same owner lazy, and the factory producer also receives this
        // fragment.
        this.viewModel = ViewModelLazies.create(this, ClassReferences.kotlinClassOf(InAppViewModel.class), new ViewModelStoreProducer(owner, 0), new ViewModelExtrasProducer(owner, 0), new ViewModelFactoryProducer(this, owner, 0));
    }

    /**
     * Takes the repository from the fragment component, built through the host activity's
     * component as Hilt builds it for its fragments.
     */
    @Override
    public void onAttach(Context context) {
        // super.onAttach runs first, so the fragment is attached to its host before the component
        // manager below asks for a generated component.
        super.onAttach(context);
        // Injection happens only while the field is still null. If the same instance is attached a
        // second time, it keeps the repository from the first attachment and does not look it up
        // again.
        if (this.commonRepository == null) {
            // generatedComponent returns an Object, so the casts on the next step pick out the
            // generated interface that exposes the application component.
            Object component = new FragmentComponentManager(this).generatedComponent();
            // appComponent.commonRepository is a provider. get yields the instance, which is cast
            // to CommonRepository, so the provider's result must be compatible with that type or
            // attachment ends in a ClassCastException.
            this.commonRepository = (CommonRepository) ((FragmentScopeComponent) (SettingsFragmentInjector) component).appComponent.commonRepository.get();
        }
    }

    /**
     * Left empty: nothing is observed. The dialog reads clockSettings directly in updateViews and
     * applySavedSettings and refreshes it through notifySettingsChanged after each write.
     */
    @Override
    public final void initObservers() {
    }


    /**
     * Fills the dialog from current state. It reads viewBinding, so createBinding must have
     * produced the binding first. Steps run in this order: upgrade-button visibility, font
     * previews, saved values via applySavedSettings, screen-saver radios from the raw preference,
     * the slide-label checkbox, and finally a native ad for users who are not pro.
     */
    @Override
    public final void updateViews() {
        DialogSettingsBinding binding = viewBinding;
        MaterialButton materialButton = binding.btnUpgradeToPro;
        // 0 is View.VISIBLE and 8 is View.GONE, so the upgrade button shows only while isPro
        // returns false and is removed from layout otherwise.
        materialButton.setVisibility(!getCommonRepository().isPro() ? 0 : 8);
        // Exactly six children of rgFont are visited, and index i is also the typeface index
        // passed to the typeface manager, so child 0 previews typeface 0 and child 3 previews
        // typeface 3. If rgFont has fewer than six children, getChildAt returns null for the
        // missing indexes. The instanceof test then skips them. Children past the sixth keep their
        // layout typeface.
        for (int i = 0; i < 6; i++) {
            DialogSettingsBinding binding2 = viewBinding;
            View child = binding2.rgFont.getChildAt(i);
            AppCompatRadioButton fontButton = null;

            // Any child that is not an AppCompatRadioButton, null included, leaves fontButton null
            // and is skipped without error.
            if ((child instanceof AppCompatRadioButton))
                fontButton = (AppCompatRadioButton) child;
            if (fontButton != null)
                fontButton.setTypeface(getCommonRepository().typefaceManager.getTypeface(i));
        }
        // applySavedSettings runs before the screen-saver block below. The radios it checks from
        // clockSettings.screenSaverMode are therefore checked again from the raw preference, and
        // when the two sources differ the preference wins.
        applySavedSettings();
        DialogSettingsBinding binding3 = viewBinding;
        MaterialButton alarmButton = binding3.btnSetAlarm;
        // The alarm button is made visible unconditionally, whatever visibility the layout gives
        // it.
        alarmButton.setVisibility(View.VISIBLE);
        // The screen-saver row appears only when clockSettings reports it available. Otherwise the
        // whole row is hidden, and its radios keep whatever applySavedSettings checked.
        if (getCommonRepository().clockSettings.screenSaverAvailable) {
            DialogSettingsBinding binding4 = viewBinding;
            LinearLayoutCompat screenSaverLayout = binding4.llScreenSaverClock;
            screenSaverLayout.setVisibility(View.VISIBLE);
            SettingsStore settingsStore = getCommonRepository().settingsStore;
            String screenSaverKey = settingsStore.keyScreenSaverMode;
            SharedPreferences sharedPreferences = settingsStore.preferences;
            // Mode 1 means show on lock. It is also the default when the key was never written, so
            // a fresh install starts with rbShowOnLock checked. Any other stored value, such as
            // the 2 written by onCheckedChanged, selects rbShowOnUnLock instead.
            int showOnLockMode = 1;
            if (sharedPreferences.getInt(screenSaverKey, showOnLockMode) == showOnLockMode) {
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
            screenSaverLayout.setVisibility(View.GONE);

        }
        DialogSettingsBinding binding10 = viewBinding;
        // The checkbox mirrors the stored hide-slide-label flag from clockSettings. It is set
        // after applySavedSettings, which does not touch this box.
        binding10.ckbHideSlideToUnlockLabel.setChecked(getCommonRepository().clockSettings.hideSlideToUnlockLabel);
        // Ads are requested only for users who are not pro. The adManager monitor covers the state
        // test together with loadNative, so another thread holding the same lock cannot change
        // state between the test and the load.
        if (!getCommonRepository().isPro()) {
            AdManager adManager = getCommonRepository().adManager;
            DialogSettingsBinding binding11 = viewBinding;
            FrameLayout frameLayout = binding11.frNativeOne;
            synchronized (adManager) {
                // A native ad is loaded into frNativeOne only while state equals 1. In any other
                // state nothing is requested and the frame keeps its layout content.
                if (adManager.state == 1)
                    adManager.loadNative(frameLayout);
            }
        }
    }


    /**
     * Builds the DialogSettingsBinding by hand. Each listed id is looked up in turn, and the first
     * null result stops the chain and ends in a NullPointerException naming that id. A view that
     * is missing from the layout therefore fails here, while the dialog is created, rather than
     * later inside a listener. Adding a view to the binding means adding one more level to this
     * chain and one more constructor argument.
     */
    @Override
    public final ViewBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        LayoutInflater inflater = getLayoutInflater();
        // With attachToRoot false, inflate returns the layout's own root, unattached. The root
        // still takes layout params from viewGroup when one is given, and the caller decides where
        // it is placed.
        View root = inflater.inflate(R.layout.dialog_settings, viewGroup, false);

        // every required view must exist; missingId keeps the id of the view looked up last
        int missingId = R.id.batteryGroup;
        // Each lookup is cast by assignment to the declared view type. An id that belongs to a
        // view of another class therefore throws ClassCastException instead of taking the
        // missing-view path.
        Group batteryGroup = root.findViewById(R.id.batteryGroup);
        if (batteryGroup != null) {
            missingId = R.id.btnBackGroundColor;
            MaterialButton btnBackGroundColor = root.findViewById(R.id.btnBackGroundColor);
            if (btnBackGroundColor != null) {
                missingId = R.id.btnBackgroundImage;
                MaterialButton btnBackgroundImage = root.findViewById(R.id.btnBackgroundImage);
                if (btnBackgroundImage != null) {
                    missingId = R.id.btnBatteryColor;
                    MaterialButton btnBatteryColor = root.findViewById(R.id.btnBatteryColor);
                    if (btnBatteryColor != null) {
                        missingId = R.id.btnBatteryLevelColor;
                        MaterialButton btnBatteryLevelColor = root.findViewById(R.id.btnBatteryLevelColor);
                        if (btnBatteryLevelColor != null) {
                            missingId = R.id.btnClockAlignAndSize;
                            MaterialButton btnClockAlignAndSize = root.findViewById(R.id.btnClockAlignAndSize);
                            if (btnClockAlignAndSize != null) {
                                missingId = R.id.btnClockHandStyle;
                                MaterialButton btnClockHandStyle = root.findViewById(R.id.btnClockHandStyle);
                                if (btnClockHandStyle != null) {
                                    missingId = R.id.btnClockLanguage;
                                    MaterialButton btnClockLanguage = root.findViewById(R.id.btnClockLanguage);
                                    if (btnClockLanguage != null) {
                                        missingId = R.id.btnContactUs;
                                        MaterialButton btnContactUs = root.findViewById(R.id.btnContactUs);
                                        if (btnContactUs != null) {
                                            missingId = R.id.btnDateColor;
                                            MaterialButton btnDateColor = root.findViewById(R.id.btnDateColor);
                                            if (btnDateColor != null) {
                                                missingId = R.id.btnDialerNumberColor;
                                                MaterialButton btnDialerNumberColor = root.findViewById(R.id.btnDialerNumberColor);
                                                if (btnDialerNumberColor != null) {
                                                    missingId = R.id.btnDialerNumberShow;
                                                    // Some ids, like this one, are only checked for
                                                    // existence. The view must be present, but the
                                                    // binding does not receive it, so code that needs it
                                                    // has to look it up again.
                                                    if (((MaterialButton) root.findViewById(R.id.btnDialerNumberShow)) != null) {
                                                        missingId = R.id.btnDigitalClock;
                                                        if (((MaterialButton) root.findViewById(R.id.btnDigitalClock)) != null) {
                                                            missingId = R.id.btnDigitalClockColor;
                                                            MaterialButton btnDigitalClockColor = root.findViewById(R.id.btnDigitalClockColor);
                                                            if (btnDigitalClockColor != null) {
                                                                missingId = R.id.btnFeedback;
                                                                MaterialButton btnFeedback = root.findViewById(R.id.btnFeedback);
                                                                if (btnFeedback != null) {
                                                                    missingId = R.id.btnLabelColor;
                                                                    MaterialButton btnLabelColor = root.findViewById(R.id.btnLabelColor);
                                                                    if (btnLabelColor != null) {
                                                                        missingId = R.id.btnMinuteHourColor;
                                                                        MaterialButton btnMinuteHourColor = root.findViewById(R.id.btnMinuteHourColor);
                                                                        if (btnMinuteHourColor != null) {
                                                                            missingId = R.id.btnResetDefault;
                                                                            MaterialButton btnResetDefault = root.findViewById(R.id.btnResetDefault);
                                                                            if (btnResetDefault != null) {
                                                                                missingId = R.id.btnSecondColor;
                                                                                MaterialButton btnSecondColor = root.findViewById(R.id.btnSecondColor);
                                                                                if (btnSecondColor != null) {
                                                                                    missingId = R.id.btnSetAlarm;
                                                                                    MaterialButton btnSetAlarm = root.findViewById(R.id.btnSetAlarm);
                                                                                    if (btnSetAlarm != null) {
                                                                                        missingId = R.id.btnShareOnSocialMedia;
                                                                                        MaterialButton btnShareOnSocialMedia = root.findViewById(R.id.btnShareOnSocialMedia);
                                                                                        if (btnShareOnSocialMedia != null) {
                                                                                            missingId = R.id.btnShowBattery;
                                                                                            if (((MaterialButton) root.findViewById(R.id.btnShowBattery)) != null) {
                                                                                                missingId = R.id.btnShowDate;
                                                                                                if (((MaterialButton) root.findViewById(R.id.btnShowDate)) != null) {
                                                                                                    missingId = R.id.btnShowHandMarker;
                                                                                                    if (((MaterialButton) root.findViewById(R.id.btnShowHandMarker)) != null) {
                                                                                                        missingId = R.id.btnShowSecond;
                                                                                                        if (((MaterialButton) root.findViewById(R.id.btnShowSecond)) != null) {
                                                                                                            missingId = R.id.btnShowTailHand;
                                                                                                            if (((MaterialButton) root.findViewById(R.id.btnShowTailHand)) != null) {
                                                                                                                missingId = R.id.btnSpeakTime;
                                                                                                                if (((MaterialButton) root.findViewById(R.id.btnSpeakTime)) != null) {
                                                                                                                    missingId = R.id.btnSpeakTimeBetween;
                                                                                                                    MaterialButton btnSpeakTimeBetween = root.findViewById(R.id.btnSpeakTimeBetween);
                                                                                                                    if (btnSpeakTimeBetween != null) {
                                                                                                                        missingId = R.id.btnSpeakTimePeriodically;
                                                                                                                        if (((MaterialButton) root.findViewById(R.id.btnSpeakTimePeriodically)) != null) {
                                                                                                                            missingId = R.id.btnUpgradeToPro;
                                                                                                                            MaterialButton btnUpgradeToPro = root.findViewById(R.id.btnUpgradeToPro);
                                                                                                                            if (btnUpgradeToPro != null) {
                                                                                                                                missingId = R.id.ckDigitalClock;
                                                                                                                                AppCompatCheckBox ckDigitalClock = root.findViewById(R.id.ckDigitalClock);
                                                                                                                                if (ckDigitalClock != null) {
                                                                                                                                    missingId = R.id.ckShowDate;
                                                                                                                                    AppCompatCheckBox ckShowDate = root.findViewById(R.id.ckShowDate);
                                                                                                                                    if (ckShowDate != null) {
                                                                                                                                        missingId = R.id.ckbDialerNumberShow;
                                                                                                                                        AppCompatCheckBox ckbDialerNumberShow = root.findViewById(R.id.ckbDialerNumberShow);
                                                                                                                                        if (ckbDialerNumberShow != null) {
                                                                                                                                            missingId = R.id.ckbHideSlideToUnlockLabel;
                                                                                                                                            AppCompatCheckBox ckbHideSlideToUnlockLabel = root.findViewById(R.id.ckbHideSlideToUnlockLabel);
                                                                                                                                            if (ckbHideSlideToUnlockLabel != null) {
                                                                                                                                                missingId = R.id.ckbInterval10minute;
                                                                                                                                                AppCompatCheckBox ckbInterval10minute = root.findViewById(R.id.ckbInterval10minute);
                                                                                                                                                if (ckbInterval10minute != null) {
                                                                                                                                                    missingId = R.id.ckbInterval15minute;
                                                                                                                                                    AppCompatCheckBox ckbInterval15minute = root.findViewById(R.id.ckbInterval15minute);
                                                                                                                                                    if (ckbInterval15minute != null) {
                                                                                                                                                        missingId = R.id.ckbInterval1hour;
                                                                                                                                                        AppCompatCheckBox ckbInterval1hour = root.findViewById(R.id.ckbInterval1hour);
                                                                                                                                                        if (ckbInterval1hour != null) {
                                                                                                                                                            missingId = R.id.ckbInterval20minute;
                                                                                                                                                            AppCompatCheckBox ckbInterval20minute = root.findViewById(R.id.ckbInterval20minute);
                                                                                                                                                            if (ckbInterval20minute != null) {
                                                                                                                                                                missingId = R.id.ckbInterval25minute;
                                                                                                                                                                AppCompatCheckBox ckbInterval25minute = root.findViewById(R.id.ckbInterval25minute);
                                                                                                                                                                if (ckbInterval25minute != null) {
                                                                                                                                                                    missingId = R.id.ckbInterval30minute;
                                                                                                                                                                    AppCompatCheckBox ckbInterval30minute = root.findViewById(R.id.ckbInterval30minute);
                                                                                                                                                                    if (ckbInterval30minute != null) {
                                                                                                                                                                        missingId = R.id.ckbInterval45minute;
                                                                                                                                                                        AppCompatCheckBox ckbInterval45minute = root.findViewById(R.id.ckbInterval45minute);
                                                                                                                                                                        if (ckbInterval45minute != null) {
                                                                                                                                                                            missingId = R.id.ckbInterval50minute;
                                                                                                                                                                            AppCompatCheckBox ckbInterval50minute = root.findViewById(R.id.ckbInterval50minute);
                                                                                                                                                                            if (ckbInterval50minute != null) {
                                                                                                                                                                                missingId = R.id.ckbInterval5minute;
                                                                                                                                                                                AppCompatCheckBox ckbInterval5minute = root.findViewById(R.id.ckbInterval5minute);
                                                                                                                                                                                if (ckbInterval5minute != null) {
                                                                                                                                                                                    missingId = R.id.ckbShowBattery;
                                                                                                                                                                                    AppCompatCheckBox ckbShowBattery = root.findViewById(R.id.ckbShowBattery);
                                                                                                                                                                                    if (ckbShowBattery != null) {
                                                                                                                                                                                        missingId = R.id.ckbShowHandMarker;
                                                                                                                                                                                        AppCompatCheckBox ckbShowHandMarker = root.findViewById(R.id.ckbShowHandMarker);
                                                                                                                                                                                        if (ckbShowHandMarker != null) {
                                                                                                                                                                                            missingId = R.id.ckbShowSecond;
                                                                                                                                                                                            AppCompatCheckBox ckbShowSecond = root.findViewById(R.id.ckbShowSecond);
                                                                                                                                                                                            if (ckbShowSecond != null) {
                                                                                                                                                                                                missingId = R.id.ckbShowTailHand;
                                                                                                                                                                                                AppCompatCheckBox ckbShowTailHand = root.findViewById(R.id.ckbShowTailHand);
                                                                                                                                                                                                if (ckbShowTailHand != null) {
                                                                                                                                                                                                    missingId = R.id.ckbSpeakTime;
                                                                                                                                                                                                    AppCompatCheckBox ckbSpeakTime = root.findViewById(R.id.ckbSpeakTime);
                                                                                                                                                                                                    if (ckbSpeakTime != null) {
                                                                                                                                                                                                        missingId = R.id.ckbSpeakTimePeriodically;
                                                                                                                                                                                                        AppCompatCheckBox ckbSpeakTimePeriodically = root.findViewById(R.id.ckbSpeakTimePeriodically);
                                                                                                                                                                                                        if (ckbSpeakTimePeriodically != null) {
                                                                                                                                                                                                            missingId = R.id.edtLabel;
                                                                                                                                                                                                            AppCompatEditText edtLabel = root.findViewById(R.id.edtLabel);
                                                                                                                                                                                                            if (edtLabel != null) {
                                                                                                                                                                                                                missingId = R.id.frNativeOne;
                                                                                                                                                                                                                FrameLayout frNativeOne = root.findViewById(R.id.frNativeOne);
                                                                                                                                                                                                                if (frNativeOne != null) {
                                                                                                                                                                                                                    missingId = R.id.ivCurrentPlanet;
                                                                                                                                                                                                                    AppCompatImageView ivCurrentPlanet = root.findViewById(R.id.ivCurrentPlanet);
                                                                                                                                                                                                                    if (ivCurrentPlanet != null) {
                                                                                                                                                                                                                        missingId = R.id.llFontStyle;

                                                                                                                                                                                                                        if (((LinearLayoutCompat) root.findViewById(R.id.llFontStyle)) != null) {
                                                                                                                                                                                                                            missingId = R.id.llLabel;
                                                                                                                                                                                                                            if (((LinearLayoutCompat) root.findViewById(R.id.llLabel)) != null) {
                                                                                                                                                                                                                                missingId = R.id.llScreenSaverClock;
                                                                                                                                                                                                                                LinearLayoutCompat llScreenSaverClock = root.findViewById(R.id.llScreenSaverClock);
                                                                                                                                                                                                                                if (llScreenSaverClock != null) {
                                                                                                                                                                                                                                    missingId = R.id.llSize;

                                                                                                                                                                                                                                    if (((LinearLayoutCompat) root.findViewById(R.id.llSize)) != null) {
                                                                                                                                                                                                                                        missingId = R.id.llSpeakTimeFormat;
                                                                                                                                                                                                                                        if (((LinearLayoutCompat) root.findViewById(R.id.llSpeakTimeFormat)) != null) {
                                                                                                                                                                                                                                            missingId = R.id.llSpeakTimeInterval;
                                                                                                                                                                                                                                            LinearLayoutCompat llSpeakTimeInterval = root.findViewById(R.id.llSpeakTimeInterval);
                                                                                                                                                                                                                                            if (llSpeakTimeInterval != null) {
                                                                                                                                                                                                                                                missingId = R.id.rb12hr;
                                                                                                                                                                                                                                                AppCompatRadioButton rb12hr = root.findViewById(R.id.rb12hr);
                                                                                                                                                                                                                                                if (rb12hr != null) {
                                                                                                                                                                                                                                                    missingId = R.id.rb24hr;
                                                                                                                                                                                                                                                    AppCompatRadioButton rb24hr = root.findViewById(R.id.rb24hr);
                                                                                                                                                                                                                                                    if (rb24hr != null) {
                                                                                                                                                                                                                                                        missingId = R.id.rbShowOnLock;
                                                                                                                                                                                                                                                        AppCompatRadioButton rbShowOnLock = root.findViewById(R.id.rbShowOnLock);
                                                                                                                                                                                                                                                        if (rbShowOnLock != null) {
                                                                                                                                                                                                                                                            missingId = R.id.rbShowOnUnLock;
                                                                                                                                                                                                                                                            AppCompatRadioButton rbShowOnUnLock = root.findViewById(R.id.rbShowOnUnLock);
                                                                                                                                                                                                                                                            if (rbShowOnUnLock != null) {
                                                                                                                                                                                                                                                                missingId = R.id.rgFont;
                                                                                                                                                                                                                                                                RadioGroup rgFont = root.findViewById(R.id.rgFont);
                                                                                                                                                                                                                                                                if (rgFont != null) {
                                                                                                                                                                                                                                                                    missingId = R.id.rgScreenSaver;
                                                                                                                                                                                                                                                                    RadioGroup rgScreenSaver = root.findViewById(R.id.rgScreenSaver);
                                                                                                                                                                                                                                                                    if (rgScreenSaver != null) {
                                                                                                                                                                                                                                                                        missingId = R.id.rgSpeakTimeFormat;
                                                                                                                                                                                                                                                                        RadioGroup rgSpeakTimeFormat = root.findViewById(R.id.rgSpeakTimeFormat);
                                                                                                                                                                                                                                                                        if (rgSpeakTimeFormat != null) {
                                                                                                                                                                                                                                                                            missingId = R.id.sbSize;
                                                                                                                                                                                                                                                                            AppCompatSeekBar sbSize = root.findViewById(R.id.sbSize);
                                                                                                                                                                                                                                                                            if (sbSize != null) {
                                                                                                                                                                                                                                                                                missingId = R.id.scrollView;
                                                                                                                                                                                                                                                                                // The scroll container is likewise required but not
                                                                                                                                                                                                                                                                                // kept in the binding.
                                                                                                                                                                                                                                                                                if (((NestedScrollView) root.findViewById(R.id.scrollView)) != null) {
                                                                                                                                                                                                                                                                                    missingId = R.id.toolbar;
                                                                                                                                                                                                                                                                                    Toolbar toolbar = root.findViewById(R.id.toolbar);
                                                                                                                                                                                                                                                                                    if (toolbar != null) {
                                                                                                                                                                                                                                                                                        missingId = R.id.tvBackgroundColor;
                                                                                                                                                                                                                                                                                        CircularTextView tvBackgroundColor = root.findViewById(R.id.tvBackgroundColor);
                                                                                                                                                                                                                                                                                        if (tvBackgroundColor != null) {
                                                                                                                                                                                                                                                                                            missingId = R.id.tvBatteryColor;
                                                                                                                                                                                                                                                                                            CircularTextView tvBatteryColor = root.findViewById(R.id.tvBatteryColor);
                                                                                                                                                                                                                                                                                            if (tvBatteryColor != null) {
                                                                                                                                                                                                                                                                                                missingId = R.id.tvBatteryLevelColor;
                                                                                                                                                                                                                                                                                                CircularTextView tvBatteryLevelColor = root.findViewById(R.id.tvBatteryLevelColor);
                                                                                                                                                                                                                                                                                                if (tvBatteryLevelColor != null) {
                                                                                                                                                                                                                                                                                                    missingId = R.id.tvDateColor;
                                                                                                                                                                                                                                                                                                    CircularTextView tvDateColor = root.findViewById(R.id.tvDateColor);
                                                                                                                                                                                                                                                                                                    if (tvDateColor != null) {
                                                                                                                                                                                                                                                                                                        missingId = R.id.tvDialerNumberColor;
                                                                                                                                                                                                                                                                                                        CircularTextView tvDialerNumberColor = root.findViewById(R.id.tvDialerNumberColor);
                                                                                                                                                                                                                                                                                                        if (tvDialerNumberColor != null) {
                                                                                                                                                                                                                                                                                                            missingId = R.id.tvDigitalClockColor;
                                                                                                                                                                                                                                                                                                            CircularTextView tvDigitalClockColor = root.findViewById(R.id.tvDigitalClockColor);
                                                                                                                                                                                                                                                                                                            if (tvDigitalClockColor != null) {
                                                                                                                                                                                                                                                                                                                missingId = R.id.tvLabelColor;
                                                                                                                                                                                                                                                                                                                CircularTextView tvLabelColor = root.findViewById(R.id.tvLabelColor);
                                                                                                                                                                                                                                                                                                                if (tvLabelColor != null) {
                                                                                                                                                                                                                                                                                                                    missingId = R.id.tvMinuteHourColor;
                                                                                                                                                                                                                                                                                                                    CircularTextView tvMinuteHourColor = root.findViewById(R.id.tvMinuteHourColor);
                                                                                                                                                                                                                                                                                                                    if (tvMinuteHourColor != null) {
                                                                                                                                                                                                                                                                                                                        missingId = R.id.tvSecondColor;
                                                                                                                                                                                                                                                                                                                        CircularTextView tvSecondColor = root.findViewById(R.id.tvSecondColor);
                                                                                                                                                                                                                                                                                                                        if (tvSecondColor != null) {
                                                                                                                                                                                                                                                                                                                            // Reached only when every lookup succeeded. The root
                                                                                                                                                                                                                                                                                                                            // is cast to LinearLayoutCompat, so the layout's top
                                                                                                                                                                                                                                                                                                                            // element must be that type. The argument order must
                                                                                                                                                                                                                                                                                                                            // match the DialogSettingsBinding constructor
                                                                                                                                                                                                                                                                                                                            // exactly. Many arguments share a type, so a swapped
                                                                                                                                                                                                                                                                                                                            // pair would still compile and wire the wrong views.
                                                                                                                                                                                                                                                                                                                            return new DialogSettingsBinding((LinearLayoutCompat) root, batteryGroup, btnBackGroundColor, btnBackgroundImage, btnBatteryColor, btnBatteryLevelColor, btnClockAlignAndSize, btnClockHandStyle, btnClockLanguage, btnContactUs, btnDateColor, btnDialerNumberColor, btnDigitalClockColor, btnFeedback, btnLabelColor, btnMinuteHourColor, btnResetDefault, btnSecondColor, btnSetAlarm, btnShareOnSocialMedia, btnSpeakTimeBetween, btnUpgradeToPro, ckDigitalClock, ckShowDate, ckbDialerNumberShow, ckbHideSlideToUnlockLabel, ckbInterval10minute, ckbInterval15minute, ckbInterval1hour, ckbInterval20minute, ckbInterval25minute, ckbInterval30minute, ckbInterval45minute, ckbInterval50minute, ckbInterval5minute, ckbShowBattery, ckbShowHandMarker, ckbShowSecond, ckbShowTailHand, ckbSpeakTime, ckbSpeakTimePeriodically, edtLabel, frNativeOne, ivCurrentPlanet, llScreenSaverClock, llSpeakTimeInterval, rb12hr, rb24hr, rbShowOnLock, rbShowOnUnLock, rgFont, rgScreenSaver, rgSpeakTimeFormat, sbSize, toolbar, tvBackgroundColor, tvBatteryColor, tvBatteryLevelColor, tvDateColor, tvDialerNumberColor, tvDigitalClockColor, tvLabelColor, tvMinuteHourColor, tvSecondColor);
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
        // Reached only when a lookup above returned null. At that point missingId still holds the id of
        // the first missing view.
        String resourceName = root.getResources().getResourceName(missingId);

        // The message joins the fixed prefix with the full resource name, in the package:id/name
        // form that getResourceName returns, so a crash report identifies exactly which view was
        // absent.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Registers this fragment as the shared listener for clicks, checkbox changes, radio-group
     * changes and seek-bar moves, and each handler dispatches on the source view's id. Every
     * control registered here needs a branch in the matching handler. A click with no branch does
     * nothing, and a checked change with no branch writes nothing but still runs
     * notifySettingsChanged.
     */
    @Override
    public final void setupListeners() {
        DialogSettingsBinding binding = viewBinding;
        // Toolbar menu items go to a FragmentAction built with 23 and this fragment, not to
        // onClick.
        binding.toolbar.setOnMenuItemClickListener(new FragmentAction(23, this));
        DialogSettingsBinding binding2 = viewBinding;
        // Seek-bar moves arrive in onProgressChanged; the start and stop tracking callbacks have
        // empty bodies.
        binding2.sbSize.setOnSeekBarChangeListener(this);
        DialogSettingsBinding binding3 = viewBinding;
        // The screen-saver, speak-format and font groups share one RadioGroup handler, which tells
        // them apart by the group's id.
        binding3.rgScreenSaver.setOnCheckedChangeListener(this);
        DialogSettingsBinding binding4 = viewBinding;
        // Every button registered from here goes to onClick, which tests ids in a fixed nested
        // order. A button whose id is not tested there does nothing when pressed.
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
        // Checkboxes go to the CompoundButton overload of onCheckedChanged. Java picks that
        // overload from the listener interface, so it never collides with the RadioGroup overload.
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
        // The label field is watched by a LabelWatcher given this fragment, so typed label text
        // goes through that watcher and not through the callbacks in this class.
        binding42.edtLabel.addTextChangedListener(new LabelWatcher(this));
        DialogSettingsBinding binding43 = viewBinding;
        binding43.btnBatteryColor.setOnClickListener(this);
        DialogSettingsBinding binding44 = viewBinding;
        binding44.btnBatteryLevelColor.setOnClickListener(this);
        DialogSettingsBinding binding45 = viewBinding;
        binding45.ckbShowBattery.setOnCheckedChangeListener(this);
    }

    /**
     * Touch start and stop need no work because every progress step is already saved in
     * onProgressChanged.
     */
    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Saves every progress change whether fromUser is true or not. A setProgress call made while
     * this listener is registered therefore also writes and broadcasts. Example: progress 30
     * stores clock size 80. applySavedSettings reverses the offset, so a stored 120 shows as
     * progress 70.
     */
    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // A fresh editor is taken for each change, so dragging the bar produces one write, one
        // reload and one event per progress step.
        SettingsStore settingsStore = getCommonRepository().settingsStore;
        SharedPreferences.Editor edit = settingsStore.preferences.edit();

        // the seek bar starts at a clock size of 50
        edit.putInt(settingsStore.keyClockSize, progress + 50);
        // apply updates the in-memory preferences at once and writes to disk in the background.
        // The loadSettings call inside notifySettingsChanged therefore already reads the new size.
        edit.apply();
        notifySettingsChanged();
    }

    /**
     * Empty: a value selected through OnValueSelectedListener changes nothing in this fragment.
     */
    @Override
    public final void onValueSelected(int value) {

    }

    /**
     * Handles the three registered radio groups by id. Each branch reads the checked button from
     * the binding rather than from checkedId, then stores one value; the final notify runs in
     * every case.
     */
    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        Integer groupId = null;

        // A null group leaves groupId null. No branch matches it, so only notifySettingsChanged
        // runs.
        if (radioGroup != null)
            groupId = radioGroup.getId();
        // speak12Hour starts true and is cleared only when the format group's checked button is
        // not rb12hr. It is read only in the format branch.
        boolean speak12Hour = true;
        if (groupId == null || groupId.intValue() != R.id.rgScreenSaver) {
            if (groupId == null || groupId.intValue() != R.id.rgSpeakTimeFormat) {
                if (groupId != null) {
                    // Font branch. The stored value is the position of the checked button among
                    // rgFont's children. updateViews uses that same index to pick a typeface, and
                    // applySavedSettings uses it to re-check the button.
                    if (groupId.intValue() == R.id.rgFont) {
                        DialogSettingsBinding binding = viewBinding;
                        DialogSettingsBinding binding2 = viewBinding;
                        DialogSettingsBinding binding3 = viewBinding;
                        // The three reads chain the checked id, the checked view and its child
                        // index. With no button checked the id is -1, findViewById returns null
                        // and indexOfChild returns -1, and -1 is then stored as the font style.
                        int checkedRadioButtonId = binding3.rgFont.getCheckedRadioButtonId();
                        View checkedButton = binding2.rgFont.findViewById(checkedRadioButtonId);
                        // Example: with the third child checked, indexOfChild returns 2 and 2 is
                        // saved. The index counts every child, so a non-button child placed before
                        // a button shifts that button's stored number.
                        int indexOfChild = binding.rgFont.indexOfChild(checkedButton);
                        SettingsStore settingsStore = getCommonRepository().settingsStore;
                        SharedPreferences.Editor editor = settingsStore.preferences.edit();
                        editor.putInt(settingsStore.keyFontStyle, indexOfChild);
                        editor.apply();
                    }
                }
            } else {
                DialogSettingsBinding binding4 = viewBinding;
                // Any checked button other than rb12hr, including none at all, stores false, which
                // selects rb24hr on the next applySavedSettings.
                if (binding4.rgSpeakTimeFormat.getCheckedRadioButtonId() != R.id.rb12hr)
                    speak12Hour = false;
                SettingsStore settingsStore = getCommonRepository().settingsStore;
                SharedPreferences.Editor editor = settingsStore.preferences.edit();
                editor.putBoolean(settingsStore.keySpeak12Hour, speak12Hour);
                editor.apply();
            }
        } else {
            DialogSettingsBinding binding5 = viewBinding;
            // Screen-saver branch. rbShowOnLock stores mode 1, and every other state,
            // rbShowOnUnLock or nothing checked, stores mode 2. updateViews and applySavedSettings
            // map 1 back to rbShowOnLock and any other value to rbShowOnUnLock.
            if (binding5.rgScreenSaver.getCheckedRadioButtonId() == R.id.rbShowOnLock) {
                SettingsStore settingsStore = getCommonRepository().settingsStore;
                SharedPreferences.Editor editor = settingsStore.preferences.edit();
                editor.putInt(settingsStore.keyScreenSaverMode, 1);
                editor.apply();
            } else {
                SettingsStore settingsStore = getCommonRepository().settingsStore;
                SharedPreferences.Editor editor = settingsStore.preferences.edit();
                editor.putInt(settingsStore.keyScreenSaverMode, 2);
                editor.apply();
            }
        }
        // Runs on every call, even when the group matched no branch and nothing was written, so
        // each radio change reloads clockSettings and posts SETTINGS_CHANGED.
        notifySettingsChanged();
    }

    /**
     * Opens a color picker seeded with the color seedColor. The value actionIndex picks which setting the OK action
     * writes through FragmentAction, for example 1 for background and 9 for battery. Only slot 0
     * of initialColors is filled here.
     */
    public final void showColorPicker(int actionIndex, int seedColor) {
        // requireActivity throws IllegalStateException when the fragment is detached, so the
        // picker can open only while attached. The builder is bound to that activity.
        FragmentActivity activity = requireActivity();
        ColorDialogBuilder colorDialogBuilder = new ColorDialogBuilder(activity);
        // The title is a fixed string resource set on the inner dialogBuilder, and the same
        // builder later creates the dialog.
        String title = getString(R.string.cheese_color4);
        DialogBuilder dialogBuilder = colorDialogBuilder.dialogBuilder;
        dialogBuilder.setTitle(title);
        Integer initialColor = seedColor;
        // colors refers to the same array object as the builder's initialColors field, so writing
        // slot 0 here changes what the wheel and sliders are given below.
        Integer[] colors = colorDialogBuilder.initialColors;
        // alphaColorCount and startOffset belong to the alpha-slider loop. startOffset's starting
        // value of 0 also seeds the wheel and lightness loops, so an array whose slot 0 were null
        // would yield index 0.
        int alphaColorCount = 0;
        Integer startOffset = 0;
        // seedColor is boxed into slot 0, so slot 0 is non-null and each index loop below runs at
        // least once.
        colors[0] = initialColor;
        // The renderer returned by getRenderer(2) draws the wheel, and the density of 12 is handed
        // to the wheel unchanged.
        ColorRenderer renderer = ViewSupport.getRenderer(2);
        ColorWheelView colorWheel = colorDialogBuilder.colorWheel;
        colorWheel.setRenderer(renderer);
        colorWheel.setDensity(12);
        // The listener is appended to the wheel's colorChangedListeners list, next to any
        // listeners the builder registered itself.
        colorWheel.colorChangedListeners.add(new ColorChangeListener());
        String ok = getString(R.string.ok);
        // The FragmentAction carries actionIndex back to this fragment, and the click listener
        // pairs it with the builder so the OK press can pass on the picked color. onClick calls
        // this method with 1 to 7, 9 and 10, one index for each color setting.
        FragmentAction colorAction = new FragmentAction(actionIndex, this);
        dialogBuilder.setPositiveButton(ok, new ColorDialogClickListener(colorDialogBuilder, colorAction));
        // Cancel gets a DialogDismissListener built with 0, and no FragmentAction is attached to
        // it.
        dialogBuilder.setNegativeButton(getString(R.string.cancel), new DialogDismissListener(0));
        // The context stored in the builder's params sizes and creates both sliders, so they share
        // the dialog's activity context.
        Context context = dialogBuilder.params.context;

        // the selected color sits at half the count of leading non-null colors
        Integer selection = startOffset;
        // Trace: only slot 0 is filled, so the loop runs once, colorCount becomes 1 and selection
        // is 1 / 2 = 0. Three filled slots would give 3 / 2 = 1, the middle one. The loop stops at
        // the first null or at the end of the array.
        int colorCount = 0;
        while (colorCount < colors.length && colors[colorCount] != null) {
            colorCount++;
            selection = colorCount / 2;
        }
        // Unboxing cannot meet null here, because selection starts at 0 and each loop step assigns
        // an int quotient.
        int selectionIndex = selection;
        colorWheel.initialColors = colors;
        colorWheel.colorSelection = selectionIndex;
        // With slot 0 selected, selectedColor is seedColor. setInitialColor receives it with true
        // as its second argument, and it would receive -1 only if the slot were null.
        Integer selectedColor = colors[selectionIndex];
        int fallbackColor = -1;
        colorWheel.setInitialColor(selectedColor == null ? -1 : selectedColor, true);
        // Both sliders span the full width and take their height in pixels from
        // default_slider_height, converted by dimensionPx with the builder's context.
        LinearLayout.LayoutParams lightnessParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ColorDialogBuilder.dimensionPx(context, R.dimen.default_slider_height));
        (colorDialogBuilder.lightnessSlider = new LightnessBar(context)).setLayoutParams(lightnessParams);
        ViewGroup pickerContainer = colorDialogBuilder.pickerContainer;
        pickerContainer.addView(colorDialogBuilder.lightnessSlider);
        // Linking the slider lets the wheel drive it. The slider's own starting color is set
        // separately, from the same array slot.
        colorWheel.setLightnessSlider(colorDialogBuilder.lightnessSlider);
        LightnessBar lightnessSlider = colorDialogBuilder.lightnessSlider;
        // Repeats the wheel loop's index computation over the same array, so the lightness bar
        // starts on the same slot as the wheel, here slot 0.
        Integer lightnessOffset = startOffset;
        int lightnessColorCount = 0;
        while (lightnessColorCount < colors.length && colors[lightnessColorCount] != null) {
            lightnessColorCount++;
            lightnessOffset = lightnessColorCount / 2;
        }
        // colors at lightnessOffset is unboxed with intValue. That slot holds seedColor, so the
        // lightness bar starts from the dialog's seed color.
        lightnessSlider.setColor(lightnessOffset == null ? -1 : colors[lightnessOffset.intValue()].intValue());
        LinearLayout.LayoutParams alphaParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ColorDialogBuilder.dimensionPx(context, R.dimen.default_slider_height));
        (colorDialogBuilder.alphaSlider = new AlphaBar(context)).setLayoutParams(alphaParams);
        pickerContainer.addView(colorDialogBuilder.alphaSlider);
        // The alpha bar is created, sized, added and linked exactly like the lightness bar, then
        // seeded below.
        colorWheel.setAlphaSlider(colorDialogBuilder.alphaSlider);
        AlphaBar alphaSlider = colorDialogBuilder.alphaSlider;
        // The alpha slider uses the same index again. It reuses alphaColorCount and startOffset, so those
        // variables must not be read after this loop expecting their starting values.
        while (alphaColorCount < colors.length && colors[alphaColorCount] != null) {
            // One pass sets alphaColorCount to 1 and startOffset to 1 / 2 = 0, so the alpha bar
            // also starts on seedColor.
            alphaColorCount++;
            startOffset = alphaColorCount / 2;
        }
        alphaSlider.setColor(startOffset != null ? colors[startOffset.intValue()].intValue() : fallbackColor);
        // create builds the AlertDialog from the configured builder and show displays it
        // immediately. No reference is kept, so closing is left to the dialog's buttons.
        dialogBuilder.create().show();
    }

    /**
     * Handles every registered checkbox by id. Most branches store isChecked under one boolean
     * key. Two do more: ckbSpeakTimePeriodically also toggles the interval panel, reloads settings
     * and reschedules speech, and ckbShowBattery also toggles batteryGroup. An unknown or null
     * source writes nothing but still reaches notifySettingsChanged.
     */
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        Integer buttonId = null;

        // A null button leaves buttonId null, every test then fails, and no key is written.
        if (compoundButton != null)
            buttonId = compoundButton.getId();

        // Each level tests one id and falls through to the next on a mismatch. Because ids are
        // distinct, the order of the tests does not change any result. A new checkbox needs its
        // own level; otherwise its changes only trigger the reload at the end.
        if (buttonId == null || buttonId.intValue() != R.id.ckbDialerNumberShow) {
            if (buttonId == null || buttonId.intValue() != R.id.ckbSpeakTime) {
                if (buttonId == null || buttonId.intValue() != R.id.ckbSpeakTimePeriodically) {
                    if (buttonId == null || buttonId.intValue() != R.id.ckbInterval5minute) {
                        if (buttonId == null || buttonId.intValue() != R.id.ckbInterval10minute) {
                            if (buttonId == null || buttonId.intValue() != R.id.ckbInterval15minute) {
                                if (buttonId == null || buttonId.intValue() != R.id.ckbInterval20minute) {
                                    if (buttonId == null || buttonId.intValue() != R.id.ckbInterval25minute) {
                                        if (buttonId == null || buttonId.intValue() != R.id.ckbInterval30minute) {
                                            if (buttonId == null || buttonId.intValue() != R.id.ckbInterval45minute) {
                                                if (buttonId == null || buttonId.intValue() != R.id.ckbInterval50minute) {
                                                    if (buttonId == null || buttonId.intValue() != R.id.ckbInterval1hour) {
                                                        if (buttonId == null || buttonId.intValue() != R.id.ckbShowSecond) {
                                                            if (buttonId == null || buttonId.intValue() != R.id.ckbShowTailHand) {
                                                                if (buttonId == null || buttonId.intValue() != R.id.ckbShowHandMarker) {
                                                                    if (buttonId == null || buttonId.intValue() != R.id.ckDigitalClock) {
                                                                        if (buttonId == null || buttonId.intValue() != R.id.ckShowDate) {
                                                                            if (buttonId == null || buttonId.intValue() != R.id.ckbHideSlideToUnlockLabel) {
                                                                                if (buttonId != null) {
                                                                                    // Show-battery branch. The flag is saved and
                                                                                    // batteryGroup is shown or hidden at once, matching
                                                                                    // what applySavedSettings does from the stored
                                                                                    // value.
                                                                                    if (buttonId.intValue() == R.id.ckbShowBattery) {
                                                                                        SettingsStore settingsStore = getCommonRepository().settingsStore;
                                                                                        SharedPreferences.Editor editor = settingsStore.preferences.edit();
                                                                                        editor.putBoolean(settingsStore.keyShowBattery, isChecked);
                                                                                        editor.apply();
                                                                                        DialogSettingsBinding binding = viewBinding;
                                                                                        Group batteryGroup = binding.batteryGroup;
                                                                                        // A constraint Group applies its visibility to every
                                                                                        // view it references, so all of those views appear
                                                                                        // or disappear together.
                                                                                        batteryGroup.setVisibility(!isChecked ? View.GONE : View.VISIBLE);
                                                                                    }
                                                                                }
                                                                            } else {
                                                                                // The hide-slide-label flag written here is the one
                                                                                // updateViews reads from clockSettings into
                                                                                // ckbHideSlideToUnlockLabel.
                                                                                SettingsStore settingsStore = getCommonRepository().settingsStore;
                                                                                SharedPreferences.Editor editor = settingsStore.preferences.edit();
                                                                                editor.putBoolean(settingsStore.keyHideSlideToUnlockLabel, isChecked);
                                                                                editor.apply();
                                                                            }
                                                                        } else {
                                                                            SettingsStore settingsStore = getCommonRepository().settingsStore;
                                                                            SharedPreferences.Editor editor = settingsStore.preferences.edit();
                                                                            editor.putBoolean(settingsStore.keyShowDate, isChecked);
                                                                            editor.apply();
                                                                        }
                                                                    } else {
                                                                        SettingsStore settingsStore = getCommonRepository().settingsStore;
                                                                        SharedPreferences.Editor editor = settingsStore.preferences.edit();
                                                                        editor.putBoolean(settingsStore.keyShowDigitalClock, isChecked);
                                                                        editor.apply();
                                                                    }
                                                                } else {
                                                                    SettingsStore settingsStore = getCommonRepository().settingsStore;
                                                                    SharedPreferences.Editor editor = settingsStore.preferences.edit();
                                                                    editor.putBoolean(settingsStore.keyShowHandMarker, isChecked);
                                                                    editor.apply();
                                                                }
                                                            } else {
                                                                SettingsStore settingsStore = getCommonRepository().settingsStore;
                                                                SharedPreferences.Editor editor = settingsStore.preferences.edit();
                                                                editor.putBoolean(settingsStore.keyShowTailHand, isChecked);
                                                                editor.apply();
                                                            }
                                                        } else {
                                                            SettingsStore settingsStore = getCommonRepository().settingsStore;
                                                            SharedPreferences.Editor editor = settingsStore.preferences.edit();
                                                            editor.putBoolean(settingsStore.keyShowSecond, isChecked);
                                                            editor.apply();
                                                        }
                                                    } else {
                                                        // Each interval checkbox has its own boolean key, so
                                                        // several intervals can be on at the same time, and
                                                        // nothing here makes them exclusive.
                                                        SettingsStore settingsStore = getCommonRepository().settingsStore;
                                                        SharedPreferences.Editor editor = settingsStore.preferences.edit();
                                                        editor.putBoolean(settingsStore.keyInterval1Hour, isChecked);
                                                        editor.apply();
                                                    }
                                                } else {
                                                    SettingsStore settingsStore = getCommonRepository().settingsStore;
                                                    SharedPreferences.Editor editor = settingsStore.preferences.edit();
                                                    editor.putBoolean(settingsStore.keyInterval50Minutes, isChecked);
                                                    editor.apply();
                                                }
                                            } else {
                                                SettingsStore settingsStore = getCommonRepository().settingsStore;
                                                SharedPreferences.Editor editor = settingsStore.preferences.edit();
                                                editor.putBoolean(settingsStore.keyInterval45Minutes, isChecked);
                                                editor.apply();
                                            }
                                        } else {
                                            SettingsStore settingsStore = getCommonRepository().settingsStore;
                                            SharedPreferences.Editor editor = settingsStore.preferences.edit();
                                            editor.putBoolean(settingsStore.keyInterval30Minutes, isChecked);
                                            editor.apply();
                                        }
                                    } else {
                                        SettingsStore settingsStore = getCommonRepository().settingsStore;
                                        SharedPreferences.Editor editor = settingsStore.preferences.edit();
                                        editor.putBoolean(settingsStore.keyInterval25Minutes, isChecked);
                                        editor.apply();
                                    }
                                } else {
                                    SettingsStore settingsStore = getCommonRepository().settingsStore;
                                    SharedPreferences.Editor editor = settingsStore.preferences.edit();
                                    editor.putBoolean(settingsStore.keyInterval20Minutes, isChecked);
                                    editor.apply();
                                }
                            } else {
                                SettingsStore settingsStore = getCommonRepository().settingsStore;
                                SharedPreferences.Editor editor = settingsStore.preferences.edit();
                                editor.putBoolean(settingsStore.keyInterval15Minutes, isChecked);
                                editor.apply();
                            }
                        } else {
                            SettingsStore settingsStore = getCommonRepository().settingsStore;
                            SharedPreferences.Editor editor = settingsStore.preferences.edit();
                            editor.putBoolean(settingsStore.keyInterval10Minutes, isChecked);
                            editor.apply();
                        }
                    } else {
                        // Example: ticking the five-minute box stores true under
                        // keyInterval5Minutes alone, and the other interval flags keep their
                        // stored values.
                        SettingsStore settingsStore = getCommonRepository().settingsStore;
                        SharedPreferences.Editor editor = settingsStore.preferences.edit();
                        editor.putBoolean(settingsStore.keyInterval5Minutes, isChecked);
                        editor.apply();
                    }
                } else {
                    // Periodic-speech branch. The interval panel shows only while the box is
                    // ticked, the same rule applySavedSettings applies on restore.
                    DialogSettingsBinding binding2 = viewBinding;
                    LinearLayoutCompat intervalLayout = binding2.llSpeakTimeInterval;

                    intervalLayout.setVisibility(!isChecked ? View.GONE : View.VISIBLE);
                    SettingsStore settingsStore = getCommonRepository().settingsStore;
                    SharedPreferences.Editor editor = settingsStore.preferences.edit();
                    editor.putBoolean(settingsStore.keySpeakTimePeriodically, isChecked);
                    editor.apply();
                    // loadSettings runs before scheduling, so anything scheduleSpeakTime reads
                    // from clockSettings already includes the new flag. notifySettingsChanged
                    // below reloads once more.
                    getCommonRepository().clockSettings.loadSettings();
                    // scheduleSpeakTime receives the activity, and requireActivity throws if this
                    // change arrives while the fragment is detached.
                    ScreenUtils.scheduleSpeakTime(requireActivity());
                }
            } else {
                // The plain speak-time flag is only saved. Unlike the periodic flag, it is not
                // reloaded or rescheduled before the final notify.
                SettingsStore settingsStore = getCommonRepository().settingsStore;
                SharedPreferences.Editor editor = settingsStore.preferences.edit();
                editor.putBoolean(settingsStore.keySpeakTime, isChecked);
                editor.apply();
            }
        } else {
            // Dialer-number flag branch, the first id tested in the chain.
            SettingsStore settingsStore = getCommonRepository().settingsStore;
            SharedPreferences.Editor editor = settingsStore.preferences.edit();
            editor.putBoolean(settingsStore.keyShowDialerNumber, isChecked);
            editor.apply();
        }
        // Always reached after the branch chain, so every checkbox change, matched or not, reloads
        // clockSettings and posts SETTINGS_CHANGED.
        notifySettingsChanged();
    }

    /**
     * Dispatches clicks by view id through a nested if-else chain. Color buttons map to
     * showColorPicker indexes: background 1, dialer numbers 2, seconds 3, minute and hour 4, label
     * 5, digital clock 6, date 7, battery 9 and battery level 10. The other buttons open dialogs,
     * activities or intents, and most branches that start outside apps catch every Throwable and
     * return quietly.
     */
    @Override
    public final void onClick(View view) {
        // A null view leaves viewId null, which matches no branch, so the click does nothing.
        Integer viewId;
        if (view != null)
            viewId = view.getId();
        else
            viewId = null;
        if (viewId == null || viewId.intValue() != R.id.btnBackgroundImage) {
            if (viewId == null || viewId.intValue() != R.id.btnClockAlignAndSize) {
                if (viewId == null || viewId.intValue() != R.id.btnClockHandStyle) {
                    // Set-alarm branch. It scans the installed packages for the one named by the
                    // alarm string resource and launches it; if none matches, it opens a store
                    // page instead.
                    if (viewId != null && viewId.intValue() == R.id.btnSetAlarm) {
                        // opens the clock app when installed, otherwise its store page
                        String alarmPackage = getString(R.string.alarm);
                        // Only the package names are compared, against the R.string.alarm package.
                        List<PackageInfo> installedPackages = requireActivity().getPackageManager().getInstalledPackages(PackageManager.GET_ACTIVITIES);
                        // The loop walks the list until it finds a match. installed ends true on
                        // the first package whose name equals alarmPackage and false when the
                        // iterator runs out, so an empty list gives false.
                        Iterator<PackageInfo> packageIterator = installedPackages.iterator();
                        boolean installed;
                        while (true) {
                            if (packageIterator.hasNext()) {
                                PackageInfo packageInfo = packageIterator.next();
                                // A null entry compares as a null name, which never equals the
                                // non-null alarmPackage, so null entries are skipped.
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
                                        // The launch intent is looked up from the same resource
                                        // string. If the package has no launchable activity, the
                                        // result is null, nothing starts, and the method still
                                        // returns without trying the store.
                                        launchIntent = packageManager.getLaunchIntentForPackage(getString(R.string.alarm));
                                    }
                                }
                                if (launchIntent != null) {
                                    startActivity(launchIntent);
                                }
                                // This return inside the try means that once the package is found
                                // installed, the store path below is never tried, whether or not
                                // an activity started.
                                return;
                            } catch (Throwable th) {
                                // launch failures are ignored
                                return;
                            }
                        }
                        // Store path. marketFailed turns true only when starting the market scheme
                        // VIEW intent throws, for example when no installed app handles that
                        // scheme.
                        boolean marketFailed = false;
                        try {
                            Uri marketUri = Uri.parse("market://details?id=com.google.android.deskclock");
                            startActivity(new Intent("android.intent.action.VIEW", marketUri));
                        } catch (Throwable th) {
                            marketFailed = true;
                        }
                        // The fallback opens the same details page over https, so a device without
                        // a store app can show it in a browser.
                        if (marketFailed) {
                            Uri webUri = Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.deskclock");
                            startActivity(new Intent("android.intent.action.VIEW", webUri));
                        }
                        return;
                    } else if (viewId == null || viewId.intValue() != R.id.btnBatteryColor) {
                        if (viewId == null || viewId.intValue() != R.id.btnBatteryLevelColor) {
                            if (viewId == null || viewId.intValue() != R.id.btnBackGroundColor) {
                                if (viewId == null || viewId.intValue() != R.id.btnDialerNumberColor) {
                                    // Speak-time-between branch. It inflates dialog_timeselection
                                    // and checks its required views in the same chain style as
                                    // createBinding, so a missing view throws a
                                    // NullPointerException naming it.
                                    if (viewId != null && viewId.intValue() == R.id.btnSpeakTimeBetween) {
                                        FragmentActivity activity = requireActivity();
                                        DialogBuilder dialogBuilder = new DialogBuilder(activity);
                                        LayoutInflater layoutInflater = getLayoutInflater();
                                        // Inflated with a null parent, so the root's layout
                                        // attributes are dropped and its size comes from the
                                        // window attributes set below.
                                        View dialogView = layoutInflater.inflate(R.layout.dialog_timeselection, null);

                                        // missingId tracks the lookups exactly as in
                                        // createBinding. guideline, tvFromTitle and tvToTitle are
                                        // required but not kept in the binding.
                                        int missingId = R.id.btnCancel;
                                        MaterialButton btnCancel = dialogView.findViewById(R.id.btnCancel);

                                        if (btnCancel != null) {
                                            missingId = R.id.btnSave;
                                            MaterialButton btnSave = dialogView.findViewById(R.id.btnSave);
                                            if (btnSave != null) {
                                                missingId = R.id.guideline;

                                                if (((Guideline) dialogView.findViewById(R.id.guideline)) != null) {
                                                    missingId = R.id.timeSelectionView;
                                                    CircleAlarmTimerView circleAlarmTimerView = dialogView.findViewById(R.id.timeSelectionView);
                                                    if (circleAlarmTimerView != null) {
                                                        missingId = R.id.tvEndTime;
                                                        AppCompatTextView tvEndTime = dialogView.findViewById(R.id.tvEndTime);
                                                        if (tvEndTime != null) {
                                                            missingId = R.id.tvFromTitle;

                                                            if (((AppCompatTextView) dialogView.findViewById(R.id.tvFromTitle)) != null) {
                                                                missingId = R.id.tvStartTime;
                                                                AppCompatTextView tvStartTime = dialogView.findViewById(R.id.tvStartTime);
                                                                if (tvStartTime != null) {
                                                                    missingId = R.id.tvToTitle;

                                                                    if (((AppCompatTextView) dialogView.findViewById(R.id.tvToTitle)) != null) {
                                                                        // The root is cast to ConstraintLayout, so
                                                                        // dialog_timeselection must have that root type.
                                                                        ConstraintLayout layout = (ConstraintLayout) dialogView;
                                                                        DialogTimeSelectionBinding timeSelectionBinding = new DialogTimeSelectionBinding(layout, btnCancel, btnSave, circleAlarmTimerView, tvEndTime, tvStartTime);

                                                                        dialogBuilder.setView(layout);
                                                                        AlertDialog timeDialog = dialogBuilder.create();
                                                                        // Not cancelable, so back presses and outside
                                                                        // touches do not close it, which leaves its two
                                                                        // buttons as the way out.
                                                                        timeDialog.setCancelable(false);
                                                                        // The no-title feature must be
                                                                        // requested before the dialog is shown.
                                                                        timeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                                                        // copyFrom fills the fresh params from the window's
                                                                        // current attributes, so only width and height
                                                                        // differ when they are written back.
                                                                        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                                                                        Window window = timeDialog.getWindow();
                                                                        if (window != null) {
                                                                            layoutParams.copyFrom(window.getAttributes());
                                                                        }
                                                                        // The width and height match the parent, so
                                                                        // the time dialog fills the window. Its transparent
                                                                        // background lets the layout draw its own shape.
                                                                        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                                                                        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                                                                        // setAttributes applies the copied params with the
                                                                        // new size. Without a window, nothing is resized.
                                                                        if (window != null) {
                                                                            window.setAttributes(layoutParams);
                                                                        }
                                                                        Window window2 = timeDialog.getWindow();
                                                                        if (window2 != null) {
                                                                            window2.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                                                        }
                                                                        timeDialog.setCancelable(false);
                                                                        // TimeLabelUpdater receives the binding that holds
                                                                        // both time labels and is registered as the
                                                                        // selector's time-changed listener.
                                                                        circleAlarmTimerView.setOnTimeChangedListener(new TimeLabelUpdater(timeSelectionBinding));
                                                                        // The save listener is given the fragment, the
                                                                        // binding and the dialog, while the cancel listener
                                                                        // gets only the dialog and 0.
                                                                        btnSave.setOnClickListener(new TimeRangeSaveListener(this, timeSelectionBinding, timeDialog));
                                                                        btnCancel.setOnClickListener(new DialogCloseClickListener(timeDialog, 0));
                                                                        // show runs before the labels are filled. The texts
                                                                        // set next appear at once, because the views already
                                                                        // exist from inflation.
                                                                        timeDialog.show();
                                                                        // The labels start from the speakFromTime and
                                                                        // speakToTime values currently held in
                                                                        // clockSettings.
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
                                        // Reached only when a lookup failed, and missingId still
                                        // names the first absent view, as in createBinding.
                                        String resourceName = dialogView.getResources().getResourceName(missingId);

                                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                    } else if (viewId == null || viewId.intValue() != R.id.btnSecondColor) {
                                        if (viewId == null || viewId.intValue() != R.id.btnMinuteHourColor) {
                                            if (viewId == null || viewId.intValue() != R.id.btnLabelColor) {
                                                if (viewId == null || viewId.intValue() != R.id.btnDigitalClockColor) {
                                                    if (viewId == null || viewId.intValue() != R.id.btnDateColor) {
                                                        // Reset branch. It builds dialog_reset_clock with
                                                        // the same required-view checks, shows the reset
                                                        // message, and hands the confirmation to
                                                        // ResetConfirmListener.
                                                        if (viewId != null && viewId.intValue() == R.id.btnResetDefault) {
                                                            FragmentActivity activity = requireActivity();
                                                            DialogBuilder dialogBuilder = new DialogBuilder(activity);
                                                            LayoutInflater layoutInflater = getLayoutInflater();
                                                            View dialogView = layoutInflater.inflate(R.layout.dialog_reset_clock, null);

                                                            int missingId = R.id.btnResetNo;
                                                            MaterialButton btnResetNo = dialogView.findViewById(R.id.btnResetNo);
                                                            if (btnResetNo != null) {
                                                                missingId = R.id.btnResetYes;
                                                                MaterialButton btnResetYes = dialogView.findViewById(R.id.btnResetYes);
                                                                if (btnResetYes != null) {
                                                                    missingId = R.id.frResetAdview;
                                                                    // frResetAdview and guideline2 are checked for
                                                                    // presence only and are not kept.
                                                                    if (((FrameLayout) dialogView.findViewById(R.id.frResetAdview)) != null) {
                                                                        missingId = R.id.guideline2;
                                                                        if (((Guideline) dialogView.findViewById(R.id.guideline2)) != null) {
                                                                            missingId = R.id.tvMessage;
                                                                            AppCompatTextView tvMessage = dialogView.findViewById(R.id.tvMessage);
                                                                            if (tvMessage != null) {
                                                                                dialogBuilder.setView((ConstraintLayout) dialogView);
                                                                                AlertDialog resetDialog = dialogBuilder.create();
                                                                                // The no-title feature is requested after create but
                                                                                // before show, while a window feature can still be
                                                                                // requested.
                                                                                resetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                                                                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                                                                                Window window = resetDialog.getWindow();
                                                                                if (window != null) {
                                                                                    layoutParams.copyFrom(window.getAttributes());
                                                                                }
                                                                                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                                                                                // The height wraps the content, so the reset
                                                                                // dialog is full width but only as tall as its
                                                                                // content.
                                                                                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                                                                                if (window != null) {
                                                                                    window.setAttributes(layoutParams);
                                                                                }
                                                                                Window window2 = resetDialog.getWindow();
                                                                                if (window2 != null) {
                                                                                    window2.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                                                                }
                                                                                // Not cancelable, so the dialog closes only through
                                                                                // the yes or no listeners.
                                                                                resetDialog.setCancelable(false);
                                                                                tvMessage.setText(getString(R.string.msg_reset));
                                                                                // Yes receives this fragment and the dialog, while
                                                                                // No receives only the dialog and 1.
                                                                                btnResetYes.setOnClickListener(new ResetConfirmListener(this, resetDialog));
                                                                                btnResetNo.setOnClickListener(new DialogCloseClickListener(resetDialog, 1));
                                                                                resetDialog.show();
                                                                                return;
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                            String resourceName = dialogView.getResources().getResourceName(missingId);

                                                            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                                        }
                                                        // Upgrade is the final else of this test. The inner
                                                        // branches handle feedback, contact, share and
                                                        // language, in that order.
                                                        if (viewId == null || viewId.intValue() != R.id.btnUpgradeToPro) {
                                                            // Feedback branch. It builds a mail with the
                                                            // feedback subject and a body made of the email_body
                                                            // text followed by device details.
                                                            if (viewId != null && viewId.intValue() == R.id.btnFeedback) {
                                                                try {
                                                                    String emailBody = getString(R.string.email_body);
                                                                    String model = "Model :" + Build.MODEL;
                                                                    String manufacturer = "MANUFACTURER :" + Build.MANUFACTURER;
                                                                    String brand = "BRAND :" + Build.BRAND;
                                                                    String sdkInt = "SDK_INT :" + Build.VERSION.SDK_INT;
                                                                    String release = "RELEASE :" + Build.VERSION.RELEASE;
                                                                    // SENDTO with data from contact_mailto limits
                                                                    // handlers to mail apps. The recipient also goes
                                                                    // into EXTRA_EMAIL as a one-element array, the form
                                                                    // that extra takes.
                                                                    Intent mailIntent = new Intent("android.intent.action.SENDTO");
                                                                    String mailto = getString(R.string.contact_mailto);
                                                                    mailIntent.setData(Uri.parse(mailto));
                                                                    String mailAddress = getString(R.string.contact_email);
                                                                    mailIntent.putExtra("android.intent.extra.EMAIL", new String[]{mailAddress});
                                                                    String feedbackSubject = getString(R.string.feedback_subject);
                                                                    mailIntent.putExtra("android.intent.extra.SUBJECT", feedbackSubject);
                                                                    // Example body: the email_body text, four blank
                                                                    // lines, then one line each for model, manufacturer,
                                                                    // brand, SDK level and release, ending with the
                                                                    // fixed VERSION_CODE line.
                                                                    StringBuilder body = new StringBuilder();
                                                                    body.append(emailBody);
                                                                    body.append("\n\n\n\n\n");
                                                                    body.append(model);
                                                                    body.append("\n");
                                                                    body.append(manufacturer);
                                                                    body.append("\n");
                                                                    body.append(brand);
                                                                    body.append("\n");
                                                                    body.append(sdkInt);
                                                                    body.append("\n");
                                                                    body.append(release);
                                                                    // The version line is fixed text, not read from the
                                                                    // installed package at run time, so it reads the
                                                                    // same whatever build sends the mail.
                                                                    body.append("\nVERSION_CODE :32");
                                                                    mailIntent.putExtra("android.intent.extra.TEXT", body.toString());
                                                                    Context context = getContext();
                                                                    // A SENDTO mail intent is used only when some app
                                                                    // resolves it. Otherwise a plainType-text SEND chooser
                                                                    // goes out with the shorter feedback_body text and
                                                                    // no device details.
                                                                    if ((context != null ? mailIntent.resolveActivity(context.getPackageManager()) : null) != null) {
                                                                        startActivity(mailIntent);
                                                                        return;
                                                                    }
                                                                    // This fallback carries only the feedback_body text
                                                                    // and none of the device lines built above.
                                                                    Intent sendIntent = new Intent("android.intent.action.SEND");
                                                                    String plainType = getString(R.string.text_plain);
                                                                    sendIntent.setType(plainType);
                                                                    String sendAddress = getString(R.string.contact_email);
                                                                    sendIntent.putExtra("android.intent.extra.EMAIL", new String[]{sendAddress});
                                                                    String sendSubject = getString(R.string.feedback_subject);
                                                                    sendIntent.putExtra("android.intent.extra.SUBJECT", sendSubject);
                                                                    String feedbackBody = getString(R.string.feedback_body);
                                                                    sendIntent.putExtra("android.intent.extra.TEXT", feedbackBody);
                                                                    // createChooser wraps the SEND intent, so the user
                                                                    // picks an app under the send_email title each time
                                                                    // instead of a remembered default.
                                                                    startActivity(Intent.createChooser(sendIntent, getString(R.string.send_email)));
                                                                    return;
                                                                } catch (Throwable th) {
                                                                    // failures to open a mail app are ignored
                                                                    return;
                                                                }
                                                            }
                                                            // The contact branch is the else of this test, and
                                                            // share is the else of the next one.
                                                            if (viewId == null || viewId.intValue() != R.id.btnContactUs) {
                                                                if (viewId == null || viewId.intValue() != R.id.btnShareOnSocialMedia) {
                                                                    // Language branch. It shows a single-choice list of
                                                                    // clock_language entries with the stored language
                                                                    // checked, and the save button goes to
                                                                    // LanguageSaveListener.
                                                                    if (viewId != null && viewId.intValue() == R.id.btnClockLanguage) {
                                                                        CommonRepository repository = getCommonRepository();
                                                                        SettingsStore settingsStore = repository.settingsStore;
                                                                        // currentLanguage is read once, for the initial
                                                                        // check mark and for the save listener.
                                                                        // selectedLanguage is a separate mutable holder that
                                                                        // starts at the same value.
                                                                        int currentLanguage = settingsStore.getClockLanguage();
                                                                        // Ref.IntRef is a mutable int box. The same object
                                                                        // is passed to both the choice listener and the save
                                                                        // listener, so a value one writes into it is what
                                                                        // the other reads.
                                                                        Ref.IntRef selectedLanguage = new Ref.IntRef();
                                                                        selectedLanguage.element = settingsStore.getClockLanguage();
                                                                        String[] languages = getResources().getStringArray(R.array.clock_language);
                                                                        Context context = getContext();
                                                                        // Without a context, for example after detaching,
                                                                        // the click does nothing.
                                                                        if (context != null) {
                                                                            MaterialDialogBuilder materialDialogBuilder = new MaterialDialogBuilder(context);
                                                                            DialogParams dialogParams = materialDialogBuilder.params;
                                                                            dialogParams.title = dialogParams.context.getText(R.string.choose_language);
                                                                            // The builder is prepared after the title is written
                                                                            // and before the items are set. The buttons are then
                                                                            // set by writing params fields directly rather than
                                                                            // through setter methods.
                                                                            materialDialogBuilder.prepareMaterial();
                                                                            materialDialogBuilder.setSingleChoiceItems(languages, currentLanguage, new SingleChoiceListener(1, selectedLanguage));
                                                                            // The save listener is given the starting language,
                                                                            // the shared holder, the repository and this
                                                                            // fragment.
                                                                            LanguageSaveListener saveListener = new LanguageSaveListener(currentLanguage, selectedLanguage, repository, this);
                                                                            dialogParams.positiveText = dialogParams.context.getText(R.string.save);
                                                                            dialogParams.positiveListener = saveListener;
                                                                            // Cancel uses a DialogDismissListener built with 2.
                                                                            DialogDismissListener cancelListener = new DialogDismissListener(2);
                                                                            dialogParams.negativeText = dialogParams.context.getText(R.string.cancel);
                                                                            dialogParams.negativeListener = cancelListener;
                                                                            materialDialogBuilder.create().show();
                                                                        }
                                                                    }
                                                                } else {
                                                                    // Share branch. It sends a SEND intent typed with
                                                                    // the text_plain resource, whose text is the store
                                                                    // URL string followed by this app's package name.
                                                                    try {
                                                                        Intent shareIntent = new Intent("android.intent.action.SEND");
                                                                        shareIntent.setType(getString(R.string.text_plain));
                                                                        String storeUrl = getString(R.string.app_play_store_url);
                                                                        Context context = getContext();
                                                                        String packageName;
                                                                        if (context != null) {
                                                                            packageName = context.getPackageName();
                                                                        } else {
                                                                            packageName = null;
                                                                        }
                                                                        // The package name is appended directly with no
                                                                        // separator. With no context, the package part is
                                                                        // the empty string and the URL string is shared
                                                                        // alone.
                                                                        String shareText = storeUrl + (packageName == null ? "" : packageName);
                                                                        String appName = getString(R.string.app_name);
                                                                        shareIntent.putExtra("android.intent.extra.SUBJECT", appName);
                                                                        shareIntent.putExtra("android.intent.extra.TEXT", shareText);
                                                                        // A chooser titled with share_via lets the user pick
                                                                        // the target app. Any failure is caught by the
                                                                        // surrounding try.
                                                                        startActivity(Intent.createChooser(shareIntent, getString(R.string.share_via)));
                                                                    } catch (Throwable th) {
                                                                        // sharing failures are ignored
                                                                    }
                                                                }
                                                            } else {
                                                                // Contact branch. It sends the same mail as the
                                                                // feedback branch but with email_subject, and its
                                                                // fallback SEND carries email_body instead of
                                                                // feedback_body.
                                                                try {
                                                                    String emailBody = getString(R.string.email_body);
                                                                    String model = "Model :" + Build.MODEL;
                                                                    String manufacturer = "MANUFACTURER :" + Build.MANUFACTURER;
                                                                    String brand = "BRAND :" + Build.BRAND;
                                                                    String sdkInt = "SDK_INT :" + Build.VERSION.SDK_INT;
                                                                    String release = "RELEASE :" + Build.VERSION.RELEASE;
                                                                    Intent mailIntent = new Intent("android.intent.action.SENDTO");
                                                                    String mailto = getString(R.string.contact_mailto);
                                                                    mailIntent.setData(Uri.parse(mailto));
                                                                    String mailAddress = getString(R.string.contact_email);
                                                                    mailIntent.putExtra("android.intent.extra.EMAIL", new String[]{mailAddress});
                                                                    String mailSubject = getString(R.string.email_subject);
                                                                    mailIntent.putExtra("android.intent.extra.SUBJECT", mailSubject);
                                                                    StringBuilder body = new StringBuilder();
                                                                    body.append(emailBody);
                                                                    body.append("\n\n\n\n\n");
                                                                    body.append(model);
                                                                    body.append("\n");
                                                                    body.append(manufacturer);
                                                                    body.append("\n");
                                                                    body.append(brand);
                                                                    body.append("\n");
                                                                    body.append(sdkInt);
                                                                    body.append("\n");
                                                                    body.append(release);
                                                                    body.append("\nVERSION_CODE :32");
                                                                    mailIntent.putExtra("android.intent.extra.TEXT", body.toString());
                                                                    Context context = getContext();
                                                                    // Resolution is checked against the package manager,
                                                                    // and a null context counts as unresolved, so it
                                                                    // takes the chooser path.
                                                                    if ((context != null ? mailIntent.resolveActivity(context.getPackageManager()) : null) != null) {
                                                                        startActivity(mailIntent);
                                                                    } else {
                                                                        Intent sendIntent = new Intent("android.intent.action.SEND");
                                                                        String plainType = getString(R.string.text_plain);
                                                                        sendIntent.setType(plainType);
                                                                        String sendAddress = getString(R.string.contact_email);
                                                                        sendIntent.putExtra("android.intent.extra.EMAIL", new String[]{sendAddress});
                                                                        String sendSubject = getString(R.string.email_subject);
                                                                        sendIntent.putExtra("android.intent.extra.SUBJECT", sendSubject);
                                                                        String sendBody = getString(R.string.email_body);
                                                                        sendIntent.putExtra("android.intent.extra.TEXT", sendBody);
                                                                        String sendEmail = getString(R.string.send_email);
                                                                        startActivity(Intent.createChooser(sendIntent, sendEmail));
                                                                    }
                                                                } catch (Throwable th) {
                                                                    // failures to open a mail app are ignored
                                                                }
                                                            }
                                                        } else {
                                                            // Upgrade branch. PurchaseDialog is given an
                                                            // UpgradeCallback bound to this fragment and shown
                                                            // in the activity's fragment manager, tagged with
                                                            // its simple class name. If the activity is gone,
                                                            // nothing is shown.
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
                        // Each color button reaches showColorPicker with its own index and the
                        // current color from clockSettings as the seed. For example, battery uses
                        // 9 with batteryColor, so the swatch and the picker start from the same
                        // value.
                        showColorPicker(9, getCommonRepository().clockSettings.batteryColor);
                    }
                } else {
                    // Hand-style branch. It shows a single-choice list from clock_hands with the
                    // current handStyle checked, and a Done button.
                    String[] handStyles = getResources().getStringArray(R.array.clock_hands);
                    FragmentActivity activity = requireActivity();
                    DialogBuilder handStyleBuilder = new DialogBuilder(activity);
                    handStyleBuilder.setTitle(getString(R.string.select_hand_style));
                    handStyleBuilder.prepare();
                    // Item choices go to a SingleChoiceListener built with 0 and this fragment.
                    // The language list builds the same class with 1 and the IntRef instead.
                    SingleChoiceListener listener = new SingleChoiceListener(0, this);
                    handStyleBuilder.setSingleChoiceItems(handStyles, getCommonRepository().clockSettings.handStyle, listener);
                    DialogDismissListener doneListener = new DialogDismissListener(1);
                    // Done uses a DialogDismissListener built with 1.
                    handStyleBuilder.setPositiveButton(getString(R.string.done), doneListener);
                    handStyleBuilder.create().show();
                }
            } else {
                // Align-and-size branch. It starts ChangePositionActivity and then dismisses this
                // dialog, so the dialog is no longer on screen when that activity finishes.
                FragmentActivity activity = requireActivity();
                startActivity(new Intent(activity, ChangePositionActivity.class));
                dismiss();
            }
        } else {

            // Background-image branch. It acts only when the host is MainActivity; with any other
            // host the click does nothing.
            MainActivity mainActivity = null;
            FragmentActivity activity = requireActivity();
            if (activity instanceof MainActivity) {
                mainActivity = (MainActivity) activity;
            }
            if (mainActivity != null) {
                // The task is stored in pendingCallback before the ad decision, so the activity
                // holds it in both outcomes.
                PendingTask pendingTask = new PendingTask(15, this);
                mainActivity.pendingCallback = pendingTask;
                // non-pro users see an interstitial first when one is ready
                if (!mainActivity.getCommonRepository().isPro() && mainActivity.getCommonRepository().adManager.isInterstitialReady()) {
                    // The interstitial is shown with 3 and the activity. The task is not run here
                    // and stays in pendingCallback.
                    mainActivity.getCommonRepository().adManager.showInterstitial(3, mainActivity);
                } else {
                    // Pro users, and users with no interstitial ready, run the task straight away.
                    pendingTask.run();
                }
            }
        }
    }

    /**
     * Returns the injected field without a null check. Before onAttach it returns null, and the
     * callers' field reads then throw.
     */
    public final CommonRepository getCommonRepository() {
        return this.commonRepository;
    }

    /**
     * Copies clockSettings into every control: font radio, size bar, screen-saver radios, planet
     * image, color swatches, checkboxes, speech format, label text, interval boxes and battery
     * group. Setting checked states or progress fires this fragment's listeners if they are
     * already registered. Those listeners write the same values back and call
     * notifySettingsChanged.
     */
    public final void applySavedSettings() {
        DialogSettingsBinding binding = viewBinding;
        // fontStyle is used as a child index. getChildAt returns null for an out-of-range index
        // such as -1, and then no button is checked.
        View child = binding.rgFont.getChildAt(getCommonRepository().clockSettings.fontStyle);
        AppCompatRadioButton fontButton = null;
        if ((child instanceof AppCompatRadioButton))
            fontButton = (AppCompatRadioButton) child;
        if (fontButton != null)
            fontButton.setChecked(true);
        DialogSettingsBinding binding2 = viewBinding;
        // Inverse of onProgressChanged: a stored size of 50 maps to progress 0 and 120 to 70. A
        // stored size below 50 gives a negative progress, which SeekBar clamps to its minimum.
        binding2.sbSize.setProgress(getCommonRepository().clockSettings.clockSize - 50);
        // Mode 1 checks rbShowOnLock and every other mode checks rbShowOnUnLock. RadioGroup.check
        // also clears the previously checked button.
        if (getCommonRepository().clockSettings.screenSaverMode == 1) {
            DialogSettingsBinding binding3 = viewBinding;
            binding3.rgScreenSaver.check(R.id.rbShowOnLock);
        } else {
            DialogSettingsBinding binding4 = viewBinding;
            binding4.rgScreenSaver.check(R.id.rbShowOnUnLock);
        }
        DialogSettingsBinding binding5 = viewBinding;
        // planetImage is a drawable resource id passed straight to setImageResource.
        binding5.ivCurrentPlanet.setImageResource(getCommonRepository().clockSettings.planetImage);
        DialogSettingsBinding binding6 = viewBinding;
        // Each swatch is a CircularTextView filled with one stored color. onClick seeds each
        // button's picker from the same field, so the swatch and the picker start out agreeing.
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
        LinearLayoutCompat intervalLayout = binding19.llSpeakTimeInterval;
        // The interval panel follows the periodic flag here, the same rule the checkbox branch
        // applies when that flag changes.
        intervalLayout.setVisibility(getCommonRepository().clockSettings.speakTimePeriodically ? View.VISIBLE : View.GONE);
        DialogSettingsBinding binding20 = viewBinding;
        // rb24hr is set from rb12hr's resulting state rather than from the settings, so exactly
        // one of the pair ends checked whatever speak12Hour holds.
        binding20.rb12hr.setChecked(getCommonRepository().clockSettings.speak12Hour);
        DialogSettingsBinding binding21 = viewBinding;
        AppCompatRadioButton button24Hour = binding21.rb24hr;
        DialogSettingsBinding binding22 = viewBinding;
        button24Hour.setChecked(!binding22.rb12hr.isChecked());
        DialogSettingsBinding binding23 = viewBinding;
        // setText restores the saved label. The LabelWatcher registered in setupListeners also
        // sees this change if it is already attached.
        binding23.edtLabel.setText(getCommonRepository().clockSettings.label);
        DialogSettingsBinding binding24 = viewBinding;
        // The cursor moves only when the trimmed label is non-empty, and it goes to the trimmed
        // length. A label without surrounding spaces, such as Home, puts it at the end, position
        // 4. With two leading spaces the text is six characters long, so position 4 falls between
        // o and m.
        if (StringsKt.trim((CharSequence) String.valueOf(binding24.edtLabel.getText())).toString().length() > 0) {
            DialogSettingsBinding binding25 = viewBinding;
            AppCompatEditText labelEdit = binding25.edtLabel;
            DialogSettingsBinding binding26 = viewBinding;
            labelEdit.setSelection(StringsKt.trim((CharSequence) String.valueOf(binding26.edtLabel.getText())).toString().length());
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
        Group batteryGroup = binding41.batteryGroup;
        // batteryGroup visibility follows showBattery, the same rule the ckbShowBattery branch
        // applies when the box is toggled.
        batteryGroup.setVisibility(getCommonRepository().clockSettings.showBattery ? View.VISIBLE : View.GONE);
    }

    /**
     * Shared tail of every change callback. It reloads clockSettings and then posts
     * SETTINGS_CHANGED on the default EventDispatcher, so anything reacting to the event reads
     * settings that already include the change.
     */
    public final void notifySettingsChanged() {
        CommonRepository repository;

        repository = getCommonRepository();
        // The reload holds the repository's monitor, so another thread that also synchronizes on
        // the repository never observes loadSettings midway.
        synchronized (repository) {
            repository.clockSettings.loadSettings();
        }
        // Posting happens after the lock is released, once loading has completed.
        EventDispatcher.getDefault().post(SettingChangeEvent.SETTINGS_CHANGED);
    }
}
