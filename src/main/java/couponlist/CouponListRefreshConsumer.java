package couponlist;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Ignores the list contents and only clears the fragment's loading state.
 */
public final class CouponListRefreshConsumer implements Consumer<List<?>> {

    public final CouponListFragment fragment;

    public CouponListRefreshConsumer(CouponListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(List<?> couponList) {
        fragment.setLoading(false);
    }
}
