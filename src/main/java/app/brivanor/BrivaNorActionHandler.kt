/*
 * Dispatches each BrivaNorEvent by its type to a navigation, a dialog, an analytics event or a
 * view-model update, all reached through the BrivaNorFragmentV3 passed in. Because the class
 * implements (BrivaNorEvent) -> Unit, an instance can be handed to any code that expects such a
 * function. Many branches send an Analytics event with the same category and action and a label
 * that varies, then navigate from the fragment's activity, often with extras in a fresh Bundle.
 * The coupon-present branches only post to the view model's navigationEvent or trigger
 * unsupportedSourceEvent, so the fragment observing them does the rest. Types with no branch fall
 * into the empty else and nothing happens.
 */
package app.brivanor

import android.os.Bundle

import androidx.appcompat.app.AlertDialog

import app.res.StringRes
import app.callbacks.SearchStrings
import app.ads.Analytics
import app.alert.AlertHelper
import config.AppConfig
import app.config.ThirdPartyType
import web.WebViewLauncher
import app.livedata.LiveDataExtensions
import app.membercard.MemberCardOpenAction
import app.memberdata.CouponSourceType
import app.memberdata.MemberStatusUtil
import app.memberevent.BrivaNorEvent
import app.memberevent.BrivaNorEvent.BrivaNorEventViewType
import app.navevent.BrivaNorNavigation
import app.navigation.ContentFragmentNavigation
import app.route.RouteBuilder
import router.Router
import router.Routes
import app.routing.RouteNames
import app.session.AppSession
import app.url.UrlBuilder
import welcome.WelcomeLauncher

import com.nineyi.base.router.args.QuestionInsertFragmentArgs
import com.nineyi.base.router.args.WebActivityArgs
import com.nineyi.base.views.dialog.AlertDialogFragment
import com.nineyi.base.views.dialog.ErrorDialogFragment
import com.nineyi.brivanor.BrivaNorChangePasswordFragment
import com.nineyi.brivanor.BrivanorConsumeRecordFragment
import com.nineyi.brivanor.models.MemberConsumeInfo
import com.nineyi.brivanor.v2.level.MemberLevelDescriptionFragment
import com.nineyi.brivanor.v3.BrivaNorFragmentV3
import com.nineyi.nineyirouter.RoutingHelper
import com.nineyi.referee.EmployeeReferralCodePopup
import com.nineyi.reward.RewardPointListFragment
import com.nineyi.shopinformation.ShopInformationTabFragment
import com.nineyi.web.CosmedWebViewWithControlsFragment
import com.nineyi.web.FamilyWebViewWithControlsFragment
import com.nineyi.web.MyCreditCardsFragment
import com.nineyi.web.MyInvoiceBooksFragment

/**
 * Every branch reads its activity, strings, view model or fragment managers from this fragment, so
 * invoke expects it to be attached; the f.activity!! in the open-card and logout branches throws
 * NullPointerException otherwise.
 */
class BrivaNorActionHandler(
    private val fragment: BrivaNorFragmentV3
) : (BrivaNorEvent) -> Unit {

    /**
     * Exactly one branch runs per event; data.url, data.consumeInfo and
     * data.employeeReferralInfoWrapper are read only by the branches that use them, so they need
     * only be set for those types.
     */
    override fun invoke(data: BrivaNorEvent) {
        val f = fragment

        when (data.type) {
            // COUPON and CREDIT_BONUS navigate to a route with null extras, so the target screen
            // gets no arguments.
            BrivaNorEventViewType.COUPON -> {
                RoutingHelper.route(RouteNames.routingCouponPointExchangeListActivity)
                    .navigate(f.activity, null)
            }
            BrivaNorEventViewType.CREDIT_BONUS -> {
                Router.creditBonusRoute().navigate(f.activity, null)
            }
            BrivaNorEventViewType.NEED_OPEN_CARD -> {
                Analytics.getInstance().sendEvent(
                    f.getString(StringRes.ga_category_ui_action),
                    f.getString(StringRes.ga_action_member),
                    f.getString(StringRes.ga_label_open_card_button_missing_data)
                )

                // The error dialog is shown on the activity's supportFragmentManager, not the
                // fragment's own manager.
                val activity = f.activity!!
                activity.getString(StringRes.dialog_error_title)
                val message = activity.getString(SearchStrings.membercard_opencard_notice)
                // The callback is set as the dialog's listener below, so it is called back from
                // the dialog rather than run here.
                val callback = MemberCardOpenAction(f, 1)
                val fragmentManager = activity.supportFragmentManager
                val dialog = ErrorDialogFragment()
                dialog.listener = callback
                // Arguments are attached before show, since a Fragment's arguments cannot be
                // replaced once it has been added to a manager.
                val bundle = Bundle()
                bundle.putString("title", "")
                bundle.putString("message", message)
                dialog.arguments = bundle
                // The dialog tag lets the fragment manager find this dialog by name later.
                dialog.show(fragmentManager, "com.nineyi.dialog.errorDialog")
            }
            BrivaNorEventViewType.CARD_HAS_BIND -> {
                Analytics.getInstance().sendEvent(
                    f.getString(StringRes.ga_category_ui_action),
                    f.getString(StringRes.ga_action_member),
                    f.getString(StringRes.ga_label_open_card_button_information_already)
                )

                val viewModel = f.viewModel
                // The open-card present supplies both the source id and the source type that
                // choose the detail screen.
                val present = viewModel.repo.data.openCardPresent
                // A source id that is not a number falls back to 0.
                var sourceId = 0
                try {
                    sourceId = Integer.valueOf(present.Data.SourceId)
                } catch (e: NumberFormatException) {
                }
                // For example, a SourceId of "105" gives id 105L, while "A12" or null makes
                // Integer.valueOf throw NumberFormatException and id stays 0L.
                val id = sourceId.toLong()
                val sourceType = present.Data.SourceType
                // SourceType is compared with the enum names exactly and case-sensitively; any
                // other value, null included, triggers unsupportedSourceEvent. postValue may be
                // called from any thread and hands the value to observers on the main thread.
                if (sourceType == CouponSourceType.Coupon.toString()) {
                    viewModel.navigationEvent.postValue(BrivaNorNavigation.CouponDetail(id))
                } else if (sourceType == CouponSourceType.ECoupon.toString()) {
                    viewModel.navigationEvent.postValue(BrivaNorNavigation.ECouponDetail(id))
                } else {
                    LiveDataExtensions.trigger(viewModel.unsupportedSourceEvent)
                }
            }
            BrivaNorEventViewType.NEED_BIRTHDAY -> {
                Analytics.getInstance().sendEvent(
                    f.getString(StringRes.ga_category_ui_action),
                    f.getString(StringRes.ga_action_member),
                    f.getString(StringRes.ga_label_birthday_present_has_data)
                )

                val viewModel = f.viewModel
                // The birthday present goes through the same parsing and source-type checks as the
                // open-card present above.
                val present = viewModel.repo.data.birthdayPresent
                // A source id that is not a number falls back to 0.
                var sourceId = 0
                try {
                    sourceId = Integer.valueOf(present.Data.SourceId)
                } catch (e: NumberFormatException) {
                }
                val id = sourceId.toLong()
                val sourceType = present.Data.SourceType
                if (sourceType == CouponSourceType.Coupon.toString()) {
                    viewModel.navigationEvent.postValue(BrivaNorNavigation.CouponDetail(id))
                } else if (sourceType == CouponSourceType.ECoupon.toString()) {
                    // Unlike the open-card branch, an ECoupon source posts BirthdayECoupon, which
                    // takes no id, so the parsed id is used only for the Coupon case.
                    viewModel.navigationEvent.postValue(BrivaNorNavigation.BirthdayECoupon)
                } else {
                    LiveDataExtensions.trigger(viewModel.unsupportedSourceEvent)
                }
            }
            BrivaNorEventViewType.BIRTHDAY_HAS_BIND -> {
                // Only the analytics label depends on the member status; both labels lead to the
                // same refresh below.
                if (MemberStatusUtil.isMissingData(f.viewModel.repo.data.vipMemberInfo.datum?.vipMember?.statusTypeDef)) {
                    Analytics.getInstance().sendEvent(
                        f.getString(StringRes.ga_category_ui_action),
                        f.getString(StringRes.ga_action_member),
                        f.getString(StringRes.ga_label_member_button_missing_data)
                    )
                } else {
                    Analytics.getInstance().sendEvent(
                        f.getString(StringRes.ga_category_ui_action),
                        f.getString(StringRes.ga_action_member),
                        f.getString(StringRes.ga_label_member_button_information_already)
                    )
                }
                // The refresh runs after the analytics event whichever label was sent.
                BrivaNorFragmentV3.refresh(f)
            }
            BrivaNorEventViewType.LOYALTY_POINT -> {
                Analytics.getInstance().sendEvent(
                    f.getString(StringRes.ga_category_ui_action),
                    f.getString(StringRes.ga_action_member),
                    f.getString(StringRes.ga_label_reward_point)
                )

                val activity = f.activity
                val bundle = Bundle()
                // The reward point list opens inside the content area with an empty extras Bundle.
                val navigation = ContentFragmentNavigation.forTarget(RewardPointListFragment::class.java)
                navigation.extras = bundle
                navigation.navigate(activity)
            }
            BrivaNorEventViewType.CHECKIN -> {
                // The welcome flow gets a callback built from this fragment, so the fragment takes
                // part in what happens after the flow ends.
                WelcomeLauncher().launch(
                    f.activity,
                    OpenNewMemberCallback(f)
                )
            }
            BrivaNorEventViewType.MEMBER_LEVEL -> {
                // The description type is passed as its enum name string.
                WebViewLauncher.open(
                    f.activity,
                    MemberLevelDescriptionFragment.DescriptionType.MemberLevelDesc.toString()
                )
            }
            BrivaNorEventViewType.MEMBER_INFO -> {
                f.openBrivaNorDetail()
            }
            BrivaNorEventViewType.REGULAR_ORDER -> {
                // This route, like those for the question form and the location trade list, is
                // named by a fully qualified string and gets null extras.
                RouteBuilder.route("com.nineyi.base.router.args.RegularOrderFragment")
                    .navigate(f.activity, null)
            }
            BrivaNorEventViewType.QUESTION -> {
                // The question form receives the default QuestionInsertFragmentArgs as a Bundle.
                RouteBuilder.routeWithArgs(
                    QuestionInsertFragmentArgs().toBundle(),
                    "com.nineyi.base.router.args.QuestionInsert"
                ).navigate(f.activity, null)
            }
            BrivaNorEventViewType.SHOPPING_GUIDE -> {
                Router.webActivity(
                    WebActivityArgs("com.nineyi.base.router.args.ShoppingGuideFragment")
                ).navigate(f.activity, null)
            }
            BrivaNorEventViewType.LOCATION_TRADE_LIST -> {
                RouteBuilder.route("com.nineyi.base.router.args.MyLocationBooksFragment")
                    .navigate(f.activity, null)
            }
            BrivaNorEventViewType.INVOICE_BOOK -> {
                val activity = f.activity
                // The invoice book and credit card screens both open in the web view host with an
                // empty Bundle.
                WebViewLauncher.create(MyInvoiceBooksFragment::class.java, Bundle()).navigate(activity)
            }
            BrivaNorEventViewType.CREDIT_CARD -> {
                val activity = f.activity
                WebViewLauncher.create(MyCreditCardsFragment::class.java, Bundle()).navigate(activity)
            }

            BrivaNorEventViewType.CHANGE_PASSWORD -> {
                // The conditions are checked in order and only the first true one acts: an email
                // account opens the change-password screen even if it is also locked. An account
                // matching none of the four gets no response.
                when {
                    AppSession.get().user.isEmailAccount -> {
                        val activity = f.activity
                        val navigation =
                            ContentFragmentNavigation.forTarget(BrivaNorChangePasswordFragment::class.java)
                        navigation.extras = Bundle()
                        navigation.navigate(activity)
                    }
                    // A locked account gets an alert whose button callback is
                    // CantChangePasswordCallback.
                    AppSession.get().user.isPasswordLocked -> {
                        AlertHelper.show(
                            f.activity,
                            f.getString(SearchStrings.brivanor_cant_change_password),
                            f.getString(SearchStrings.brivanor_change_password_locked_alert),
                            CantChangePasswordCallback(0)
                        )
                    }
                    AppSession.get().user.isFacebookAccount -> {
                        // requireActivity throws IllegalStateException if the fragment has no
                        // activity, unlike the nullable f.activity used by other branches.
                        AlertDialog.Builder(f.requireActivity())
                            .setTitle(f.getString(SearchStrings.brivanor_cant_change_password))
                            .setMessage(f.getString(SearchStrings.brivanor_change_password_fb_alert))
                            .setPositiveButton(
                                f.getString(StringRes.login_process_confirm),
                                FbPasswordAlertCallback(0)
                            )
                            .show()
                    }
                    AppSession.get().user.isOtherThirdPartyAccount -> {
                        val builder = AlertDialog.Builder(f.requireActivity())
                            .setTitle(f.getString(SearchStrings.brivanor_cant_change_password))

                        // AppConfig.useCustomThirdPartyAlert picks which of the two third-party
                        // messages the dialog shows.
                        builder.setMessage(
                                f.getString(
                                    if (AppConfig.useCustomThirdPartyAlert)
                                        SearchStrings.brivanor_change_password_thirdparty_custom_alert
                                    else
                                        SearchStrings.brivanor_change_password_thirdparty_alert
                                )
                            ).setPositiveButton(
                                f.getString(StringRes.login_process_confirm),
                                ThirdPartyPasswordCallback()
                            )
                            .show()
                    }
                }
            }
            // The mission page URL is built from the event's group name and opened in a way chosen
            // by the configured third-party type.
            BrivaNorEventViewType.MISSION -> {
                val groupName = data.url.groupName
                // FAMILY and COSMED open the URL inside the app in their own web view fragments,
                // passing it under "com.nineyi.extra.url"; NONE opens it through navigateExternal;
                // any other type does nothing.
                when (AppConfig.thirdPartyType) {
                    ThirdPartyType.FAMILY -> {
                        val activity = f.activity
                        val url = UrlBuilder.groupUrl(groupName)
                        val bundle = Bundle()
                        bundle.putString("com.nineyi.extra.url", url)
                        WebViewLauncher.create(FamilyWebViewWithControlsFragment::class.java, bundle)
                            .navigate(activity)
                    }
                    ThirdPartyType.COSMED -> {
                        val activity = f.activity
                        val url = UrlBuilder.groupUrl(groupName)
                        val bundle = Bundle()
                        bundle.putString("com.nineyi.extra.url", url)
                        WebViewLauncher.create(CosmedWebViewWithControlsFragment::class.java, bundle)
                            .navigate(activity)
                    }
                    ThirdPartyType.NONE -> {
                        WebViewLauncher.navigateExternal(
                            f.activity,
                            UrlBuilder.groupUrl(groupName),
                            false
                        )
                    }
                    else -> {}
                }

            }
            // This mission variant always uses the Cosmed web view fragment, whatever
            // AppConfig.thirdPartyType is.
            BrivaNorEventViewType.COMPAC_MISSION -> {
                val activity = f.activity
                val url = UrlBuilder.groupUrl(data.url.groupName)
                val bundle = Bundle()
                bundle.putString("com.nineyi.extra.url", url)
                WebViewLauncher.create(CosmedWebViewWithControlsFragment::class.java, bundle)
                    .navigate(activity)
            }
            BrivaNorEventViewType.OTHER_CONSUME_INFO -> {
                val activity = f.activity
                // The cast throws ClassCastException unless consumeInfo is an ArrayList, since
                // putParcelableArrayList needs that type.
                val consumeInfo = data.consumeInfo as ArrayList<MemberConsumeInfo>
                val title = f.getString(SearchStrings.brivanor_member_other_info)
                val bundle = Bundle()
                bundle.putParcelableArrayList("brivanor.cosumerecord.custommember.data", consumeInfo)
                // Only the custom-member list is filled; the other-member key is present but holds
                // null, so the record screen shows the given list under the other-info title.
                bundle.putParcelableArrayList("brivanor.cosumerecord.othermember.data", null)
                bundle.putString("brivanor.cosumerecord.title", title)
                val navigation = ContentFragmentNavigation.forTarget(BrivanorConsumeRecordFragment::class.java)
                navigation.extras = bundle
                navigation.navigate(activity)
            }
            BrivaNorEventViewType.EMPLOYEE_REFERRAL_CODE -> {
                // The three employee fields are copied as-is into the popup's arguments, null
                // values included.
                val info = data.employeeReferralInfoWrapper
                val employeeName = info.employeeName
                val employeeCode = info.employeeCode
                val employeeReferralCode = info.employeeReferralCode
                val popup = EmployeeReferralCodePopup()
                val bundle = Bundle()
                bundle.putString("arg_employee_name", employeeName)
                bundle.putString("arg_employee_code", employeeCode)
                bundle.putString("arg_employee_referral_code", employeeReferralCode)
                popup.arguments = bundle
                // Unlike the error and logout dialogs, this popup is shown on the fragment's
                // parentFragmentManager, which throws IllegalStateException if the fragment is not
                // attached.
                popup.show(f.parentFragmentManager, "EmployeeReferralCodePopup")
            }
            BrivaNorEventViewType.BIND_PHONE_V2 -> {
                val viewModel = f.viewModel
                // The Empty navigation is posted only when member info has loaded; otherwise the
                // event is ignored.
                if (viewModel.repo.data.vipMemberInfo != null) {
                    viewModel.navigationEvent
                        .postValue(BrivaNorNavigation.Empty)
                }
            }
            BrivaNorEventViewType.LOGOUT -> {
                val activity = f.activity!!
                val message = activity.getString(SearchStrings.user_confirm_logout)
                val positiveListener = LogoutConfirmCallback(f, 0)
                val positiveText = activity.getString(SearchStrings.ok)
                val negativeText = activity.getString(SearchStrings.cancel)
                val fragmentManager = activity.supportFragmentManager
                // The logout confirmation is built as an AlertDialogFragment whose texts come from
                // the arguments bundle.
                val dialog = AlertDialogFragment()
                val bundle = Bundle()
                bundle.putString("title", null)
                bundle.putString("message", message)
                // With cancelable set to false, the dialog is meant to be closed only through its
                // buttons.
                bundle.putBoolean("cancelable", false)
                bundle.putString("positiveButtonText", positiveText)
                bundle.putString("negativeButtonText", negativeText)
                dialog.arguments = bundle
                dialog.positiveListener = positiveListener
                // The negative button has no listener, so cancel only dismisses the dialog and
                // LogoutConfirmCallback runs only on the positive button.
                dialog.negativeListener = null
                dialog.show(fragmentManager, "com.nineyi.dialogs.alertDialog")
            }
            BrivaNorEventViewType.CUSTOMER_SERVICE -> {
                val bundle = Bundle()
                // The shop information screen opens on the tab given by this key and value.
                bundle.putString("shop_information_default_tab", "shop_information_type_customer_service")

                val navigation = ContentFragmentNavigation.forTarget(ShopInformationTabFragment::class.java)
                navigation.extras = bundle
                navigation.navigate(f.activity)
            }
            // The loyalty points page (its route; the reward point list above is another page).
            BrivaNorEventViewType.MEMBER_LOYALTY_POINT -> Routes.of(Routes.routingMemberLoyaltyPoint).navigate(f.activity, null)
            else -> {}
        }
    }
}
