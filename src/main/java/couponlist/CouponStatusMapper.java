/*
 * RxJava Function that copies usage dates from a status response onto a coupon, then passes the
 * coupon code on unchanged. Only the first member status is read, and the coupon is changed in
 * place as a side effect.
 */
package couponlist;

import com.nineyi.data.model.ecoupon.ECouponMemberECouponStatusList;
import com.nineyi.data.model.ecoupon.ECouponStatusList;

import io.reactivex.functions.Function;

import couponmodel.Coupon;

public final class CouponStatusMapper implements Function {

    public final Coupon couponItem;

    public final String couponCode;

    public CouponStatusMapper(Coupon couponItem, String couponCode) {
        this.couponItem = couponItem;
        this.couponCode = couponCode;
    }

    @Override
    public Object apply(Object object) {
        ECouponStatusList couponStatusList = (ECouponStatusList) object;
        // A null or empty list becomes a fresh status object, so the date checks below still run
        // without a null dereference.
        final ECouponMemberECouponStatusList couponStatus =
            couponStatusList.MemberECouponStatusList == null ||
                couponStatusList.MemberECouponStatusList.isEmpty() ?
                new ECouponMemberECouponStatusList() :
                couponStatusList.MemberECouponStatusList.get(0);
        // A null date keeps the coupon's current value.
        if (couponStatus.UsingEndDateTime != null) {
            // overwrite coupon end date
            couponItem.usingEndDate = couponStatus.UsingEndDateTime;
        }
        if (couponStatus.UsingStartDateTime != null) {
            // overwrite coupon start date
            couponItem.usingStartDate = couponStatus.UsingStartDateTime;
        }
        return couponCode;
    }
}
