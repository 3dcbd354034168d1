package wallet.ui;

import android.app.Activity;

import app.ui.extras.ErrorReporter;

/** Opens the wallet; this build has no wallet, so it only logs the request. */
public final class WalletLauncher {
    private WalletLauncher() {
    }

    public static void launchWalletInsteadOfScreenshot(Activity activity, Object card, Object payment, int from) {
        ErrorReporter.Companion.getInstance().log("no wallet in this build (from " + from + ")");
    }
}
