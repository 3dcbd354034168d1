package com.nineyi.brivanor.v3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.brivanor.BrivaNorActionHandler
import app.brivanor.PhotoSource
import app.memberevent.BrivaNorEvent
import app.memberevent.BrivaNorEvent.BrivaNorEventViewType
import com.nineyi.R
import com.nineyi.brivanor.barcode.membarcode.MemberBarCodeDialogFragment
import router.Routes

/** The member zone: the member's header card and the entries to the member's screens. */
class BrivaNorFragmentV3 : Fragment() {
    val viewModel: BrivaNorViewModel by lazy { ViewModelProvider(this)[BrivaNorViewModel::class.java] }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val entries = ENTRIES.map { (type, title) -> BrivaNorEvent(type, getString(title)) }
        val adapter = BrivaNorAdapter(entries, ::onEntryClick, ::onHeaderClick)
        viewModel.memberCard.observe(viewLifecycleOwner) { adapter.setHeader(it) }
        return RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            this.adapter = adapter
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.load()
    }

    override fun onResume() {
        super.onResume()
        requireActivity().setTitle(R.string.member_zone_title)
    }

    private fun onEntryClick(event: BrivaNorEvent) {
        BrivaNorActionHandler(this).invoke(event)
    }

    /** The member's details; their screen belongs to another part, so this is its route. */
    fun openBrivaNorDetail() {
        Routes.of(ROUTE_MEMBER_DETAIL).navigate(activity, null)
    }

    private fun onHeaderClick(source: PhotoSource) {
        if (source is PhotoSource.Barcode) {
            MemberBarCodeDialogFragment().show(childFragmentManager, "MemberBarCodeDialogFragment")
        }
    }

    companion object {
        private const val ROUTE_MEMBER_DETAIL = "com.nineyi.base.router.args.BrivaNorMemberDetail"

        /** Loads the member zone again. */
        @JvmStatic
        fun refresh(fragment: BrivaNorFragmentV3) = fragment.viewModel.load()

        /** The entries in the order the member zone lists them, with their titles. */
        private val ENTRIES = listOf(
            BrivaNorEventViewType.COUPON to R.string.brivanor_entry_coupon,
            BrivaNorEventViewType.LOYALTY_POINT to R.string.brivanor_entry_reward_point,
            BrivaNorEventViewType.CHECKIN to R.string.brivanor_entry_checkin,
            BrivaNorEventViewType.MEMBER_LEVEL to R.string.brivanor_entry_member_level,
            BrivaNorEventViewType.MEMBER_INFO to R.string.brivanor_entry_member_info,
            BrivaNorEventViewType.REGULAR_ORDER to R.string.brivanor_entry_regular_order,
            BrivaNorEventViewType.QUESTION to R.string.brivanor_entry_question,
            BrivaNorEventViewType.SHOPPING_GUIDE to R.string.brivanor_entry_shopping_guide,
            BrivaNorEventViewType.LOCATION_TRADE_LIST to R.string.brivanor_entry_location_trades,
            BrivaNorEventViewType.INVOICE_BOOK to R.string.brivanor_entry_invoice_book,
            BrivaNorEventViewType.CREDIT_CARD to R.string.brivanor_entry_credit_card,
            BrivaNorEventViewType.CHANGE_PASSWORD to R.string.brivanor_entry_change_password,
            BrivaNorEventViewType.CUSTOMER_SERVICE to R.string.brivanor_entry_customer_service,
            BrivaNorEventViewType.LOGOUT to R.string.brivanor_entry_logout,
        )
    }
}
