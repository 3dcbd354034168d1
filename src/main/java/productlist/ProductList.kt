/*
 * Renders a grid of recommended products as title and price text, taking the column count from the
 * item style. The list starts empty and is filled only on the search result page, by observing the
 * recommendations held by the enclosing SearchResultFragment's view model.
 */
package productlist

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import com.nineyi.search.result.SearchResultFragment
import itemstyle.ItemStyle
import productcard.ProductCardData
import recommend.RecommendProducts

/**
 * The products in [itemStyle]'s columns, each its title and price. On the search result page they
 * are the products that page recommends.
 */
@Composable
fun ProductList(isInSearchResultPage: Boolean, itemStyle: ItemStyle) {
    val view = LocalView.current
    val products = remember { mutableStateOf(emptyList<ProductCardData>()) }
    // Keyed on the view and the page flag, so a change of either removes the old observer before a
    // new one is added.
    DisposableEffect(view, isInSearchResultPage) {
        // findFragment throws when the view sits in no fragment; outside the search page nothing
        // is observed and the grid stays empty.
        val page = if (isInSearchResultPage) FragmentManager.findFragment<SearchResultFragment>(view) else null
        val source = page?.viewModel?.recommendDataState?.value
        val observer = Observer<RecommendProducts> { products.value = it.products }
        page?.let { source?.observe(it.viewLifecycleOwner, observer) }
        onDispose { source?.removeObserver(observer) }
    }
    LazyVerticalGrid(columns = GridCells.Fixed(itemStyle.columns)) {
        items(products.value) { product ->
            Column(Modifier.padding(8.dp)) {
                BasicText(product.title)
                // Trailing zeros drop, so 12.50 shows as $12.5.
                BasicText("$" + product.price.toBigDecimal().stripTrailingZeros().toPlainString())
            }
        }
    }
}
