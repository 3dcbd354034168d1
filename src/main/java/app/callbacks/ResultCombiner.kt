package app.callbacks

import com.nineyi.data.model.brivanor.MembershipCard
import com.nineyi.data.model.brivanor.MembershipCardMetaItem
import result.ResultBundle

/** Puts the member's cards and the shop's card kinds together. */
object ResultCombiner : (List<MembershipCard>, List<MembershipCardMetaItem>) -> ResultBundle {
    override fun invoke(cards: List<MembershipCard>, metas: List<MembershipCardMetaItem>) = ResultBundle(cards, metas)
}
