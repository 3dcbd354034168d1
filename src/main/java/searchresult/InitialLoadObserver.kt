/*
 * When the empty-state value is 1, starts the repository's initial-data fetch, passes each
 * emission to InitialDataHandler, tracks the subscription in the view model's disposables and
 * swaps the swipe-refresh area for the empty-state view.
 */
package searchresult

import android.view.View
import com.nineyi.search.result.SearchResultFragment
import repository.SearchRepository
import app.error.Subscribers
import app.error.UnitFunction

class InitialLoadObserver(val fragment: SearchResultFragment) :
    (Int?) -> Unit {
    override fun invoke(emptyState: Int?) {
        // Only the value 1 acts; null or any other value leaves the views as they are.
        if (emptyState == 1) {
            with(fragment.viewModel) {
                disposables.add(
                    SearchRepository.fetchInitialData(searchRepo)
                        .doOnNext(FunctionConsumer(InitialDataHandler(this)))
                        .subscribeWith(
                            Subscribers.create(UnitFunction.instance)
                        )
                )
            }
            fragment.emptyState.value.visibility = View.VISIBLE
            fragment.swipeRefresh?.visibility = View.GONE
        }
    }
}
