package com.nineyi.staffboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.camera2.internal.compat.workaround.FragmentCallbackAdapter
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import api.suspend.WebApiClient
import com.nineyi.R
import com.nineyi.staffboard.order.DropdownLayout
import com.nineyi.staffboard.ui.StaffBoardFilterLayout
import com.nineyi.staffboard.ui.TabBarHost
import config.AppConfig
import kotlinx.coroutines.launch
import predraw.StaffBoardPreDrawListener
import productcard.binding.StaffBoardObserver
import staffboard.StaffBoardCallback
import staffboarddata.StaffBoardListReply
import staffboardfilter.StaffBoardFilterItem
import staffboardfilter.StaffBoardFilterOptions
import staffboardfilter.StaffBoardFilterSelection
import staffboardfilter.StaffBoardFilterState

/**
 * The staff board list: a tab bar of three filter buttons (store, staff, category), each opening a
 * dropdown of choices, and a reload button, above the cards that match. Choosing a choice reloads
 * the cards from the web API; StaffBoardObserver fills the filters from the loaded state.
 */
class StaffBoardListFragment : Fragment() {
    private val keys = listOf("store", "staffName", "category")
    private val allTitles = listOf(R.string.staff_board_all_stores, R.string.staff_board_all_staff, R.string.staff_board_all_categories)
    private val selected = arrayOfNulls<StaffBoardFilterItem>(3)
    private lateinit var buttons: List<TextView>
    private lateinit var dropdowns: List<DropdownLayout>
    private lateinit var cards: LinearLayout
    private lateinit var column: LinearLayout
    private lateinit var tabBarView: LinearLayout
    private lateinit var tabBarHostView: TabBarHost

    val firstButton = lazy { buttons[0] }
    val secondButton = lazy { buttons[1] }
    val thirdButton = lazy { buttons[2] }
    val reloadButton = lazy { tabBarView.getChildAt(3) as TextView }
    val preDrawListener by lazy { StaffBoardPreDrawListener(this) }

    /** The web API loader; no second source or fallback cache in this build. */
    val primaryLoader = StaffBoardLoader(this, true)
    val secondaryLoader = StaffBoardLoader(this, false)
    val fallbackLoader = StaffBoardLoader(this, false)

    val firstItemClickListener = itemClickListener(0)
    val secondItemClickListener = itemClickListener(1)
    val thirdItemClickListener = itemClickListener(2)

    /** Opens the tapped button's dropdown and closes the others. */
    val toggleListener = View.OnClickListener { v ->
        val index = buttons.indexOf(v)
        dropdowns.forEachIndexed { i, d -> if (i != index) d.dismiss() }
        dropdowns[index].open()
        getListViewModel().setSelectedFilter(index)
    }

    fun getListViewModel() = ViewModelProvider(this)[StaffBoardListViewModel::class.java]

    fun firstDropdown() = dropdowns[0]
    fun secondDropdown() = dropdowns[1]
    fun thirdDropdown() = dropdowns[2]
    fun tabBar(): View = tabBarView
    fun tabBarHost() = tabBarHostView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        buttons = keys.map { TextView(context).apply { setPadding(12, 24, 12, 24) } }
        tabBarView = LinearLayout(context).apply {
            visibility = View.GONE
            // The filter buttons are as wide as their labels, sharing what the reload button leaves.
            buttons.forEach { addView(it, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)) }
            addView(TextView(context).apply { setPadding(12, 24, 12, 24); setText(R.string.staff_board_reload) })
        }
        dropdowns = keys.map {
            DropdownLayout(context, StaffBoardFilterLayout(context)).apply {
                // Dismissing a dropdown clears the open filter.
                dismissListener = FragmentCallbackAdapter(this@StaffBoardListFragment)
            }
        }
        cards = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        column = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            dropdowns.forEach(::addView)
            addView(cards)
        }
        tabBarHostView = TabBarHost(context)
        return FrameLayout(context).apply {
            addView(ScrollView(context).apply { addView(column) })
            addView(tabBarHostView)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        getListViewModel().filterState.observe(viewLifecycleOwner, StaffBoardObserver(this, 1))
        primaryLoader.load(StaffBoardCallback(this))
    }

    /** Loads the cards that match the chosen filters and hands the reply to the callback. */
    fun load(callback: StaffBoardLoader.Callback) {
        val filters = keys.indices.mapNotNull { i -> selected[i]?.value?.let { keys[i] to it } }.toMap()
        viewLifecycleOwner.lifecycleScope.launch {
            runCatching { WebApiClient.webApiService.getStaffBoardList(AppConfig.getShopId(), filters) }.getOrNull()
                ?.let(callback::onLoaded)
        }
    }

    /** Shows the reply's cards and its filters' choices. */
    fun show(reply: StaffBoardListReply) {
        val options = keys.zip(allTitles).map { (key, all) -> listOf(StaffBoardFilterItem(getString(all), null)) +
            reply.filters[key].orEmpty().map { StaffBoardFilterItem(it, it) } }
        getListViewModel().filterState.value = StaffBoardFilterState(StaffBoardFilterOptions(options[0], options[1], options[2]),
            StaffBoardFilterSelection(selected[0], selected[1], selected[2]))
        cards.removeAllViews()
        reply.cards.forEach { card ->
            cards.addView(TextView(requireContext()).apply { text = card.title; setPadding(24, 16, 24, 16) })
        }
    }

    /** Clears the cards. */
    fun clear() = cards.removeAllViews()

    /** The list starts below the tab bar that floats over it. */
    fun padBelowTabBar() {
        if (column.paddingTop != tabBarView.height) column.setPadding(0, tabBarView.height, 0, 0)
    }

    fun setActionBarView(view: View) {
        (activity as? AppCompatActivity)?.supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setDisplayShowCustomEnabled(true)
            customView = view
        }
    }

    private fun itemClickListener(index: Int): (StaffBoardFilterItem) -> Unit = { item ->
        selected[index] = item
        dropdowns[index].dismiss()
        primaryLoader.load(StaffBoardCallback(this))
    }
}
