package navargs

/** Args read once, when first needed. */
class ArgsProvider<T>(read: () -> T) {
    val value: T by lazy(read)
}
