package com.nineyi.data.model.referee

/** Whether the member is bound to a referee, and which. */
class IsHasRefereeReply(val ReturnCode: String? = null, val Data: IsHasReferee? = null)

class IsHasReferee(val IsHasReferee: Boolean = false, val RefereeId: Int = 0)

/** A referee's profile: name, referral code and store. */
class AppRefereeProfileReply(val ReturnCode: String? = null, val Data: AppRefereeProfile? = null)

class AppRefereeProfile(val Name: String = "", val Code: String = "", val LocationName: String? = null)
