package permission

/** The answers to a permission prompt, by permission name. */
class PermissionResult(val grants: Map<String, Boolean>) {
    val isGranted: Boolean get() = grants.values.all { it }
}
