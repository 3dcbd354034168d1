package player

import listeners.PlayerListener

// Runs one of two tasks, chosen by [a]. Task 0 called a private ExoPlayer member, which the build
// does not have; it is dropped, and every [a] takes the player-error branch.
class PlayerErrorRunnable(
    val a: Int,
    val b: Any,
    val c: Any,
) : Runnable {

    override fun run() {
        when (a) {
            else -> {
                val holder = b as ListenerHolder
                val playerError = c as PlaybackException
                for (listener in holder.registry.listeners) {
                    (listener as PlayerListener).onPlayerError(holder.registry.instance, playerError)
                }
            }
        }
    }
}
