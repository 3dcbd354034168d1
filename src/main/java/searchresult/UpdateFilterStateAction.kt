/*
 * Applies a loaded filter response to the view model: marks filters loaded, stores category and
 * pay/shipping data with empty fallbacks, then recounts the active filters.
 */
package searchresult

/**
 * Action to update filter state
 */
class UpdateFilterStateAction(
    private val viewModel: SearchResultViewModel,
) : (FilterData) -> Unit {

    override fun invoke(response: FilterData) {
        viewModel.filterLoaded = true
        viewModel.categoryData.value = response.categoryData ?: CategoryData(emptyList(), totalSize = 0)
        viewModel.payAndShipping.value =
            response.payAndShippingType ?: PayAndShippingType(emptyList(), emptyList())
        SearchResultViewModel.updateFilterCount(viewModel)
    }
}
