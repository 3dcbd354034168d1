/*
 * Callback that ignores the value it receives and fills the fragment's compose view with the
 * search result grid.
 */
package searchresult

import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.nineyi.search.result.SearchResultFragment

class ComposeContentSetter(val fragment: SearchResultFragment) :
    (Any?) -> Unit {
    override fun invoke(value: Any?) {
        fragment.composeView.value.apply {
            // The dispose-on-lifecycle-destroyed strategy is set only when a lifecycle owner is
            // already attached to the view tree; otherwise the view keeps its current strategy.
            if (findViewTreeLifecycleOwner() != null) {
                setViewCompositionStrategy(
                    ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
                )
            }
            setContent {
                SearchResultGrid()
            }
        }
    }
}
