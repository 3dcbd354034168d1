package coupon

import com.nineyi.module.coupon.service.CouponVerifyException
import errorcode.ErrorCodes.Feature.CouponOfflineUse
import errorcode.ErrorCodes.Source.ECoupon
import errorcode.ErrorCodes.Source.O2OApi2

/** The error each offline-use call reports when the request itself fails (type "00"). */
internal class CouponApiEndpoints {
    val verify: () -> Throwable = { CouponVerifyException(ECoupon, "002", "00", CouponOfflineUse) }
    val barcode: () -> Throwable = { CouponVerifyException(ECoupon, "001", "00", CouponOfflineUse) }
    val detail: () -> Throwable = { CouponVerifyException(ECoupon, "003", "00", CouponOfflineUse) }
    val shopVerify: () -> Throwable = { CouponVerifyException(O2OApi2, "001", "00", CouponOfflineUse) }
    val shopDetail: () -> Throwable = { CouponVerifyException(O2OApi2, "002", "00", CouponOfflineUse) }
}
