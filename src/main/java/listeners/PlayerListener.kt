package listeners

import player.PlaybackException

/** Told when a player fails. */
fun interface PlayerListener {
    fun onPlayerError(player: Any, error: PlaybackException)
}
