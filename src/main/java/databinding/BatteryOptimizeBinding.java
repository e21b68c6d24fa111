/*
 * Keeps the root and the OK button of the battery optimisation screen, each set once in the
 * constructor.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.button.MaterialButton;

import binding.ViewBindingBase;

/** The views of activity_battery_optimization the screen keeps. */
public final class BatteryOptimizeBinding implements ViewBindingBase {
    public final LinearLayoutCompat root;
    public final MaterialButton btnOk;

    public BatteryOptimizeBinding(LinearLayoutCompat root, MaterialButton btnOk) {
        this.root = root;
        this.btnOk = btnOk;
    }

    /**
     * Hands back the LinearLayoutCompat root given to the constructor.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
