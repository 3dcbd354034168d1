package wallet.ui;

import androidx.compose.runtime.Composer;

public final class ComposeHelper {

    /**
     * Thin wrapper so callers need not reference the androidx.compose.material helper directly.
     */
    public static boolean isRecomposing(Composer composer) {
        return androidx.compose.material.d_2.a(composer);
    }
}
