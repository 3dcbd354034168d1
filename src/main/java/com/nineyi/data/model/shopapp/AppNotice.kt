package com.nineyi.data.model.shopapp

import com.nineyi.graphql.api.AppEnableStatusQuery

/** The shop's announcement reply: Data is null when there is none. */
class AnnouncementReply(val ReturnCode: String?, val Message: String?, val Data: Announcement?) {
    class Announcement(val Code: Int, val Message: String)
}

/** The shop's app update message reply. */
class UpdateMessageReply(val ReturnCode: String?, val Message: String?, val Data: UpdateMessage?) {
    class UpdateMessage(val Message: String, val Flag: Boolean)
}

/** The app enable status reply. */
class AppEnableStatusReply(val data: AppEnableStatusQuery.Data?)
