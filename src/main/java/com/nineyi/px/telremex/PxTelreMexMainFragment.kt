/*
 * Hosts the sale-page browser: a bar with a service drop-down and sort and share actions, a tab
 * row of service types, a scrollable tab row of categories, and a ViewPager2 holding a page per
 * service type. onCreate restores stateBundle, gets the view model and applies a category taken
 * from the saved state or the link argument. onViewCreated turns each services list into pager
 * pages, tabs and drop-down entries, and each categories value into rebuilt category tabs.
 * selectingCategoryTab marks tab changes made by the code itself, so only a user's pick reaches
 * the tracking lambda.
 */
package com.nineyi.px.telremex

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import app.salepage.PxTelreMexRepository
import app.service.ServiceType
import app.servicestore.ServiceTypeStore
import app.sort.SalePageOrderBy
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.nineyi.px.service.ServiceDropDownView
import com.nineyi.px.telremex.data.ServicePageWrapper
import com.nineyi.px.telremex.data.TelreMexShareInfo
import kotlinx.coroutines.launch
import registryimpl.TargetRegistryImpl
import telremex.ui.FragmentResultHandler
import telremex.ui.FunctionObserver
import telremex.ui.FunctionObserverCopy
import telremex.ui.OnCategoryIndexSavedLambda
import telremex.ui.OnCategoryRefreshLambda
import telremex.ui.OnCategoryTrackingLambda
import telremex.ui.OnServiceSelectedLambda
import telremex.ui.OnServiceTypeChangedLambda
import telremex.ui.PxTelreMexViewModelFactory
import telremex.ui.ShareClickListener
import telremex.ui.TabSetupRunnable
import telremex.ui.TelreMexPagerAdapter

/**
 * The sale-page browser: a tab (and a drop-down) per service type, the shown type's categories,
 * and a page per type listing the chosen category's sale pages; sort and share above them.
 */
class PxTelreMexMainFragment : Fragment() {
    class Binding(
        val serviceDropDown: ServiceDropDownView,
        val sortButton: TextView,
        val shareButton: TextView,
        val serviceTabs: TabLayout,
        val categoryTabs: TabLayout,
        val pager: ViewPager2,
    )

    /**
     * binding and progressBarDialog are set in onCreateView, viewModel in onCreate.
     */
    lateinit var binding: Binding
    lateinit var viewModel: PxTelreMexViewModel
    lateinit var progressBarDialog: ProgressDialog

    /** What the pages list, and the state kept across a re-creation (order, selected category). */
    val stateBundle = Bundle()
    /**
     * Rebuilt in onCreate with only the saved order; the category and keyword keep their defaults.
     */
    var queryParams = SalePageQuery()
    /**
     * The last type shown. It starts as the stored type, and showServices opens that type's page
     * if the list has it, else the first page.
     */
    var selectedServiceType: ServiceType? = null
    /**
     * Raised in onCreate when a saved or linked category was put into the view model.
     */
    var ignoreNextServiceChange = false

    /** The service type the pager shows. */
    val shownServiceType = MutableLiveData<ServiceType?>()
    /**
     * True while the code itself rebuilds or selects category tabs.
     */
    private var selectingCategoryTab = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored before ORDER_BY and SELECTED_CATEGORY are read below; on a first start the
        // bundle stays empty.
        savedInstanceState?.getBundle(STATE)?.let(stateBundle::putAll)
        // The view model is kept across a re-creation, so it may already hold a category, which
        // the check below then keeps.
        viewModel = ViewModelProvider(this, PxTelreMexViewModelFactory(PxTelreMexRepository()))[PxTelreMexViewModel::class.java]
        queryParams = SalePageQuery(orderBy = SalePageOrderBy.from(stateBundle.getString(ORDER_BY)))
        selectedServiceType = ServiceTypeStore.saved
        // A category from the saved state or the link keeps its place through the first service change.
        val category = if (stateBundle.containsKey(SELECTED_CATEGORY)) stateBundle.getInt(SELECTED_CATEGORY)
            else arguments?.getString(TargetRegistryImpl.TARGET_FIELD)?.toIntOrNull()
        // A link target of "42" gives 42; a target that is not a number gives null and applies
        // nothing.
        if (category != null && viewModel.selectedCategoryId == null) {
            viewModel.selectedCategoryId = category
            ignoreNextServiceChange = true
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        fun action(text: String) = TextView(context).apply { setText(text); setPadding(24, 24, 24, 24) }
        binding = Binding(
            ServiceDropDownView(context).apply { setPadding(24, 24, 24, 24) },
            action(sortTitle()),
            action(getString(com.nineyi.R.string.px_telremex_share)),
            TabLayout(context),
            TabLayout(context).apply { tabMode = TabLayout.MODE_SCROLLABLE },
            ViewPager2(context),
        )
        // Dismissed by ShareViewCallback when the share info asks for it.
        progressBarDialog = ProgressDialog(context)
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(LinearLayout(context).apply {
                addView(binding.serviceDropDown, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
                addView(binding.sortButton)
                addView(binding.shareButton)
            })
            addView(binding.serviceTabs)
            addView(binding.categoryTabs)
            // Height 0 with weight 1 gives the pager all the height left under the bar and the
            // tabs.
            addView(binding.pager, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The adapter has no pages until showServices hands it the loaded list.
        val adapter = TelreMexPagerAdapter(this)
        binding.pager.adapter = adapter
        binding.sortButton.setOnClickListener { showSortDialog() }
        binding.shareButton.setOnClickListener { ShareClickListener(this).onActionClick() }
        binding.categoryTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The tag carries the category id, set when the tab was added.
                val id = tab.tag as Int
                // Counts as a user's pick only outside code-driven selection, and only for a
                // category other than the current one.
                if (!selectingCategoryTab && id != viewModel.selectedCategoryId) OnCategoryTrackingLambda(this@PxTelreMexMainFragment)(id)
            }
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        viewModel.services.observe(viewLifecycleOwner) { pages -> showServices(view, adapter, pages) }
        // The lambdas are cast to (Any?) -> Unit to match the observers' parameter; the cast is
        // unchecked.
        @Suppress("UNCHECKED_CAST")
        viewModel.categoryRefresh.observe(viewLifecycleOwner, FunctionObserver(OnCategoryRefreshLambda(this) as (Any?) -> Unit))
        @Suppress("UNCHECKED_CAST")
        viewModel.categorySelection.observe(viewLifecycleOwner, FunctionObserverCopy(OnCategoryIndexSavedLambda(this) as (Any?) -> Unit))
        // Collects only while the view is started, and starts over each time it is. The StateFlow
        // hands over its current list at once, so the tabs are rebuilt on each return.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.categories.collect { categories ->
                    selectingCategoryTab = true
                    // Tabs are removed and added while selectingCategoryTab is raised, so no
                    // callback fired in between counts as a user's pick. Each new tab is added
                    // unselected, with its id as the tag.
                    binding.categoryTabs.removeAllTabs()
                    categories.forEach { binding.categoryTabs.addTab(binding.categoryTabs.newTab().setText(it.name).setTag(it.id), false) }
                    selectingCategoryTab = false
                    // The view model's category is then selected again; an id with no tab leaves
                    // none selected.
                    viewModel.selectedCategoryId?.let { selectCategoryTab(this@PxTelreMexMainFragment, it) }
                }
            }
        }
        // Services are loaded once per view model; after a re-creation the kept list reaches the
        // observer above.
        if (viewModel.services.value == null) viewModel.loadServices()
    }

    private fun showServices(view: View, adapter: TelreMexPagerAdapter, pages: List<ServicePageWrapper>) {
        // The adapter's pages are swapped and the whole pager is refreshed.
        adapter.pages = pages
        adapter.notifyDataSetChanged()
        val pager = binding.pager
        // Ties the service tabs to pager positions, with titles from the same list.
        TabLayoutMediator(binding.serviceTabs, pager) { tab, position -> tab.text = pages[position].title }.attach()
        binding.serviceDropDown.setServices(pages, OnServiceSelectedLambda(this, pager, pages, view))
        shownServiceType.observe(viewLifecycleOwner, FunctionObserver(OnServiceTypeChangedLambda(this, pager, pages) as (Any?) -> Unit))
        // Swiping the pager also updates the selected type and the shown type.
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = showService(pages[position].serviceType)
        })
        // Uses the stored type's page if the list has it, else the first page. An empty list
        // returns before anything is shown or posted.
        val start = pages.firstOrNull { it.serviceType == selectedServiceType } ?: pages.firstOrNull() ?: return
        showService(start.serviceType)
        // Posted so it runs after the pager has taken the new pages.
        pager.post(TabSetupRunnable(pager, pages, binding.serviceTabs, this, adapter))
    }

    private fun showService(type: ServiceType) {
        selectedServiceType = type
        // Set only on a change, so observers never get the same type twice in a row.
        if (shownServiceType.value != type) shownServiceType.value = type
    }

    /** A later service change shows its list from the top. */
    fun onServiceTypeChanged() {
        viewModel.scrollPosition.value = 0
    }

    fun onCategoryScrolled() {
        // Null makes the page's observer skip the value, so a page that observes again later does
        // not scroll back.
        viewModel.scrollPosition.value = null
    }

    /**
     * Falls back to the Curator title when SalePageOrderBy.from gives null for the saved string.
     */
    private fun sortTitle() = SalePageOrderBy.from(stateBundle.getString(ORDER_BY))?.title ?: SalePageOrderBy.Curator.title

    private fun showSortDialog() {
        // The choices follow the order of entries, so the index the dialog returns maps straight
        // back to an order.
        val orders = SalePageOrderBy.entries
        ServiceDropDownView.showChoices(requireContext(), orders.map { it.title }) { which ->
            FragmentResultHandler(this).onOrderBySelected(orders[which])
            // Re-read from stateBundle after the handler runs.
            binding.sortButton.text = sortTitle()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Kept under STATE; onCreate copies it back into stateBundle.
        outState.putBundle(STATE, stateBundle)
    }

    /** Hands each share link to shareView's callback once. */
    class ShareViewObserver(private val callback: ShareViewCallback) : Observer<TelreMexShareInfo?> {
        /**
         * Null values are skipped. ShareViewCallback sets shareView to null after handling a link,
         * so a new observer does not get that link again.
         */
        override fun onChanged(value: TelreMexShareInfo?) {
            value?.let(callback)
        }
    }

    /** Shares the link through the system's chooser. */
    class ShareViewCallback(private val fragment: PxTelreMexMainFragment) : (TelreMexShareInfo) -> Unit {
        override fun invoke(info: TelreMexShareInfo) {
            if (info.dismissProgress) fragment.progressBarDialog.dismiss()
            fragment.viewModel.shareView.value = null
            // A plain-text share with the title as subject and the URL as text, offered through a
            // chooser titled with the title.
            val send = Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, info.title)
                .putExtra(Intent.EXTRA_TEXT, info.url)
            fragment.startActivity(Intent.createChooser(send, info.title))
        }
    }

    companion object {
        /**
         * Keys for the saved bundle, and for the sort order and selected category stored inside
         * it.
         */
        private const val STATE = "com.nineyi.px.telremex.State"
        private const val ORDER_BY = "com.nineyi.px.telremex.OrderBy"
        private const val SELECTED_CATEGORY = "com.nineyi.px.telremex.SelectedCategory"

        /** Selects the category's tab without loading it again. */
        fun selectCategoryTab(fragment: PxTelreMexMainFragment, categoryId: Int) {
            // Looks for the tab whose tag equals the id; if none matches, nothing changes.
            val tabs = fragment.binding.categoryTabs
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.firstOrNull { it.tag == categoryId }?.let {
                // Raised around select so the tab listener skips tracking for this selection.
                fragment.selectingCategoryTab = true
                it.select()
                fragment.selectingCategoryTab = false
            }
        }
    }
}
