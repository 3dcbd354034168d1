/*
 * Shows the member zone as a RecyclerView: the fixed entries from ENTRIES, plus a header card
 * taken from the view model's memberCard. While the view is built, a coroutine asks whether the
 * member has a referring employee and, if so, adds a referral entry just before the last entry.
 * Entry taps go to BrivaNorActionHandler. A header tap opens the barcode dialog, checks whether
 * photo upload is on before opening the image picker, or routes to the trade orders. The view
 * model loads on view creation and through refresh.
 */
package com.nineyi.brivanor.v3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import api.suspend.AppRefereeProfileCoroutine
import api.suspend.checkMemberPhotoUpload
import api.suspend.isHasRefereeContinuation
import app.memberevent.EmployeeReferralInfoWrapper
import config.AppConfig
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.brivanor.BrivaNorActionHandler
import app.brivanor.PhotoSource
import app.memberevent.BrivaNorEvent
import app.memberevent.BrivaNorEvent.BrivaNorEventViewType
import com.nineyi.R
import com.nineyi.brivanor.barcode.membarcode.MemberBarCodeDialogFragment
import kotlinx.coroutines.launch
import prefs.PrefsProvider
import prefs.PrefsType
import router.Routes

/** The member zone: the member's header card and the entries to the member's screens. */
class BrivaNorFragmentV3 : Fragment() {
    /**
     * Lazy and scoped to this fragment, so the observers, the callbacks and refresh all share one
     * instance.
     */
    val viewModel: BrivaNorViewModel by lazy { ViewModelProvider(this)[BrivaNorViewModel::class.java] }

    /** The photo the member picks for the card; none when the picker is closed. */
    private val pickPhoto = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { viewModel.uploadPhoto(memberId(), it.toString()) }
    }

    /**
     * The stored member id, or 0 when none is stored.
     */
    private fun memberId() = PrefsProvider.get(requireContext(), PrefsType.BrivaNor).getInt("com.login.member.id", 0)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Mutable so the referral entry can be added later; the adapter keeps this same list
        // object, so the insert shows once the adapter is notified.
        val entries = ENTRIES.map { (type, title) -> BrivaNorEvent(type, getString(title)) }.toMutableList()
        val adapter = BrivaNorAdapter(entries, ::onEntryClick, ::onHeaderClick)
        // Tied to the view's lifecycle, so the lookup is cancelled if the view is destroyed first.
        viewLifecycleOwner.lifecycleScope.launch {
            employeeReferral()?.let {
                // Inserted at size - 1, just before the last entry: with the 15 entries of ENTRIES
                // it lands at index 14, right above LOGOUT.
                entries.add(entries.size - 1, BrivaNorEvent(BrivaNorEventViewType.EMPLOYEE_REFERRAL_CODE, getString(R.string.employee_referral_title), employeeReferralInfoWrapper = it))
                // Redraws the whole list so the new row appears.
                adapter.notifyDataSetChanged()
            }
        }
        // Each card the view model posts becomes the header; until the first one arrives, the list
        // holds only entries.
        viewModel.memberCard.observe(viewLifecycleOwner) { adapter.setHeader(it) }
        return RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            this.adapter = adapter
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs after onCreateView has added the memberCard observer, and LiveData also gives a new
        // observer its latest value.
        viewModel.load()
    }

    override fun onResume() {
        super.onResume()
        // Set on each resume, so the title is this screen's whenever it comes back to the front.
        requireActivity().setTitle(R.string.member_zone_title)
    }

    /** The employee who referred the member, when the member is bound to one. */
    private suspend fun employeeReferral(): EmployeeReferralInfoWrapper? {
        // The auth token from the cookie prefs; a missing one is read as empty.
        val token = PrefsProvider.get(requireContext(), PrefsType.CookieStore).getString("com.nineyi.cookie.auth", "").orEmpty()
        // Returns null when the call fails, brings no data, or says the member has no referee;
        // otherwise keeps the data for its RefereeId.
        val bound = isHasRefereeContinuation(AppConfig.getShopId(), token, false).getOrNull()?.Data?.takeIf { it.IsHasReferee } ?: return null
        // An error thrown by the profile call is caught and also ends in null, so the referral
        // entry is just left out.
        val profile = runCatching { AppRefereeProfileCoroutine(bound.RefereeId)() }.getOrNull()?.Data ?: return null
        return EmployeeReferralInfoWrapper(employeeName = profile.Name, employeeReferralCode = profile.Code)
    }

    private fun onEntryClick(event: BrivaNorEvent) {
        // A new handler is made for each tap, given this fragment, and runs the tapped event.
        BrivaNorActionHandler(this).invoke(event)
    }

    /** The member's details; their screen belongs to another part, so this is its route. */
    fun openBrivaNorDetail() {
        Routes.of(ROUTE_MEMBER_DETAIL).navigate(activity, null)
    }

    private fun onHeaderClick(source: PhotoSource) {
        // Any other kind of PhotoSource matches no branch and does nothing.
        if (source is PhotoSource.Barcode) {
            MemberBarCodeDialogFragment().show(childFragmentManager, "MemberBarCodeDialogFragment")
        } else if (source is PhotoSource.EditPhoto) {
            // Uses the fragment's lifecycle scope, not the view's, so the check runs until the
            // fragment itself is destroyed.
            lifecycleScope.launch {
                // Only an explicit true opens the picker for any image type; a failed call,
                // missing data or false shows the toast instead.
                if (checkMemberPhotoUpload(memberId()).getOrNull()?.Data?.IsEnabled == true) pickPhoto.launch("image/*")
                else Toast.makeText(context, R.string.member_photo_upload_off, Toast.LENGTH_SHORT).show()
            }
        } else if (source is PhotoSource.Spending) {
            Routes.of(Routes.routingMyTradesOrder).navigate(activity, null)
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
            BrivaNorEventViewType.MEMBER_LOYALTY_POINT to R.string.member_loyalty_point_title,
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
