package registry

/** The app's target provider, registered when the application starts. */
object TargetRegistry {
    @JvmField
    var provider: TargetHandlerProvider? = null
}
