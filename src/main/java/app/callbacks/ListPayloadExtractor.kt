package app.callbacks

import com.nineyi.data.model.brivanor.MembershipCardMeta
import com.nineyi.data.model.brivanor.MembershipCardMetaItem

/** The shop's card kinds in the reply's data; none when it has none. */
object ListPayloadExtractor : (MembershipCardMeta) -> List<MembershipCardMetaItem> {
    override fun invoke(reply: MembershipCardMeta) = reply.data.orEmpty()
}
