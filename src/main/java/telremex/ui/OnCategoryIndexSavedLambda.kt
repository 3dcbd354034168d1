/*
 * Function that only stores the id of a chosen category in the fragment's state bundle, under the
 * same key the other category handlers use.
 */
package telremex.ui

import com.nineyi.px.telremex.PxTelreMexMainFragment

internal class OnCategoryIndexSavedLambda(
    private val fragment: PxTelreMexMainFragment
) : Function1<CategorySelection, Unit> {

    override fun invoke(selectedCategoryItem: CategorySelection) {
        fragment.stateBundle.putInt("com.nineyi.px.telremex.SelectedCategory", selectedCategoryItem.id)
    }
}
