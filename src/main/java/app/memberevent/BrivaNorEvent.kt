package app.memberevent

import com.nineyi.brivanor.models.MemberConsumeInfo

/** A member zone entry: its type picks the screen or dialog a tap opens. */
class BrivaNorEvent(
    val type: BrivaNorEventViewType,
    val title: String,
    val url: MissionUrl = MissionUrl(),
    val consumeInfo: List<MemberConsumeInfo> = ArrayList(),
    val employeeReferralInfoWrapper: EmployeeReferralInfoWrapper = EmployeeReferralInfoWrapper(),
) {
    enum class BrivaNorEventViewType {
        COUPON, CREDIT_BONUS, NEED_OPEN_CARD, CARD_HAS_BIND, NEED_BIRTHDAY, BIRTHDAY_HAS_BIND, LOYALTY_POINT,
        CHECKIN, MEMBER_LEVEL, MEMBER_INFO, REGULAR_ORDER, QUESTION, SHOPPING_GUIDE, LOCATION_TRADE_LIST,
        INVOICE_BOOK, CREDIT_CARD, CHANGE_PASSWORD, MISSION, COMPAC_MISSION, OTHER_CONSUME_INFO,
        EMPLOYEE_REFERRAL_CODE, BIND_PHONE_V2, LOGOUT, CUSTOMER_SERVICE, MEMBER_LOYALTY_POINT,
    }
}

/** The mission page's group. */
class MissionUrl(val groupName: String = "")

/** The employee who referred the member. */
class EmployeeReferralInfoWrapper(
    val employeeName: String = "",
    val employeeCode: String = "",
    val employeeReferralCode: String = "",
)
