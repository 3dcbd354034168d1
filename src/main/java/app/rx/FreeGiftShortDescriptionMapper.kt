/*
 * Returns the page's short description, or an empty string when any link in the chain is null.
 */
package app.rx

import com.nineyi.data.model.promotion.FreeGiftSalePage

object FreeGiftShortDescriptionMapper :
        (FreeGiftSalePage?) -> String {

    override fun invoke(page: FreeGiftSalePage?): String {
        return page?.Data?.ShortDescription ?: ""
    }
}
