/*
 * Routes one callback argument to one of several UI actions, chosen by the index fixed at
 * construction and applied to the receiver it was built with. invoke is the entry point: index 2
 * redraws a clock view when an Integer arrives, index 3 reacts to a PurchaseState, and index 5
 * fills a purchase dialog's price button from a product list. Every other index passes the
 * argument as a Bitmap to showBitmap, which switches on the same index again to choose which
 * screen, fragment or configuration activity gets the image. Every call returns Unit.INSTANCE, and
 * both fields are final, so one instance always performs the same action.
 */
package app.util;

import android.content.Intent;
import android.graphics.Bitmap;

import androidx.appcompat.widget.AppCompatImageView;

import app.billing.Product;
import app.clock.ui.Clock0Fragment;
import app.clock.ui.Clock10Fragment;
import app.clock.ui.Clock11Fragment;
import app.clock.ui.Clock1Fragment;
import app.clock.ui.Clock2DigitalFragment;
import app.clock.ui.Clock3Fragment;
import app.clock.ui.Clock4Fragment;
import app.clock.ui.Clock5Fragment;
import app.clock.ui.Clock6Fragment;
import app.clock.ui.Clock7Fragment;
import app.clock.ui.Clock8MinimalFragment;
import app.clock.ui.Clock9RomanFragment;
import com.prilavex.braneza.ui.ChangePositionActivity;
import com.prilavex.braneza.ui.MainActivity;
import com.prilavex.braneza.ui.ScreenSaverActivity;
import com.prilavex.braneza.ui.widgetconfig.WidgetConfig0Activity;
import com.prilavex.braneza.ui.widgetconfig.WidgetConfig10Activity;
import com.prilavex.braneza.ui.widgetconfig.WidgetConfig11Activity;
import com.prilavex.braneza.ui.widgetconfig.WidgetConfig1Activity;
import com.prilavex.braneza.ui.widgetconfig.WidgetConfig2DigitalActivity;
import com.prilavex.braneza.ui.widgetconfig.WidgetConfig3Activity;
import com.prilavex.braneza.ui.widgetconfig.WidgetConfig4Activity;
import com.prilavex.braneza.ui.widgetconfig.WidgetConfig5Activity;
import com.prilavex.braneza.ui.widgetconfig.WidgetConfig6Activity;
import com.prilavex.braneza.ui.widgetconfig.WidgetConfig7Activity;
import com.prilavex.braneza.ui.widgetconfig.WidgetConfig8MinimalActivity;
import com.prilavex.braneza.ui.widgetconfig.WidgetConfig9RomanActivity;
import com.prilavex.braneza.widget.ViewClock;

import databinding.ActivityChangePositionBinding;
import databinding.ClockBinding;
import databinding.PurchaseBinding;
import databinding.WidgetConfigBinding;
import dialogs.PurchaseDialog;
import main.WhenMappings;
import enums.PurchaseState;
import utils.ScreenUtils;

import java.util.List;

import androidx.viewbinding.ViewBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

// Several one-argument callbacks merged into one class; index selects the body that runs.
public final class MultiCallback extends Lambda implements Function1 {

    /**
     * Picks which callback body runs; values 0 to 28 each have a branch in invoke, and any other value
     * falls into the default branch.
     */
    public final int index;
    /**
     * Receiver for the selected body; each branch casts it to its own type, so a mismatch with index
     * throws ClassCastException when the branch runs.
     */
    public final Object receiver;

    /**
     * Both values are stored unchanged and never reassigned, so the index and receiver must be
     * paired correctly when the object is built; nothing here checks that they match.
     */
    public MultiCallback(int index, Object receiver) {
        // The 1 passed to Lambda is the arity, matching the single argument that invoke accepts
        // through Function1.
        super(1);
        this.index = index;
        this.receiver = receiver;
    }

    // Shows a loaded bitmap in the target's image view, ignoring recycled bitmaps.
    public final void showBitmap(Bitmap it) {
        // Only values 4 and 6 to 28 reach here through invoke; any other value lands in the default
        // case and casts the target to WidgetConfig9RomanActivity.
        final int classId = index;
        // The receiver is read once into a local. Each case casts it only after the bitmap passes
        // the null check, so a null or recycled bitmap never triggers the cast, and a mismatched
        // receiver causes no error on that call.
        final Object target = this.receiver;
        switch (classId) {
            case 4:
                // A recycled bitmap is treated the same as null, because its pixels are gone and
                // drawing it throws. The view is left showing whatever image it had before.
                if (it != null) {
                    if (it.isRecycled()) {
                        it = null;
                    }
                }
                // The screen saver binding comes from a getter and is used without a null check,
                // so this branch needs it to be ready whenever a usable bitmap arrives.
                if (it != null) {
                    ((ScreenSaverActivity) target).getScreenSaverBinding().clockImage.setImageBitmap(it);
                }
                return;

            // Case 6 sets the pattern for the fragment cases: each step on the way to the image
            // view is null checked, so a fragment without a view drops the bitmap instead of
            // failing.
            case 6:
                if (it != null) {
                    if (it.isRecycled()) {
                        it = null;
                    }
                }
                if (it != null) {
                    Clock0Fragment clock0Fragment = (Clock0Fragment) target;
                    // The fragment keeps its binding in a field typed more broadly than
                    // ClockBinding. The cast requires it to be a ClockBinding, while a null field
                    // skips the update.
                    ClockBinding binding = (ClockBinding) clock0Fragment.binding;
                    if (binding != null) {
                        AppCompatImageView appCompatImageView = binding.clockImage;
                        // clockImage is checked as well, so a binding without that view also ends
                        // the branch quietly.
                        if (appCompatImageView != null) {
                            appCompatImageView.setImageBitmap(it);
                        }
                    }
                }
                return;

            // Cases 7 through 17 repeat case 6 step for step. Only the fragment class cast from
            // the receiver differs, and all of them write to the same ClockBinding clockImage.
            case 7:
                if (it != null) {
                    if (it.isRecycled()) {
                        it = null;
                    }
                }
                if (it != null) {
                    Clock10Fragment clock10Fragment = (Clock10Fragment) target;
                    ClockBinding binding = (ClockBinding) clock10Fragment.binding;
                    if (binding != null) {
                        AppCompatImageView appCompatImageView = binding.clockImage;
                        if (appCompatImageView != null) {
                            appCompatImageView.setImageBitmap(it);
                        }
                    }
                }
                return;

            case 8:
                if (it != null) {
                    if (it.isRecycled()) {
                        it = null;
                    }
                }
                if (it != null) {
                    Clock11Fragment clock11Fragment = (Clock11Fragment) target;
                    ClockBinding binding = (ClockBinding) clock11Fragment.binding;
                    if (binding != null) {
                        AppCompatImageView appCompatImageView = binding.clockImage;
                        if (appCompatImageView != null) {
                            appCompatImageView.setImageBitmap(it);
                        }
                    }
                }
                return;

            // Like its neighbours, this case needs the receiver to be the cast class or a
            // subclass. A Clock1Fragment receiver paired with index 9 works, but the same receiver
            // paired with index 10 throws ClassCastException once a valid bitmap arrives.
            case 9:
                if (it != null) {
                    if (it.isRecycled()) {
                        it = null;
                    }
                }
                if (it != null) {
                    Clock1Fragment clock1Fragment = (Clock1Fragment) target;
                    ClockBinding binding = (ClockBinding) clock1Fragment.binding;
                    if (binding != null) {
                        AppCompatImageView appCompatImageView = binding.clockImage;
                        if (appCompatImageView != null) {
                            appCompatImageView.setImageBitmap(it);
                        }
                    }
                }
                return;

            case 10:
                if (it != null) {
                    if (it.isRecycled()) {
                        it = null;
                    }
                }
                if (it != null) {
                    Clock2DigitalFragment clock2DigitalFragment = (Clock2DigitalFragment) target;
                    ClockBinding binding = (ClockBinding) clock2DigitalFragment.binding;
                    if (binding != null) {
                        AppCompatImageView appCompatImageView = binding.clockImage;
                        if (appCompatImageView != null) {
                            appCompatImageView.setImageBitmap(it);
                        }
                    }
                }
                return;

            case 11:
                if (it != null) {
                    if (it.isRecycled()) {
                        it = null;
                    }
                }
                if (it != null) {
                    Clock3Fragment clock3Fragment = (Clock3Fragment) target;
                    ClockBinding binding = (ClockBinding) clock3Fragment.binding;
                    if (binding != null) {
                        AppCompatImageView appCompatImageView = binding.clockImage;
                        if (appCompatImageView != null) {
                            appCompatImageView.setImageBitmap(it);
                        }
                    }
                }
                return;

            case 12:
                if (it != null) {
                    if (it.isRecycled()) {
                        it = null;
                    }
                }
                if (it != null) {
                    Clock4Fragment clock4Fragment = (Clock4Fragment) target;
                    ClockBinding binding = (ClockBinding) clock4Fragment.binding;
                    if (binding != null) {
                        AppCompatImageView appCompatImageView = binding.clockImage;
                        if (appCompatImageView != null) {
                            appCompatImageView.setImageBitmap(it);
                        }
                    }
                }
                return;

            case 13:
                if (it != null) {
                    if (it.isRecycled()) {
                        it = null;
                    }
                }
                if (it != null) {
                    Clock5Fragment clock5Fragment = (Clock5Fragment) target;
                    ClockBinding binding = (ClockBinding) clock5Fragment.binding;
                    if (binding != null) {
                        AppCompatImageView appCompatImageView = binding.clockImage;
                        if (appCompatImageView != null) {
                            appCompatImageView.setImageBitmap(it);
                        }
                    }
                }
                return;

            case 14:
                if (it != null) {
                    if (it.isRecycled()) {
                        it = null;
                    }
                }
                if (it != null) {
                    Clock6Fragment clock6Fragment = (Clock6Fragment) target;
                    ClockBinding binding = (ClockBinding) clock6Fragment.binding;
                    if (binding != null) {
                        AppCompatImageView appCompatImageView = binding.clockImage;
                        if (appCompatImageView != null) {
                            appCompatImageView.setImageBitmap(it);
                        }
                    }
                }
                return;

            case 15:
                if (it != null) {
                    if (it.isRecycled()) {
                        it = null;
                    }
                }
                if (it != null) {
                    Clock7Fragment clock7Fragment = (Clock7Fragment) target;
                    ClockBinding binding = (ClockBinding) clock7Fragment.binding;
                    if (binding != null) {
                        AppCompatImageView appCompatImageView = binding.clockImage;
                        if (appCompatImageView != null) {
                            appCompatImageView.setImageBitmap(it);
                        }
                    }
                }
                return;

            case 16:
                if (it != null) {
                    if (it.isRecycled()) {
                        it = null;
                    }
                }
                if (it != null) {
                    Clock8MinimalFragment clock8MinimalFragment = (Clock8MinimalFragment) target;
                    ClockBinding binding = (ClockBinding) clock8MinimalFragment.binding;
                    if (binding != null) {
                        AppCompatImageView appCompatImageView = binding.clockImage;
                        if (appCompatImageView != null) {
                            appCompatImageView.setImageBitmap(it);
                        }
                    }
                }
                return;

            case 17:
                if (it != null) {
                    if (it.isRecycled()) {
                        it = null;
                    }
                }
                if (it != null) {
                    Clock9RomanFragment clock9RomanFragment = (Clock9RomanFragment) target;
                    ClockBinding binding = (ClockBinding) clock9RomanFragment.binding;
                    if (binding != null) {
                        AppCompatImageView appCompatImageView = binding.clockImage;
                        if (appCompatImageView != null) {
                            appCompatImageView.setImageBitmap(it);
                        }
                    }
                }
                return;

            // Cases 18 to 28 and the default serve configuration activities: they draw into the
            // previewImage of a WidgetConfigBinding obtained through getBinding.
            case 18:
                if (it != null) {
                    if (it.isRecycled()) {
                        it = null;
                    }
                }
                if (it != null) {
                    WidgetConfig0Activity activity = (WidgetConfig0Activity) target;
                    // Unlike the fragment cases, neither the returned binding nor previewImage is
                    // null checked. getBinding must return a WidgetConfigBinding whose preview
                    // view exists by the time a bitmap is delivered; otherwise a
                    // NullPointerException or ClassCastException escapes from invoke.
                    WidgetConfigBinding binding = (WidgetConfigBinding) activity.getBinding();
                    binding.previewImage.setImageBitmap(it);
                }
                return;

            case 19:
                if (it != null) {
                    if (it.isRecycled()) {
                        it = null;
                    }
                }
                if (it != null) {
                    WidgetConfig10Activity activity = (WidgetConfig10Activity) target;
                    WidgetConfigBinding binding = (WidgetConfigBinding) activity.getBinding();
                    binding.previewImage.setImageBitmap(it);
                }
                return;

            case 20:
                if (it != null) {
                    if (it.isRecycled()) {
                        it = null;
                    }
                }
                if (it != null) {
                    WidgetConfig11Activity activity = (WidgetConfig11Activity) target;
                    WidgetConfigBinding binding = (WidgetConfigBinding) activity.getBinding();
                    binding.previewImage.setImageBitmap(it);
                }
                return;

            case 21:
                if (it != null) {
                    if (it.isRecycled()) {
                        it = null;
                    }
                }
                if (it != null) {
                    WidgetConfig1Activity activity = (WidgetConfig1Activity) target;
                    WidgetConfigBinding binding = (WidgetConfigBinding) activity.getBinding();
                    binding.previewImage.setImageBitmap(it);
                }
                return;

            case 22:
                if (it != null) {
                    if (it.isRecycled()) {
                        it = null;
                    }
                }
                if (it != null) {
                    WidgetConfig2DigitalActivity activity = (WidgetConfig2DigitalActivity) target;
                    WidgetConfigBinding binding = (WidgetConfigBinding) activity.getBinding();
                    binding.previewImage.setImageBitmap(it);
                }
                return;

            case 23:
                if (it != null) {
                    if (it.isRecycled()) {
                        it = null;
                    }
                }
                if (it != null) {
                    WidgetConfig3Activity activity = (WidgetConfig3Activity) target;
                    WidgetConfigBinding binding = (WidgetConfigBinding) activity.getBinding();
                    binding.previewImage.setImageBitmap(it);
                }
                return;

            case 24:
                if (it != null) {
                    if (it.isRecycled()) {
                        it = null;
                    }
                }
                if (it != null) {
                    WidgetConfig4Activity activity = (WidgetConfig4Activity) target;
                    WidgetConfigBinding binding = (WidgetConfigBinding) activity.getBinding();
                    binding.previewImage.setImageBitmap(it);
                }
                return;

            case 25:
                if (it != null) {
                    if (it.isRecycled()) {
                        it = null;
                    }
                }
                if (it != null) {
                    WidgetConfig5Activity activity = (WidgetConfig5Activity) target;
                    WidgetConfigBinding binding = (WidgetConfigBinding) activity.getBinding();
                    binding.previewImage.setImageBitmap(it);
                }
                return;

            case 26:
                if (it != null) {
                    if (it.isRecycled()) {
                        it = null;
                    }
                }
                if (it != null) {
                    WidgetConfig6Activity activity = (WidgetConfig6Activity) target;
                    WidgetConfigBinding binding = (WidgetConfigBinding) activity.getBinding();
                    binding.previewImage.setImageBitmap(it);
                }
                return;

            case 27:
                if (it != null) {
                    if (it.isRecycled()) {
                        it = null;
                    }
                }
                if (it != null) {
                    WidgetConfig7Activity activity = (WidgetConfig7Activity) target;
                    WidgetConfigBinding binding = (WidgetConfigBinding) activity.getBinding();
                    binding.previewImage.setImageBitmap(it);
                }
                return;

            case 28:
                if (it != null) {
                    if (it.isRecycled()) {
                        it = null;
                    }
                }
                if (it != null) {
                    WidgetConfig8MinimalActivity activity = (WidgetConfig8MinimalActivity) target;
                    WidgetConfigBinding binding = (WidgetConfigBinding) activity.getBinding();
                    binding.previewImage.setImageBitmap(it);
                }
                return;

            // Reached for index equal to 29 or any value outside 0 to 28, which all need the receiver
            // to be a WidgetConfig9RomanActivity.
            default:
                // The bitmap check runs before the cast here too, so an unexpected index with a
                // null or recycled bitmap returns without touching the receiver.
                if (it != null) {
                    if (it.isRecycled()) {
                        it = null;
                    }
                }
                if (it != null) {
                    WidgetConfig9RomanActivity activity = (WidgetConfig9RomanActivity) target;
                    WidgetConfigBinding binding = (WidgetConfigBinding) activity.getBinding();
                    binding.previewImage.setImageBitmap(it);
                }
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // As in showBitmap, index and receiver are copied to locals. The switch below decides what
        // type obj must have and whether the work stays here or moves to showBitmap.
        final int classId = index;
        final Object target = this.receiver;
        switch (classId) {
            case 2: {
                // obj is cast to Integer, so this callback must be handed an Integer or null.
                Integer it = (Integer) obj;
                // The binding is read straight from the activity's field rather than through a
                // getter, so a null here means the field was never assigned.
                ActivityChangePositionBinding binding = ((ChangePositionActivity) target).binding;
                // A null binding means the activity has not yet set up its views; throwUninitializedPropertyAccessException reports it,
                // and the throw marks this branch as never returning.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ViewClock) binding.clockView).invalidate();
                // invalidate only schedules a redraw of the ViewClock, so the new drawing happens
                // on the view's next draw pass rather than inside this call.
                return Unit.INSTANCE;
            }

            case 3: {
                // obj must be a PurchaseState or null; any other type throws ClassCastException at
                // this cast.
                PurchaseState action = (PurchaseState) obj;
                // A null state yields -1, which matches no case, so nothing happens. Otherwise the
                // ordinal indexes WhenMappings.PURCHASE_STATE_BRANCHES, and the number stored
                // there picks the case. For example, if the state's ordinal is k and the array
                // holds 2 at position k, the screen is updated with true. Any stored value other
                // than 1, 2 or 3 also does nothing.
                switch (action == null ? -1 : WhenMappings.PURCHASE_STATE_BRANCHES[action.ordinal()]) {
                    case 1:
                        // Mapped values 1 and 2 make the same ScreenUtils.update call on the
                        // MainActivity and differ only in the boolean they pass.
                        ScreenUtils.update((MainActivity) target, false);
                        break;

                    case 2:
                        ScreenUtils.update((MainActivity) target, true);
                        break;

                    case 3: {
                        // Restart MainActivity as the only task.
                        int intentFlags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK;
                        // FLAG_ACTIVITY_CLEAR_TASK only takes effect together with
                        // FLAG_ACTIVITY_NEW_TASK, which is why both are set. Together they empty
                        // the task before the fresh MainActivity starts in it.
                        MainActivity activity = (MainActivity) target;
                        Intent intent = new Intent(activity, MainActivity.class);
                        intent.addFlags(intentFlags);
                        // The new activity is started before finishAffinity closes this activity
                        // and the ones below it in the task that share its affinity.
                        activity.startActivity(intent);
                        activity.finishAffinity();
                        break;
                    }
                }
                // Every PurchaseState outcome, including null and unmatched mappings, ends with
                // Unit.INSTANCE.
                return Unit.INSTANCE;
            }

            // Case 4 makes the same showBitmap call as cases 6 to 29, and showBitmap then targets
            // the screen saver's clockImage for it.
            case 4:
                showBitmap((Bitmap) obj);
                return Unit.INSTANCE;

            case 5: {
                // obj is cast to a List of Product without checking element types, and a null list
                // skips the whole update.
                List<Product> products = (List) obj;
                if (products != null) {
                    PurchaseDialog dialog = (PurchaseDialog) target;
                    // Every product is checked, not just the first match, so if several carry the
                    // matching id the last one decides the button's tag and text. For example,
                    // with matches at positions 0 and 3, the button ends up with the price of the
                    // product at position 3.
                    for (Product product : products) {
                        try {
                            // The id is passed through trim before comparison, so ids that differ
                            // only in what trim removes still match.
                            String productId = StringsKt.trim((CharSequence) product.productId).toString();
                            // The comparison is against one fixed product id. areEqual tolerates
                            // nulls, and products with any other id are passed over without
                            // changes.
                            if (Intrinsics.areEqual(productId, "com.prilavex.braneza.tendoller")) {
                                // The button's tag receives the full Product object and its text
                                // receives the price, so both come from the same matching entry.
                                ViewBinding binding = dialog.binding;
                                // checkNotNull throws when the dialog has no binding. Because the
                                // throw happens inside the try, the catch below absorbs it and the
                                // loop moves on to the next product.
                                Intrinsics.checkNotNull(binding);
                                ((PurchaseBinding) binding).priceButton.setTag(product);
                                // The binding field is read and checked a second time before the
                                // text is set, so the two writes each use the dialog's current
                                // binding.
                                ViewBinding binding2 = dialog.binding;
                                Intrinsics.checkNotNull(binding2);
                                ((PurchaseBinding) binding2).priceButton.setText(product.price);
                            }
                        } catch (Throwable t) {
                            // A failure on one product is passed to createFailure and the loop goes on with
                            // the next product.
                            kotlin.ResultKt.createFailure(t);
                        }
                    }
                }
                // The result is Unit.INSTANCE whether the list was null, empty, had no match or
                // hit failures.
                return Unit.INSTANCE;
            }

            // Cases 4 and 6 to 29 all hand the bitmap to showBitmap, which switches on index again to pick the
            // target view.
            case 6:
                showBitmap((Bitmap) obj);
                return Unit.INSTANCE;

            case 7:
                showBitmap((Bitmap) obj);
                return Unit.INSTANCE;

            case 8:
                showBitmap((Bitmap) obj);
                return Unit.INSTANCE;

            case 9:
                showBitmap((Bitmap) obj);
                return Unit.INSTANCE;

            case 10:
                showBitmap((Bitmap) obj);
                return Unit.INSTANCE;

            case 11:
                showBitmap((Bitmap) obj);
                return Unit.INSTANCE;

            case 12:
                showBitmap((Bitmap) obj);
                return Unit.INSTANCE;

            case 13:
                showBitmap((Bitmap) obj);
                return Unit.INSTANCE;

            case 14:
                showBitmap((Bitmap) obj);
                return Unit.INSTANCE;

            case 15:
                showBitmap((Bitmap) obj);
                return Unit.INSTANCE;

            case 16:
                showBitmap((Bitmap) obj);
                return Unit.INSTANCE;

            case 17:
                showBitmap((Bitmap) obj);
                return Unit.INSTANCE;

            // From index 18 on, the receiver must be a configuration activity rather than a
            // fragment, because showBitmap casts it that way for these indexes.
            case 18:
                showBitmap((Bitmap) obj);
                return Unit.INSTANCE;

            case 19:
                showBitmap((Bitmap) obj);
                return Unit.INSTANCE;

            case 20:
                showBitmap((Bitmap) obj);
                return Unit.INSTANCE;

            case 21:
                showBitmap((Bitmap) obj);
                return Unit.INSTANCE;

            case 22:
                showBitmap((Bitmap) obj);
                return Unit.INSTANCE;

            case 23:
                showBitmap((Bitmap) obj);
                return Unit.INSTANCE;

            case 24:
                showBitmap((Bitmap) obj);
                return Unit.INSTANCE;

            case 25:
                showBitmap((Bitmap) obj);
                return Unit.INSTANCE;

            case 26:
                showBitmap((Bitmap) obj);
                return Unit.INSTANCE;

            case 27:
                showBitmap((Bitmap) obj);
                return Unit.INSTANCE;

            case 28:
                showBitmap((Bitmap) obj);
                return Unit.INSTANCE;

            // Indexes 0, 1, 29 and any other value without its own case land here and also go to
            // showBitmap. There, the default case casts the receiver to
            // WidgetConfig9RomanActivity, but only when a usable bitmap is passed.
            default:
                showBitmap((Bitmap) obj);
                return Unit.INSTANCE;
        }
    }
}
