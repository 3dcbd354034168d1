package com.nineyi.staffboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import api.suspend.WebApiClient
import com.nineyi.R
import com.nineyi.staffboard.order.DropdownLayout
import com.nineyi.staffboard.ui.StaffBoardFilterLayout
import config.AppConfig
import kotlinx.coroutines.launch
import staffboardfilter.StaffBoardFilterItem
import staffboardfilter.StaffBoardFilterOptions
import staffboardfilter.StaffBoardFilterSelection
import staffboardfilter.StaffBoardFilterState

/**
 * The staff board list: three filter buttons (store, staff, category), each opening a dropdown of
 * choices, above the cards that match. Choosing a choice reloads the cards from the web API.
 */
class StaffBoardListFragment : Fragment() {
    private val keys = listOf("store", "staffName", "category")
    private val allTitles = listOf(R.string.staff_board_all_stores, R.string.staff_board_all_staff, R.string.staff_board_all_categories)
    private val selected = arrayOfNulls<StaffBoardFilterItem>(3)
    private lateinit var buttons: List<TextView>
    private lateinit var dropdowns: List<DropdownLayout>
    private lateinit var cards: LinearLayout

    /** The filter whose dropdown is open, or null. */
    var selectedFilter: Int? = null
        private set

    val toggleListener = View.OnClickListener { v ->
        val index = buttons.indexOf(v)
        selectedFilter = index
        dropdowns.forEachIndexed { i, d -> if (i == index) d.open() else d.dismiss() }
    }

    fun firstDropdown() = dropdowns[0]
    fun secondDropdown() = dropdowns[1]
    fun thirdDropdown() = dropdowns[2]

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        buttons = keys.map { TextView(context).apply { setPadding(24, 24, 24, 24); setOnClickListener(toggleListener) } }
        dropdowns = keys.indices.map { i ->
            DropdownLayout(context, StaffBoardFilterLayout(context)).apply {
                setToggleListener(toggleListener)
                // Dismissing a dropdown clears the open filter.
                dismissListener = DropdownLayout.OnDismissListener { selectedFilter = null }
            }
        }
        cards = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val column = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(LinearLayout(context).apply { buttons.forEach(::addView) })
            dropdowns.forEach(::addView)
            addView(cards)
        }
        return ScrollView(context).apply { addView(column) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = reload()

    /** Loads the cards that match the chosen filters, then shows them and the filters' choices. */
    fun reload() {
        val filters = keys.indices.mapNotNull { i -> selected[i]?.value?.let { keys[i] to it } }.toMap()
        viewLifecycleOwner.lifecycleScope.launch {
            val reply = runCatching { WebApiClient.webApiService.getStaffBoardList(AppConfig.getShopId(), filters) }.getOrNull()
                ?: return@launch
            val options = keys.zip(allTitles).map { (key, all) -> listOf(StaffBoardFilterItem(getString(all), null)) +
                reply.filters[key].orEmpty().map { StaffBoardFilterItem(it, it) } }
            showFilters(StaffBoardFilterState(StaffBoardFilterOptions(options[0], options[1], options[2]),
                StaffBoardFilterSelection(selected[0], selected[1], selected[2])))
            cards.removeAllViews()
            reply.cards.forEach { card ->
                cards.addView(TextView(requireContext()).apply { text = card.title; setPadding(24, 16, 24, 16) })
            }
        }
    }

    private fun showFilters(state: StaffBoardFilterState) {
        val options = listOf(state.options.firstOptions, state.options.secondOptions, state.options.thirdOptions)
        val chosen = listOf(state.selection.firstSelected, state.selection.secondSelected, state.selection.thirdSelected)
        dropdowns.forEachIndexed { i, dropdown ->
            val layout = dropdown.content as StaffBoardFilterLayout
            layout.setItems(options[i], chosen[i])
            layout.setItemClickListener { item ->
                selected[i] = item
                dropdown.dismiss()
                reload()
            }
            buttons[i].text = layout.defaultSelectedItem.title
        }
    }
}
