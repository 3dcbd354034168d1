package app.callbacks

import com.nineyi.data.model.brivanor.MemberInfoData
import com.nineyi.data.model.brivanor.MembershipCard

/** The member's cards in the member info reply; none when it has none. */
object ListResponseExtractor : (MemberInfoData) -> List<MembershipCard> {
    override fun invoke(reply: MemberInfoData) = reply.data?.membershipCards.orEmpty()
}
