/*
 * Drives a CouponListScreen from a CouponMainRepo. refresh pushes the loaded list to the screen,
 * and takeCoupon updates a single item. All subscriptions share one CompositeDisposable, which is
 * cleared on stop and disposed at the end.
 */
package com.nineyi.module.coupon.ui.list

import app.error.ErrorHandler
import com.nineyi.R
import com.nineyi.base.router.LoginInterceptor
import com.nineyi.module.coupon.service.CouponMainRepo
import common.RxTransformer
import couponlist.CouponListController
import couponlist.CouponListNegativeListener
import couponlist.CouponListRefreshConsumer
import couponmodel.Coupon
import dialog.DialogHelper
import io.reactivex.disposables.CompositeDisposable
import listtype.ListType
import router.Routes

/** Loads the coupon list on first resume and on refresh; takes a coupon for a logged-in member. */
class CouponListPresenter(private val screen: CouponListScreen, private val repo: CouponMainRepo) : CouponListController {
    private val disposables = CompositeDisposable()
    /**
     * Set only when a list has arrived, so a failed load is retried on the next resume.
     */
    private var loaded = false

    override fun onResume() {
        if (!loaded) refresh()
    }

    override fun onStop() {
        // clear leaves the container usable for a later refresh, whereas dispose makes it reject
        // further adds.
        disposables.clear()
        setLoading(false)
    }

    override fun setLoading(isLoading: Boolean) = screen.setLoading(isLoading)

    override fun dispose() = disposables.dispose()

    override fun refresh() {
        setLoading(true)
        disposables.add(repo.getCouponList(null).compose(RxTransformer()).doOnNext {
            // Runs before CouponListRefreshConsumer receives the same list.
            loaded = true
            screen.showCoupons(it)
        }.subscribe(CouponListRefreshConsumer(screen)) {
            setLoading(false)
            ErrorHandler.handleError(it)
        })
    }

    /** A logged-out member goes to login first; otherwise the coupon shows its code, or the failure text in a dialog. */
    override fun takeCoupon(item: Coupon) {
        val context = screen.requireContext()
        if (!isLoggedIn()) {
            // The route brings the member back to the coupon list after login.
            LoginInterceptor.intercept(context, Routes.of(Routes.routingCouponList))
            return
        }
        setLoading(true)
        val fallback = context.getString(R.string.coupon_take_error)
        disposables.add(repo.takeCoupon(item, fallback).compose(RxTransformer()).subscribe { code ->
            if (code == fallback) {
                DialogHelper.showMessage(context, fallback, CouponListNegativeListener(screen))
            } else {
                // Changing the item in place and then calling showCoupon rebinds only that row.
                item.code = code
                item.data.status = Coupon.Status.Taken
                screen.showCoupon(item)
                setLoading(false)
            }
        })
    }

    override fun isLoggedIn() = repo.memberService.isLoggedIn()

    override fun getType() = ListType.Collect
}
