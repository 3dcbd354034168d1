package wallet.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SkippableUpdater;

import kotlin.jvm.functions.Function3;

public final class AnimationHelper {
    public static void animateContent(int changed, Function3 content, SkippableUpdater updater, Composer composer) {

        // Passes a fixed integer as the last argument; every caller of this wrapper shares it.
        androidx.compose.animation.c_2.b(changed, content, updater, composer, 2058660585);
    }
}
