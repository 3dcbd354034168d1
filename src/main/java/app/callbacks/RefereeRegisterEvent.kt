package app.callbacks

import app.referee.RefereeInsertResult

/** A referral code's outcome, handed to the shop screen. */
class RefereeRegisterEvent(@JvmField val result: RefereeInsertResult)
