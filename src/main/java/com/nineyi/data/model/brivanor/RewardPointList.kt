package com.nineyi.data.model.brivanor

/** The rewards a member can take with points. */
class RewardPointListReply(val ReturnCode: String? = null, val Data: List<RewardPoint>? = null)

class RewardPoint(val Id: Int = 0, val Title: String = "", val Point: Int = 0)
