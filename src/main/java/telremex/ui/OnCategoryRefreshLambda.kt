/*
 * On a refresh event, applies the view model's selected category again: it changes to it, saves
 * its id and reselects its tab. The event's content is not read.
 */
package telremex.ui

import com.nineyi.px.telremex.PxTelreMexMainFragment

internal class OnCategoryRefreshLambda(
    private val fragment: PxTelreMexMainFragment
): Function1<CategoryRefreshEvent, Unit> {

    override fun invoke(result: CategoryRefreshEvent) {
        // Nothing happens when no category is selected yet.
        fragment.viewModel.selectedCategoryId?.let { categoryId ->
            com.nineyi.px.telremex.PxTelreMexViewModel.changeCategory(fragment.viewModel, categoryId)
            fragment.stateBundle.putInt("com.nineyi.px.telremex.SelectedCategory", categoryId)
            PxTelreMexMainFragment.selectCategoryTab(fragment, categoryId)
        }
    }
}
