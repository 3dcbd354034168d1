package ys

/** The Unit value that Java callbacks return. */
object b0_2 {
    @JvmField
    val a: Unit = Unit
}
