/*
 * Operations the coupon list screen calls on its controller: lifecycle, loading state, refresh,
 * taking a coupon and the login check.
 */
package couponlist;

import listtype.ListType;

import couponmodel.Coupon;

public interface CouponListController {

    void onResume();

    void onStop();

    void setLoading(boolean isLoading);

    void dispose();

    void refresh();

    void takeCoupon(Coupon item);

    boolean isLoggedIn();

    ListType getType();
}
