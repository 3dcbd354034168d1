package androidx.compose.animation

import androidx.compose.runtime.Composer

/** Runs a layout's content with its (boxed) updater, then opens the replaceable group under the key. */
object c_2 {
    @JvmStatic
    fun b(changed: Int, content: Function3<Any?, Any?, Any?, Any?>, updater: Any?, composer: Composer, key: Int) {
        content.invoke(updater, composer, changed)
        composer.startReplaceableGroup(key)
    }
}
