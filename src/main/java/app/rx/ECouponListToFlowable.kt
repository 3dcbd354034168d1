/*
 * Maps a list of coupon items to a stream of their member statuses, fetched from the repository's
 * status repository using the repository's id string, page size and status time plus the
 * provider's optional value.
 */
package app.rx

import config.ValueProvider
import com.nineyi.data.model.ecoupon.ECouponListItem
import com.nineyi.data.model.ecoupon.ECouponStatusList
import com.nineyi.module.coupon.service.CouponMainRepo
import io.reactivex.Flowable

internal class ECouponListToFlowable(private val repo: CouponMainRepo, private val valueProvider: ValueProvider?) :
        (List<ECouponListItem>) -> Flowable<ECouponStatusList> {
    override fun invoke(eCouponList: List<ECouponListItem>): Flowable<ECouponStatusList> {
        // With no items or an empty id string, no fetch happens and the shared empty status list
        // is emitted instead.
        return if (eCouponList.isEmpty() || repo.buildIdString(eCouponList).isEmpty()) {
            Flowable.just(CouponMainRepo.EMPTY_STATUS_LIST)
        } else {
            repo.statusRepository
                    .fetchStatusList(repo.buildIdString(eCouponList), 0, repo.pageSize, valueProvider?.getValue(), repo.statusTime)
        }
    }
}
