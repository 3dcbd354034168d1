package searchresult

/**
 * Action to update the recommend list
 */
class SetRecommendListAction(
    private val viewModel: SearchResultViewModel,
) : (List<String>) -> Unit {

    override fun invoke(recommendedProducts: List<String>) {
        // Uses setValue, so this must be called on the main thread.
        viewModel.recommendList.value = recommendedProducts
    }
}
