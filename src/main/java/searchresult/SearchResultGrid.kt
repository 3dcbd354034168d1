package searchresult

import androidx.compose.runtime.Composable

/** The search result page's Compose grid. */
@Composable
fun SearchResultGrid() {
    searchResultGridLambda()
}
