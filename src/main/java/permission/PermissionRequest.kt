package permission

/** Shows the system permission prompt; it does so once however often it is invoked. */
class PermissionRequest(private val launch: () -> Unit) {
    private var launched = false

    operator fun invoke() {
        if (launched) return
        launched = true
        launch()
    }
}
