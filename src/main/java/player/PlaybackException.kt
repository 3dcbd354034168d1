package player

/** A player's error, as its listeners receive it. */
class PlaybackException(message: String?) : Exception(message)
