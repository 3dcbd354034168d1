/*
 * Loads a member's loyalty point data into the view and fetches further transaction records when a
 * tab is selected. loadData runs one reactive chain from display settings through card lookup to
 * balance data, and the resulting state drives every show or hide call on the view. It also saves
 * the item count in totalCount. onTabSelected uses that count as a bound. The store repository is
 * shared state: the chain writes its switches, and onCardSelected sets the card code that later
 * requests and card lookups read.
 */
package app.brivanor.ui

import app.callbacks.FlowableHelper
import app.callbacks.SearchStrings
import app.error.CompositeDisposableHelper
import app.error.ErrorObserver
import com.nineyi.base.api.NineYiApiClientV2
import config.AppConfig
import io.reactivex.observers.DisposableSingleObserver
import java.math.BigDecimal

internal class LoyaltyPointPresenterImpl(private val store: LoyaltyPointRepository, view: LoyaltyPointPageView, private val disposables: CompositeDisposableHelper) : LoyaltyPointPresenter {
    private val view: LoyaltyPointView = view
    private var totalCount = 0

    override fun onTabSelected(position: Int) {
        // totalCount comes from the last successful loadData. With a count of 5, positions 0 to 4
        // go on and position 5 returns. Before any load the count is 0, so every tab is ignored.
        if (position >= totalCount) return
        val memberId = AppConfig.memberId()
        val cardCode = store.membershipCardCode
        // The tab position goes straight into the request together with the currently selected
        // card code.
        val composedFlowable = FlowableHelper.composeFlowable(
            NineYiApiClientV2.getApiService().getTransaction(memberId, position, 20, cardCode), "compose(...)")
        val extractor = TransactionListExtractor(store)
        // single(ArrayList()) gives an empty list when the flowable completes without an item, and
        // an error when it emits more than one.
        val single = composedFlowable
            .map<List<TransactionInfoWrapper>> { data -> extractor(data) }
            .single(ArrayList())
        val observer = object : DisposableSingleObserver<List<TransactionInfoWrapper>>() {
            public override fun onError(throwable: Throwable) {
                view.showErrorDialog(SearchStrings.member_loyalty_point_dialog_error)
            }

            public override fun onSuccess(transactions: List<TransactionInfoWrapper>) {
                // The page is appended with the stored totalCount, not a count taken from this
                // response.
                view.appendTradeRecords(totalCount, transactions)
            }
        }
        // Holding the subscription in the shared helper lets it be disposed together with the load
        // subscriptions.
        disposables.add(single.subscribeWith(observer))
    }

    override fun onCardSelected(cardCode: String) {
        store.membershipCardCode = cardCode
    }

    override fun loadData(isRefresh: Boolean) {
        // The progress bar appears only for a first load, but both outcomes call hideProgressBar
        // and hideRefreshing.
        if (!isRefresh) {
            view.showProgressBar()
        }

        val memberId = AppConfig.memberId()
        val observer = object : ErrorObserver<LoyaltyPointUiState?>() {
            override fun onNext(state: LoyaltyPointUiState?) {
                view.hideRefreshing()

                // A null state gives a count of 0, so onTabSelected ignores every tab until a
                // later load succeeds.
                val count = state?.itemCount ?: 0
                totalCount = count
                val totalBalancePoint = state?.balanceData?.totalBalancePoint
                view.showTotalPoint(totalBalancePoint ?: BigDecimal.ZERO)
                val earliestExpirationPoint = state?.balanceData?.earliestExpirationPoint
                if (earliestExpirationPoint != null) {
                    val earliestBalancePoint = earliestExpirationPoint.balancePoint
                    // signum() treats 0, 0.00 and similar scales as zero, which BigDecimal equals
                    // would not. A zero or missing balance shows 0 points and a null date.
                    if (earliestBalancePoint != null && earliestBalancePoint.signum() != 0) {
                        view.showEarliestDate(earliestExpirationPoint.expireDate)
                        view.showEarliestPoint(earliestBalancePoint)
                    } else {
                        view.showEarliestPoint(BigDecimal.ZERO)
                        view.showEarliestDate(null)
                    }
                } else {
                    view.showEarliestPoint(BigDecimal.ZERO)
                    view.showEarliestDate(null)
                }

                val balance = state?.balanceData
                val items = state?.items
                // With the tab bar disabled or no balance, the view gets showEmptyView(false).
                // With it enabled, an empty or null point list plus no items gives
                // showEmptyView(true).
                if (balance != null && balance.isPointHistoryTabBarEnabled) {
                    val pointList = balance.pointList
                    if ((pointList == null || pointList.isEmpty()) && (items == null || items.isEmpty())) {
                        view.showEmptyView(true)
                    } else {
                        // Pages are built only on a first load; a refresh only passes new records
                        // and points to the existing pages.
                        if (!isRefresh) {
                            view.setupPages()
                        }
                        val records = items?.toList() ?: emptyList()
                        view.showTradeRecords(totalCount, records)
                        val validPoints = pointList?.toList() ?: emptyList()
                        view.showValidPoints(validPoints)
                    }
                } else {
                    view.showEmptyView(false)
                }

                val groups = state?.groups
                val selectedCode = store.membershipCardCode
                // With no card chosen, the default card counts as the selection. For example, a
                // null code and an online default card show the coupon button when the store
                // allows it.
                val isSelectedOnlineCard = if (selectedCode == null) {
                    groups?.any { it.isOnlineCard && it.isDefault } ?: false
                } else {
                    groups?.any { it.isOnlineCard && it.code == selectedCode } ?: false
                }
                if (store.showPointExchangeECoupon && isSelectedOnlineCard) {
                    view.showCouponButton()
                } else {
                    view.hideCouponButton()
                }
                if (store.showPointSwapEntry) {
                    view.showSwapButton()
                } else {
                    view.hideSwapGroup()
                }

                val cardList = groups ?: emptyList()
                val cardCode = store.membershipCardCode
                // If no default card exists or the stored code matches no card, selectedCard is
                // null and the member card is hidden even when cards exist.
                val selectedCard = if (cardCode == null) {
                    cardList.firstOrNull { it.isDefault }
                } else {
                    cardList.firstOrNull { it.code == cardCode }
                }
                if (AppConfig.isBrivaNorEnabled && cardList.isNotEmpty() && selectedCard != null) {
                    // The second argument is true only when there are two or more cards to switch
                    // between.
                    view.showMemberCard(selectedCard, cardList.size > 1)
                    view.showSwitchCardSheet(cardList)
                } else {
                    view.hideMemberCard()
                }
                view.hideProgressBar()
            }

            // totalCount is not reset here, so tabs keep paging against the count from the
            // previous successful load.
            override fun onError(error: Throwable) {
                view.hideRefreshing()
                view.showErrorDialog(SearchStrings.member_loyalty_point_dialog_error)
                view.hideProgressBar()
                view.hideCouponButton()
                view.hideSwapGroup()
            }
        }

        // Build reactive chain: VIP display settings (they set the store's switches) -> the member's
        // cards (picking the selected one) -> balance, first transaction page and link flag together.
        val loyaltyFlowable = NineYiApiClientV2.getWebApiService().getVipMemberDisplaySettings(memberId)
            .compose(FlowableHelper.shouldComputationChecker())
            .map { settings -> VipDisplaySettingsHandler(store)(settings) }
            .concatMap { settingData -> MemberInfoLoader(store, memberId)(settingData) }
            .concatMap { cards -> LoyaltyDataFetcher(store, memberId)(cards) }
        disposables.add(loyaltyFlowable.subscribeWith(observer))
    }
}
