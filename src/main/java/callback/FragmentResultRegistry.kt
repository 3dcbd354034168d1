package callback

/** Fragment results handed back to the screens that asked for them. */
object FragmentResultRegistry {
    /** Hears one fragment result. */
    interface ResultListener
}
