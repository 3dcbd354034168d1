package app.brivanor.cardmanager

import com.nineyi.brivanor.v3.cardmanager.MemberCardItem
import com.nineyi.nineyirouter.RouteMeta
import java.math.BigDecimal

/** Whether the card manager is waiting for the shop. */
class LoadingState(val isLoading: Boolean)

/** An error to show: on the whole page or as a message; type 1 is a failed load, 3 a failed action. */
class ErrorViewState(val isFullPage: Boolean, val type: Int)

/** The shop refused to bind the card code. */
object ApiErrorAction

/** The card code the member entered. */
class CardCodeSelected(val cardCode: String)

/** A card was bound. */
object BindCardSuccessEvent

/** The bind screen is done and goes back. */
object BackPressEvent

/** The points of a card moved to toCard, and the card was unbound. */
class PointTransferEvent(val point: BigDecimal, val toCard: MemberCardItem)

/** A card with points was unbound. */
class UnbindSuccessEvent(val card: MemberCardItem)

/** The stored value of a card was tapped. */
class MembershipCardClickEvent(val cardCode: String)

/** The bind screen goes on the back stack of the card manager. */
object MemberBindCardRouteConfig : (RouteMeta) -> Unit {
    override fun invoke(meta: RouteMeta) = meta.extras.putString(RouteMeta.BACK_STACK, "MemberBindCardFragment")
}

/** Hears back from the wallet for the card manager; the wallet reports nothing the card manager uses yet. */
class WalletListener(val activity: com.nineyi.brivanor.v3.cardmanager.MemberCardManagerActivity) : com.payments91app.sdk.wallet.WalletSdkListener

/** The forgotten-code screen goes on the back stack of the bind screen. */
object ForgetMemberCardRouteConfig : (RouteMeta) -> Unit {
    override fun invoke(meta: RouteMeta) = meta.extras.putString(RouteMeta.BACK_STACK, "ForgetMemberCardFragment")
}
