package permission

/** A permission request that could not be made. */
class PermissionFailure(message: String) : Exception(message)
