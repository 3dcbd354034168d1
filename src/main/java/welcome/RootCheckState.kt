package welcome

/** What the root and USB-debugging checks found at launch. */
class RootCheckState(
    @JvmField val rooted: Boolean,
    @JvmField val usbDebugging: Boolean,
) {
    @JvmField
    val passed: Boolean = !rooted && !usbDebugging
}
