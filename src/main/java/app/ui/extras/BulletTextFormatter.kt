/*
 * Builds one styled text from a list of items, one line each, skipping empty texts. Each line is
 * colored with its own color or the default one, and bulleted lines also get a ColorBulletSpan set
 * up with 4 dp and 1.5 dp values.
 */
package app.ui.extras

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.DisplayMetrics
import androidx.annotation.ColorInt
import app.span.ColorBulletSpan
import uiutil.DisplayUtils

object BulletTextFormatter {
    fun buildBulletText(
        bulletColorfulRuleTexts: List<BulletColorfulText>,
        @ColorInt defaultColor: Int,
        displayMetrics: DisplayMetrics,
    ): SpannableStringBuilder {
        return SpannableStringBuilder().apply {
            bulletColorfulRuleTexts.forEachIndexed { i, (text, color, isBulleted) ->
                if (text.isNotEmpty()) {
                    // Taken before appending, so both spans cover the text and its trailing
                    // newline.
                    val start = length
                    val c = color ?: defaultColor
                    append(text)
                    // No newline is added after the last item, though an empty last item leaves
                    // the previous line's newline in place.
                    if (i < bulletColorfulRuleTexts.size - 1) {
                        append("\n")
                    }
                    // INCLUSIVE_EXCLUSIVE lets the bullet span grow over text inserted at its
                    // start.
                    if (isBulleted) {
                        setSpan(
                            ColorBulletSpan(
                                DisplayUtils.dpToPx(4f, displayMetrics),
                                c,
                                DisplayUtils.dpToPx(1.5f, displayMetrics)
                            ), start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                    setSpan(
                        ForegroundColorSpan(c),
                        start,
                        length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                    )
                }
            }
        }
    }
}
