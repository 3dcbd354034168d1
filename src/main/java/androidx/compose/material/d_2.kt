package androidx.compose.material

import androidx.compose.runtime.Composer

/** Whether the composer is skipping, i.e. recomposing with nothing changed. */
object d_2 {
    @JvmStatic
    fun a(composer: Composer): Boolean = composer.skipping
}
