/*
 * A fragment that shows a coupon-code entry view above a pull-to-refresh RecyclerView, with a
 * TorraRa text view laid over the list's bottom end. It builds its CouponListPresenter in onCreate
 * and forwards lifecycle calls to it. The presenter calls back setLoading, showCoupons and
 * showCoupon, which work on the coupons list shared with the adapter. After the view is created,
 * the shop's new coupon center switch decides whether the TorraRa view appears and counts the
 * transferred coupons. Most LoadingHost overrides forward to the controller or the adapter.
 */
package com.nineyi.module.coupon.ui.list

import android.content.Context
import android.os.Bundle
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import api.CouponApiClient
import api.suspend.TransferredCouponListContinuation
import api.suspend.getNewCouponCenterSwitch
import app.torrara.TorraRaClickHandler
import config.AppConfig
import kotlinx.coroutines.launch
import torrara.LoadingHost
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.callbacks.MigrationPrefs
import app.callbacks.PreferenceStore
import app.rx.CouponModuleProvider
import app.rx.CouponServiceProvider
import app.rx.ProviderFactory
import com.nineyi.R
import com.nineyi.module.coupon.service.CouponMainRepo
import com.nineyi.module.coupon.ui.detail.CouponDetailActivity
import com.nineyi.module.coupon.service.CouponService
import com.nineyi.module.coupon.service.CouponSetupRepo
import coupon.keyin.CouponKeyinView
import coupon.keyin.KeyinPresenter
import couponlist.MessageViewProvider
import factory.ModuleHolder
import messaging.MessageManager
import providers.Provider
import couponlist.CouponItemDecoration
import couponlist.CouponListController
import couponlist.CouponListRefreshAction
import couponlist.CouponTakeListener
import couponmodel.Coupon
import membership.MemberService
import sources.ValueSource
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The coupon list: each coupon with the member's status, a take button while it can be taken; pull to reload.
 * With the shop's new coupon center on, a line counts the coupons given to the member; a click on it reloads both.
 */
class CouponListScreen : Fragment(), LoadingHost {
    /**
     * Set in onCreate, so it is ready before any view callback or lifecycle forwarding uses it.
     */
    lateinit var controller: CouponListController
    /**
     * Nulled in onDestroyView; setLoading reaches it through ?. so calls made while there is no
     * view do nothing.
     */
    private var refreshLayout: SwipeRefreshLayout? = null
    /**
     * The adapter's backing list. showCoupons replaces its contents, and showCoupon looks rows up
     * in it.
     */
    private val coupons = mutableListOf<Coupon>()
    /**
     * Created with the fragment, so it survives view re-creation and keeps the same list.
     */
    private val adapter = CouponAdapter()
    private var keyinPresenter: KeyinPresenter? = null
    /**
     * Kept for scrollToTop and setSelectionEnabled, and nulled with the view.
     */
    private var list: RecyclerView? = null
    override lateinit var torraRaView: View

    /** Nothing else reads it; the TorraRa click clears it. */
    override var pending = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The application context is passed to the repo's services instead of the activity.
        controller = CouponListPresenter(this, buildRepo(requireContext().applicationContext))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@CouponListScreen.adapter
            addItemDecoration(CouponItemDecoration())
            this@CouponListScreen.list = this
        }
        val refresh = SwipeRefreshLayout(context).apply {
            // Pull to refresh goes through CouponListRefreshAction, which receives this screen.
            setOnRefreshListener { CouponListRefreshAction(this@CouponListScreen).invoke() }
            addView(list)
            refreshLayout = this
        }
        // The coupon code entry above the list; a collected coupon reloads the list.
        val keyin = MessageViewProvider(ModuleHolder(requireActivity()), object : Provider<MessageManager> {
            override fun get() = MessageManager()
        }).get() as CouponKeyinView
        // This second repo is used here only for its memberService.
        val repo = buildRepo(context.applicationContext)
        // Once a coupon is collected by code, the callback reloads the list through the
        // controller.
        keyinPresenter = KeyinPresenter(keyin, CouponSetupRepo(), repo.memberService) { controller.refresh() }
        // Over the list's bottom corner, so the list keeps its height.
        torraRaView = TextView(context).apply {
            visibility = View.GONE
            setPadding(24, 16, 24, 16)
            setBackgroundColor(Color.LTGRAY)
            // The click handler's target is this screen, whose LoadingHost methods it can call.
            setOnClickListener(TorraRaClickHandler().also { it.target = this@CouponListScreen })
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(keyin)
            // A weight of 1 with zero height lets this frame fill the space below the entry view.
            addView(FrameLayout(context).apply {
                addView(refresh)
                addView(torraRaView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.END))
            }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Only a Data value of true shows the line. A failed call or any other value leaves
            // the view GONE.
            if (runCatching { getNewCouponCenterSwitch(AppConfig.getShopId()) }.getOrNull()?.Data == true) {
                showTorraRa(torraRaView)
                loadCoupons()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The title is set on every resume, so returning from another screen restores it.
        requireActivity().setTitle(R.string.coupon_list_title)
        controller.onResume()
    }

    override fun onStop() {
        // The controller stops first, which ends its subscriptions and hides the loading
        // indicator.
        controller.onStop()
        super.onStop()
    }

    override fun onDestroyView() {
        refreshLayout = null
        list = null
        // The entry view's presenter goes with the view. The list's controller lives until
        // onDestroy.
        keyinPresenter?.dispose()
        super.onDestroyView()
    }

    override fun onDestroy() {
        controller.dispose()
        super.onDestroy()
    }

    fun setLoading(isLoading: Boolean) {
        refreshLayout?.isRefreshing = isLoading
    }

    fun showCoupons(list: List<Coupon>) {
        // Clearing and refilling the same list keeps the adapter's reference valid.
        coupons.clear()
        coupons.addAll(list)
        adapter.notifyDataSetChanged()
    }

    fun showCoupon(coupon: Coupon) {
        // indexOf finds the coupon in coupons so that only its row rebinds.
        adapter.notifyItemChanged(coupons.indexOf(coupon))
    }

    override fun showTorraRa(view: View) {
        view.visibility = View.VISIBLE
    }

    override fun setSelectionEnabled(enabled: Boolean) {
        // This turns the RecyclerView's enabled state on or off.
        list?.isEnabled = enabled
    }

    /**
     * Forwards to setLoading, which sets the swipe indicator.
     */
    override fun setRefreshing(refreshing: Boolean) = setLoading(refreshing)

    /**
     * Reloads through the controller, like a pull.
     */
    override fun refreshCoupons() = controller.refresh()

    /** The coupons given to the member, counted on the TorraRa view. */
    override fun loadCoupons() {
        viewLifecycleOwner.lifecycleScope.launch {
            // A failed request counts as zero coupons.
            val given = runCatching { TransferredCouponListContinuation(CouponApiClient)() }.getOrNull()?.Data.orEmpty()
            (torraRaView as TextView).text = getString(R.string.coupon_transferred, given.size)
        }
    }

    /**
     * Goes through the controller, which passes the value back to setLoading.
     */
    override fun setLoadingVisible(visible: Boolean) = controller.setLoading(visible)

    /**
     * Rebinds every row from the current coupons list.
     */
    override fun notifyDataChanged() = adapter.notifyDataSetChanged()

    override fun scrollToTop() {
        list?.scrollToPosition(0)
    }

    // This list has no filters, tabs, dialog of its own or selected coupon: these have nothing to do.
    override fun clearFilters() {}
    override fun updateTabs() {}
    override fun dismissDialog() {}
    override fun resetState() {}
    override fun onCouponClicked(v: View) {}

    private inner class CouponAdapter : RecyclerView.Adapter<CouponHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CouponHolder(parent.context)
        /**
         * The count comes straight from the shared coupons list.
         */
        override fun getItemCount() = coupons.size
        override fun onBindViewHolder(holder: CouponHolder, position: Int) = holder.bind(coupons[position])
    }

    private inner class CouponHolder(context: Context) : RecyclerView.ViewHolder(LinearLayout(context)) {
        private val name = TextView(context)
        private val status = TextView(context)
        private val period = TextView(context)
        private val code = TextView(context)
        private val take = Button(context).apply { setText(R.string.coupon_take) }

        init {
            (itemView as LinearLayout).apply {
                orientation = LinearLayout.VERTICAL
                // Rows span the list's width and wrap their content's height.
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                listOf(name, status, period, code, take).forEach { addView(it) }
            }
        }

        fun bind(coupon: Coupon) {
            // Built on each bind with the device's default locale.
            val format = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
            name.text = coupon.data.name
            // getValue throws for a status missing from STATUS_TEXTS.
            status.text = itemView.context.getString(STATUS_TEXTS.getValue(coupon.data.status))
            period.text = itemView.context.getString(R.string.coupon_using_period,
                format.format(Date(coupon.usingStartDate.timeLong)), format.format(Date(coupon.usingEndDate.timeLong)))
            code.text = coupon.code.orEmpty()
            // Only a null code hides the line; an empty code still leaves it visible.
            code.visibility = if (coupon.code == null) View.GONE else View.VISIBLE
            // The take button appears only for coupons with Available status.
            take.visibility = if (coupon.data.status == Coupon.Status.Available) View.VISIBLE else View.GONE
            // Listeners are set on every bind because holders are reused for other coupons.
            take.setOnClickListener { CouponTakeListener(this@CouponListScreen).onTake(coupon) }
            // Passes the coupon's slave id, which is 0 when the member holds none.
            itemView.setOnClickListener { startActivity(CouponDetailActivity.intent(itemView.context, coupon.data.eCouponId, coupon.data.slaveId)) }
        }
    }

    companion object {
        /**
         * Passed to the repo as its pageSize for status-list requests.
         */
        private const val PAGE_SIZE = 50

        /**
         * Maps each coupon status to the text a row shows. bind looks up every row's status here.
         */
        private val STATUS_TEXTS = mapOf(
            Coupon.Status.Available to R.string.coupon_status_available,
            Coupon.Status.Taken to R.string.coupon_status_taken,
            Coupon.Status.Used to R.string.coupon_status_used,
            Coupon.Status.NotStarted to R.string.coupon_status_not_started,
            Coupon.Status.Ended to R.string.coupon_status_ended,
            Coupon.Status.SoldOut to R.string.coupon_status_sold_out,
            Coupon.Status.NotQualified to R.string.coupon_status_not_qualified,
        )

        /** The coupon repository, built through the coupon module's providers. */
        @Suppress("UNCHECKED_CAST")
        fun buildRepo(context: Context): CouponMainRepo {
            // Each dependency is wrapped in a ValueSource for the coupon module's providers.
            val member = ValueSource { MemberService(context) }
            val service = CouponServiceProvider(ValueSource { MigrationPrefs.getInstance() }, member) as ValueSource<CouponService>
            // The provider returns an untyped value, which is cast to CouponMainRepo.
            return CouponModuleProvider(service, member, ProviderFactory.of(ValueSource { "" }), ValueSource { PAGE_SIZE },
                ValueSource { PreferenceStore() }).get() as CouponMainRepo
        }
    }
}
