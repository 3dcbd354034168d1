package listeners

import player.CouponApiClient

/** Told when a player fails. */
fun interface PlayerListener {
    fun onPlayerError(player: Any, error: CouponApiClient)
}
