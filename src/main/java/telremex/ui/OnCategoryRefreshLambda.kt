package telremex.ui

import com.nineyi.px.telremex.PxTelreMexMainFragment

internal class OnCategoryRefreshLambda(
    private val fragment: PxTelreMexMainFragment
): Function1<CategoryRefreshEvent, Unit> {

    override fun invoke(result: CategoryRefreshEvent) {
        // Without a selected category id, the refresh does nothing.
        fragment.viewModel.selectedCategoryId?.let { c_id ->
            com.nineyi.px.telremex.PxTelreMexViewModel.changeCategory(fragment.viewModel, c_id)
            // The current id is applied again, stored, and its tab is reselected.
            fragment.stateBundle.putInt("com.nineyi.px.telremex.SelectedCategory", c_id)
            PxTelreMexMainFragment.selectCategoryTab(fragment, c_id)
        }
    }
}
