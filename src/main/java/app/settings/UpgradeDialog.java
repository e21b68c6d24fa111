package app.settings;

import dialogs.PurchaseDialog;

/** The settings sheet's name for the upgrade dialog. */
public class UpgradeDialog extends PurchaseDialog {
    public UpgradeDialog() {
        super();
    }

    public UpgradeDialog(UpgradeCallback callback) {
        super(callback);
    }
}
