package androidx.activity

/** Ends a toString: appends the last value and the closing character. */
object a_2 {
    @JvmStatic
    fun a(builder: StringBuilder, value: Int, end: Char): String = builder.append(value).append(end).toString()
}
