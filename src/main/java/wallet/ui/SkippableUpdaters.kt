package wallet.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater

/** A composer boxed as a SkippableUpdater for Java callers, which can't call Kotlin's box-impl. */
object SkippableUpdaters {
    @JvmStatic
    fun box(composer: Composer): Any = SkippableUpdater<Any?>(composer)
}
