package registry

/** Turns link targets into the actions that open them. */
interface TargetHandlerProvider
