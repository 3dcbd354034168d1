package textspans

import android.text.SpannableStringBuilder
import android.text.Spanned

/** Styled text pieces. */
object SpanUtils {
    /** Appends the text with the spans over it. */
    @JvmStatic
    fun append(builder: SpannableStringBuilder, text: CharSequence, vararg spans: Any?) {
        val start = builder.length
        builder.append(text)
        spans.filterNotNull().forEach { builder.setSpan(it, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
    }
}
