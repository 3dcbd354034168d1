package app.model

/** A message from the shop's API, with its flag. */
class MessageResult(@JvmField val message: String, @JvmField val flag: Boolean)
