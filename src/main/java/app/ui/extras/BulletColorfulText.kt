/*
 * Holds one line of text, an optional color and whether it gets a bullet.
 */
package app.ui.extras

import androidx.annotation.ColorInt

data class BulletColorfulText(
    val Text: String,
    @ColorInt
    val Color: Int? = null,
    val isBulleted: Boolean = true,
    )
