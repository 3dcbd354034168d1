package result

import com.nineyi.data.model.brivanor.MembershipCard
import com.nineyi.data.model.brivanor.MembershipCardMetaItem

/** The member's cards with the shop's card kinds, loaded together. */
class ResultBundle(val cards: List<MembershipCard>, val metas: List<MembershipCardMetaItem>) {
    /** The title of the card's kind; empty when the kind is unknown. */
    fun title(card: MembershipCard) = metas.firstOrNull { it.id == card.cardMetaId }?.title.orEmpty()
}
