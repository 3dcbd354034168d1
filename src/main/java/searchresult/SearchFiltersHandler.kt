package searchresult

import io.reactivex.functions.Consumer

/** The filters of a search, handled as UpdateFilterStateAction does. */
typealias SearchFiltersHandler = UpdateFilterStateAction

class SearchFiltersConsumer(private val handler: (FilterData) -> Unit) : Consumer<FilterData> {
    override fun accept(data: FilterData) = handler(data)
}

/** The shop's hot keywords go to the recommend list. */
class InitialDataHandler(viewModel: SearchResultViewModel) : (Any?) -> Unit {
    private val setList = SetRecommendListAction(viewModel)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(data: Any?) = setList(data as List<String>)
}
