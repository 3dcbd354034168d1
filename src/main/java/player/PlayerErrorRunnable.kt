package player

import listeners.PlayerListener

// Runs one of two tasks, chosen by [kind]. Task 0 called a private ExoPlayer member, which the build
// does not have; it is dropped, and every [kind] takes the player-error branch.
class PlayerErrorRunnable(
    val kind: Int,
    val target: Any,
    val argument: Any,
) : Runnable {

    override fun run() {
        when (kind) {
            else -> {
                val holder = target as ListenerHolder
                val playerError = argument as PlaybackException
                for (listener in holder.registry.listeners) {
                    (listener as PlayerListener).onPlayerError(holder.registry.instance, playerError)
                }
            }
        }
    }
}
