/*
 * Function called with a category id that switches the view model to that category, saves the id
 * in the fragment's state bundle and then selects the matching category tab.
 */
package telremex.ui

import com.nineyi.px.telremex.PxTelreMexMainFragment

internal class OnCategoryChangedLambda(
    private val fragment: PxTelreMexMainFragment
): Function1<Int, Unit> {

    override fun invoke(categoryId: Int) {
        fragment.run {
            com.nineyi.px.telremex.PxTelreMexViewModel.changeCategory(viewModel, categoryId)
            stateBundle.putInt("com.nineyi.px.telremex.SelectedCategory", categoryId)
            PxTelreMexMainFragment.selectCategoryTab(this, categoryId)
        }
    }
}
