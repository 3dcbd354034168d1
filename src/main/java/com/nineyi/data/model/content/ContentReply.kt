package com.nineyi.data.model.content

/** A web API reply: a return code ("API0001" on success), its message and the data. */
data class ContentReply<T>(
    val ReturnCode: String? = null,
    val Message: String? = null,
    val Data: T? = null,
)

/** An activity, an album or an article of the shop's activity and blog modules. */
data class ContentItem(val Id: Int = 0, val Title: String = "", val Content: String = "")
