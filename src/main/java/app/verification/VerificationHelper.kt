package app.verification

/** A verification under way; complete tells whoever waits whether it passed. */
class VerificationHelper(private val onComplete: (Boolean) -> Unit) {
    fun complete(passed: Boolean) = onComplete(passed)
}
