package wallet.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SkippableUpdater;

import kotlin.jvm.functions.Function3;

public final class AnimationHelper {
    public static void animateContent(int changed, Function3 content, SkippableUpdater updater, Composer composer) {

        // Runs the content with its updater, then opens the replaceable group under a fixed key
        // that every caller of this wrapper shares.
        content.invoke(updater, composer, changed);
        composer.startReplaceableGroup(2058660585);
    }
}
