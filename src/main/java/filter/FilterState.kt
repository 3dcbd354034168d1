package filter

import java.math.BigDecimal
import searchresult.FilterType
import sorting.SortSelection

/** What the filter pages start from: the price range, the sort orders and the chosen filters. */
data class FilterState(val min: BigDecimal, val max: BigDecimal, val sortSelection: SortSelection, val filterOption: FilterOption)

fun selectablePayTypes(types: List<FilterType>): List<FilterType> = types.filter { it.isSelectable }

fun selectableShippingTypes(types: List<FilterType>): List<FilterType> = types.filter { it.isSelectable }

fun isItemSelected(selected: List<String>, type: FilterType): Boolean = type.key in selected
