package wallet.ui;

import androidx.compose.runtime.Composer;

public final class ComposeHelper {

    /**
     * Whether the composer is skipping, i.e. recomposing with nothing changed.
     */
    public static boolean isRecomposing(Composer composer) {
        return composer.getSkipping();
    }
}
