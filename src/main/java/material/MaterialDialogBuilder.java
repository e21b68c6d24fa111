package material;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import dialog.DialogParams;

/** Material's MaterialAlertDialogBuilder with its params open to the caller (see DialogParams). */
public class MaterialDialogBuilder extends MaterialAlertDialogBuilder {
    public final DialogParams params;

    public MaterialDialogBuilder(Context context) {
        super(context);
        // The params are built from the builder's own themed context.
        this.params = new DialogParams(getContext());
    }

    /** Hands the params set so far to the builder. */
    public void prepareMaterial() {
        params.apply(this);
    }

    @Override
    public AlertDialog create() {
        // Params are applied on every create, so values set after construction still reach the
        // dialog.
        prepareMaterial();
        return super.create();
    }
}
