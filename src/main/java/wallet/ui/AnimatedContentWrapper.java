/*
 * Wraps updaterComposer with SkippableUpdaters.box, casts the result to SkippableUpdater, and
 * passes it with changed, content and composer to AnimationHelper.animateContent.
 */
package wallet.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SkippableUpdater;

import kotlin.jvm.functions.Function3;

public final class AnimatedContentWrapper {
    public static void animateContentWrapper(Composer updaterComposer, int changed,
                                             Function3 content, Composer composer) {

        AnimationHelper.animateContent(changed, content,
                (SkippableUpdater) SkippableUpdaters.box(updaterComposer), composer);

    }
}
