package com.nineyi.data.model.referee

/** The reply to a referral code: API0001 bound, API2001 already bound (Data names that referee). */
class RefereeInsert(
    private val ReturnCode: String? = null,
    private val Data: RefereeInsertData? = null,
    private val Message: String? = null,
) {
    fun getReturnCode() = ReturnCode
    fun getData() = Data
    fun getMessage() = Message
}

class RefereeInsertData(
    private val RegisterType: RefereeRegisterType? = null,
    private val Name: String? = null,
    private val Code: String? = null,
) {
    fun getRegisterType() = RegisterType
    fun getName() = Name
    fun getCode() = Code
}
