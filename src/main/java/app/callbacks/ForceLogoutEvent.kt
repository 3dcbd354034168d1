package app.callbacks

/** The server ended the member's session, with the message to show. */
class ForceLogoutEvent(@JvmField val message: String)
