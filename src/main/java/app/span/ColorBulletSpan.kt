package app.span

import android.text.style.BulletSpan
import androidx.annotation.ColorInt

/** A bullet of the given colour and radius, the gap before the text. */
class ColorBulletSpan(gapWidth: Int, @ColorInt color: Int, bulletRadius: Int) : BulletSpan(gapWidth, color, bulletRadius)
