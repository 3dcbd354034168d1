/*
 * Builds the member's card list, using real cards or a single placeholder depending on whether the
 * display settings enable membership cards. With cards enabled, it combines member info with card
 * metadata and joins each card to its metadata by id. If no card code is chosen yet, it stores the
 * default card's code in the shared repository so later requests use it. Each card's isSelected
 * reflects the repository code after that step.
 */
package app.brivanor.ui

import app.callbacks.FlowableHelper
import com.nineyi.base.api.NineYiApiClientV2
import com.nineyi.data.model.brivanor.MemberInfoData
import com.nineyi.data.model.brivanor.MembershipCardMeta
import com.nineyi.data.model.brivanor.VIPMemberDisplaySettingsData
import io.reactivex.Flowable

internal class MemberInfoLoader(val repository: LoyaltyPointRepository, val memberId: Int) : (VIPMemberDisplaySettingsData) -> Flowable<List<MemberCard>> {

    override fun invoke(settingData: VIPMemberDisplaySettingsData): Flowable<List<MemberCard>> {
        return if (settingData.isEnableMembershipCard) {
            Flowable.combineLatest(
                NineYiApiClientV2.getWebApiService().getMemberInfo(memberId).compose(
                    FlowableHelper.shouldComputationChecker()
                ),
                NineYiApiClientV2.getWebApiService().getMemberCardMetas(memberId).compose(
                    FlowableHelper.shouldComputationChecker()
                ),
                BiFunctionAdapter { info, metas ->
                    val memberInfoData =
                        info as MemberInfoData
                    val membershipCardList= memberInfoData.data?.membershipCards
                    val cardMetas = metas as MembershipCardMeta

                    // Member info without card data gives an empty list rather than an error.
                    if (membershipCardList == null) {
                        emptyList()
                    } else {
                        // Cards are handled in list order, so a card before the default one is
                        // compared with the code before it is set. With card A, then default card
                        // B, and no code yet, A comes out unselected and B selected.
                        membershipCardList.map { card ->
                            val meta = cardMetas.data?.firstOrNull { it.id == card.cardMetaId }
                            // The default card becomes the selected one when none is chosen yet
                            if (repository.membershipCardCode == null && card.isDefault) {
                                repository.membershipCardCode =
                                    card.membershipCardCode
                            }
                            // A card whose cardMetaId matches no metadata entry still appears,
                            // with an empty title and image URL.
                            MemberCard(
                                title = meta?.title ?: "",
                                imageUrl = meta?.imageUrl ?: "",
                                isDefault = card.isDefault,
                                isOnlineCard = card.isOnline,
                                code = card.membershipCardCode,
                                isSelected = card.membershipCardCode == repository.membershipCardCode
                            )
                        }
                    }
                }
            )
        } else {
            // With cards disabled, this emits one placeholder card that has an empty title and
            // code and is not selected; the repository code is left untouched.
            Flowable.just(
                listOf(
                    MemberCard(
                        title = "",
                        imageUrl = "",
                        isDefault = true,
                        isOnlineCard = true,
                        code = "",
                        isSelected = false
                    )
                )
            )
        }
    }
}
