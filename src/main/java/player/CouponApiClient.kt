package player

/** A player's error, as its listeners receive it. */
class CouponApiClient(message: String?) : Exception(message)
