package app.referee

import com.nineyi.data.model.referee.RefereeRegisterType

/** A referral code's outcome: bound (with how), or already bound to the named referee and code. */
class RefereeInsertResult(
    @JvmField val isSuccess: Boolean,
    @JvmField val refereeName: String = "",
    @JvmField val refereeCode: String = "",
    @JvmField val registerType: RefereeRegisterType = RefereeRegisterType.None,
)
