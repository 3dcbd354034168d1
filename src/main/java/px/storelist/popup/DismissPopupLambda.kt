/*
 * Adapts a dismiss-popup event into a plain function that closes the given store list popup.
 */
package px.storelist.popup

import com.nineyi.px.selectstore.storelistpopup.RetailStoreListPopup
import events.DismissPopupEvent

internal class DismissPopupLambda(private val popup: RetailStoreListPopup) : Function1<DismissPopupEvent, Unit> {
    override fun invoke(event: DismissPopupEvent) = popup.dismiss()
}
