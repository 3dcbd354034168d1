/*
 * RxJava consumer that ignores the emitted coupon list and turns off the loading state on the
 * screen itself, not on its controller.
 */
package couponlist;

import io.reactivex.functions.Consumer;

import java.util.List;

import com.nineyi.module.coupon.ui.list.CouponListScreen;

public final class CouponListRefreshConsumer implements Consumer<List<?>> {

    public final CouponListScreen fragment;

    public CouponListRefreshConsumer(CouponListScreen fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(List<?> couponList) {
        fragment.setLoading(false);
    }
}
