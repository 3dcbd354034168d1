/*
 * Shows member zone pages as a vertical list of text lines. MemberLinesFragment creates an empty
 * layout and, in the view's lifecycle scope, adds one TextView for each string the subclass's
 * suspending lines returns; it sets the activity title on every resume. The subclasses read the
 * member's stored email or id from the BrivaNor prefs and turn web API replies into strings. When
 * a reply is missing they fall back to a single note or to no lines. MemberDetailFragment also
 * blocks on an Rx chain on the IO dispatcher to collect membership cards.
 */
package com.nineyi.brivanor

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import api.suspend.fetchMemberInfo
import api.suspend.getComplexMemberInfo
import api.suspend.getStampPointInfo
import api.suspend.lastOrderContinuation
import app.brivanor.MemberLocationTradesFlow
import com.nineyi.R
import com.nineyi.data.model.brivanor.LocationTradesSummaryReply
import config.AppConfig
import kotlinx.coroutines.launch
import app.callbacks.BiFunctionAdapter
import app.callbacks.CardMetaListMapper
import app.callbacks.ListPayloadExtractor
import app.callbacks.ListResponseExtractor
import app.callbacks.MembershipCardListMapper
import app.callbacks.ResultCombiner
import app.callbacks.VipDisplaySettingsExtractor
import app.callbacks.VipSettingsMapper
import com.nineyi.base.api.NineYiApiClientV2
import com.nineyi.data.model.brivanor.VIPMemberDisplaySettingsData
import io.reactivex.Flowable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import result.ResultBundle
import prefs.PrefsProvider
import prefs.PrefsType

/** A member zone page in its plainest form: its title and lines of the member's data from the web API. */
abstract class MemberLinesFragment(private val title: Int) : Fragment() {
    /**
     * Called once each time the view is created. The order of the returned list is the order on
     * screen.
     */
    protected abstract suspend fun lines(context: Context): List<String>

    /**
     * Both subclasses that read member data take the stored email or member id from this BrivaNor
     * store.
     */
    protected fun memberPrefs(context: Context) = PrefsProvider.get(context, PrefsType.BrivaNor)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val page = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        // The lines arrive after onCreateView returns, so the page first shows empty. The job is
        // cancelled with the view, so a late reply never touches a destroyed view.
        viewLifecycleOwner.lifecycleScope.launch {
            for (line in lines(page.context)) {
                // The padding is in pixels: 32 on the sides and 24 above and below.
                page.addView(TextView(page.context).apply { text = line; setPadding(32, 24, 32, 24) })
            }
        }
        return page
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so returning from another screen restores this page's title.
        requireActivity().setTitle(title)
    }
}

/** Regular order: the member's last order in the shop, to order again. */
class RegularOrderFragment : MemberLinesFragment(R.string.brivanor_entry_regular_order) {
    override suspend fun lines(context: Context): List<String> {
        // A missing email becomes an empty string, and orEmpty also covers a null stored value.
        val account = memberPrefs(context).getString("com.login.member.email", "").orEmpty()
        // A failed result or a null Data ends with the single "no order" line.
        val order = lastOrderContinuation(AppConfig.getShopId(), account).getOrNull()?.Data
            ?: return listOf(context.getString(R.string.regular_order_none))
        // For example, order code X with items A and B and a total of 120.5 gives four lines: the
        // code line, A, B, and a total line given 120, because toInt drops the fraction.
        return listOf(context.getString(R.string.regular_order_code, order.OrderCode)) + order.Items +
            context.getString(R.string.regular_order_total, order.Total.toInt())
    }
}

/** Store purchases: how many of the member's trades were in the shop's stores, and their sum. */
class LocationTradesFragment : MemberLinesFragment(R.string.brivanor_entry_location_trades) {
    override suspend fun lines(context: Context): List<String> {
        var reply: Any? = null
        // The flow's callback stores its value in reply, and runCatching swallows any throw. Only
        // a value delivered before invoke returns is seen, because reply is read right after. The
        // member id defaults to 0.
        runCatching { MemberLocationTradesFlow(memberPrefs(context).getInt("com.login.member.id", 0)).invoke { reply = it } }
        // Anything other than a successful Result holding a LocationTradesSummaryReply with
        // non-null Data gives an empty page.
        val summary = ((reply as? Result<*>)?.getOrNull() as? LocationTradesSummaryReply)?.Data ?: return emptyList()
        return listOf(context.getString(R.string.location_trades_summary, summary.TradesCount, summary.TradesSum.toInt()))
    }
}

/** Member details: name, contact details, tier and points, membership cards (while the shop shows them) and stamps. */
class MemberDetailFragment : MemberLinesFragment(R.string.brivanor_entry_member_info) {
    override suspend fun lines(context: Context): List<String> {
        val shopId = AppConfig.getShopId()
        val info = getComplexMemberInfo(shopId, true, true).getOrNull()?.Data
        // memberCards blocks, so it runs on the IO dispatcher. Any throw gives a null bundle,
        // including the NoSuchElementException that blockingFirst raises for an empty Flowable.
        val bundle = runCatching { withContext(Dispatchers.IO) { memberCards(memberPrefs(context).getInt("com.login.member.id", 0)).blockingFirst() } }.getOrNull()
        // The !! runs only inside the map over cards, and cards is non-empty only when bundle is
        // non-null.
        val cards = bundle?.cards.orEmpty().map { context.getString(R.string.member_detail_card_of_kind, it.membershipCardCode, bundle!!.title(it)) }
        val stamps = getStampPointInfo(shopId).getOrNull()?.Data
        // listOfNotNull drops missing fields. With info and stamps both null, the page holds only
        // the card lines.
        return listOfNotNull(info?.FullName, info?.Email, info?.CellPhone, info?.TierName,
            info?.Points?.let { context.getString(R.string.member_detail_points, it) }) +
            cards +
            listOfNotNull(stamps?.let { context.getString(R.string.member_detail_stamps, it.Collected, it.Goal) })
    }

    /** The VIP display settings, then, with membership cards on, the member's cards with the shop's card kinds. */
    @Suppress("UNCHECKED_CAST")
    private fun memberCards(memberId: Int): Flowable<ResultBundle> {
        val service = NineYiApiClientV2.getWebApiService()
        // The settings reply is mapped first; concatMap then decides per setting whether the card
        // requests are made at all.
        return service.getVipMemberDisplaySettings(memberId).map(VipSettingsMapper(VipDisplaySettingsExtractor)).concatMap { settings ->
            if (!(settings as VIPMemberDisplaySettingsData).isEnableMembershipCard) return@concatMap Flowable.just(ResultBundle(emptyList(), emptyList()))
            // zip pairs the first item of each source and joins them with ResultCombiner.
            // fetchMemberInfo runs through runBlocking on the subscribing thread, which is the IO
            // dispatcher when called from lines.
            Flowable.zip(
                Flowable.fromCallable { runBlocking { fetchMemberInfo(memberId) } }.map(MembershipCardListMapper(ListResponseExtractor)),
                service.getMemberCardMetas(memberId).map(CardMetaListMapper(ListPayloadExtractor)),
                BiFunctionAdapter(ResultCombiner),
            )
        } as Flowable<ResultBundle>
    }
}

/** The question form, in its plainest form: its title (the first commit has no call that sends a question). */
class QuestionInsertFragment : app.ui.extras.TitlePageFragment(R.string.brivanor_entry_question)
