package textutil

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils

/** Spanned text helpers. */
object StringFormatter {
    @JvmStatic
    fun appendSpan(builder: SpannableStringBuilder, text: CharSequence, span: Any): SpannableStringBuilder {
        val start = builder.length
        builder.append(text)
        builder.setSpan(span, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return builder
    }

    /** Fills each %s of the format with the next argument, keeping the arguments' spans. */
    @JvmStatic
    fun format(format: String, vararg args: CharSequence): CharSequence {
        var i = 0
        return TextUtils.expandTemplate(format.replace(Regex("%s")) { "^" + (++i) }, *args)
    }
}
