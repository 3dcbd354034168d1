/*
 * Hides the address-book list when the given list is empty and shows it otherwise.
 */
package retail.address

import android.view.View
import com.nineyi.px.selectstore.delivery.RetailStoreAddressSelectFragment

class AddressBooksVisibilityLambda(private val fragment: RetailStoreAddressSelectFragment) : (List<*>) -> Unit {
    override fun invoke(books: List<*>) {
        // GONE is used rather than INVISIBLE, so an empty list takes no layout space.
        fragment.addressBooksRecyclerView.visibility = if (books.isEmpty()) View.GONE else View.VISIBLE
    }
}
