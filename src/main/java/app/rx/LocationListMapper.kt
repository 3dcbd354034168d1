/*
 * Returns the response's location lists, swapping an empty one for a new ArrayList; a null datum
 * or a null lists yields null.
 */
package app.rx

import com.nineyi.data.model.newo2o.LocationListRoot

object LocationListMapper :
        (LocationListRoot) -> Collection<*>? {
    override fun invoke(response: LocationListRoot): Collection<*>? {
        return if (response.datum?.lists?.isEmpty() == true) {
            ArrayList<Any?>()
        } else {
            response.datum?.lists
        }
    }
}
