// Stand-in for the wallet SDK's entry controller (no registry serves the SDK): the entry waiting for
// an activity's result (a log-in) and the wallet pages it goes on to.
package walletentry

/** How the wallet was entered. */
enum class EntryType { Manage, PayOffline, Settings }

/** A wallet page an entry goes on to. */
enum class Destination { Manage, PayOffline }

class WalletEntryController {
    /** The entry waiting for the activity's result, if any. */
    var pendingEntryType: EntryType? = null

    val navigator = Navigator()

    /** Records the wallet pages gone to, in order. */
    class Navigator {
        val visited = mutableListOf<Destination>()

        fun navigate(destination: Destination, clearTop: Boolean, animate: Boolean) {
            visited += destination
        }
    }
}
