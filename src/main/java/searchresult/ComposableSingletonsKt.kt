/*
 * Provides a composable lambda that shows the search-result product list in grid style.
 */
package searchresult

import androidx.compose.runtime.Composable
import itemstyle.ItemStyle
import productlist.ProductList

val searchResultGridLambda: @Composable () -> Unit = {
    ProductList(isInSearchResultPage = true, itemStyle = ItemStyle.Grid)
}
