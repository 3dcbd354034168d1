package com.google.android.exoplayer2.audio

import listeners.PlayerListener
import player.ListenerHolder
import player.PlaybackException

// Runs one of two tasks, chosen by [a]. Task 0 called a private ExoPlayer member, which the build
// does not have; it is dropped, and every [a] takes the player-error branch.
class b_2(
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
