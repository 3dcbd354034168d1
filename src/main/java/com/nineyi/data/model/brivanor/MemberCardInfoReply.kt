package com.nineyi.data.model.brivanor

import memberitem.MemberCardItem

/** The member zone header's reply: the member card as the shop shows it. */
class CmsMemberCardMemberInfoReply(val ReturnCode: String? = null, val Data: MemberCardItem? = null)
