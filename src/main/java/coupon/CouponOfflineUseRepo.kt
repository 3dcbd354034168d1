/*
 * Fetches coupon data from the coupon and shop coupon API clients and maps each reply into a
 * CouponOffline, an ECouponDetail, a status entry, a location list or a PhpCouponItem. Most calls
 * run through runGuarded, which turns any transport or parsing failure into the error that
 * endpoints supplies for that call. The return code is then switched on: API0001 leads to mapping
 * and every other code throws a CouponVerifyException. The class keeps no mutable state of its own
 * and reads company and channel ids from AppConfig and the location from prefs on each call.
 */
package coupon

import android.content.Context
import api.CouponApiClient
import api.ShopCouponApiClient
import com.nineyi.data.model.ecoupon.ECouponDetail
import com.nineyi.data.model.ecoupon.ECouponMemberECouponStatusList
import com.nineyi.data.model.ecoupon.ECouponStatusListBody
import com.nineyi.data.model.newo2o.LocationDetailListRequest
import com.nineyi.data.model.newo2o.LocationListDataList
import com.nineyi.data.model.php.PhpCouponItem
import com.nineyi.module.coupon.model.CouponOffline
import com.nineyi.module.coupon.service.CouponVerifyException
import config.AppConfig
import errorcode.ErrorCodes
import kotlinx.coroutines.CancellationException
import prefs.LocationPrefs
import returncode.RefereeReturnCode
import returncode.RefereeReturnCode.API0001
import returncode.RefereeReturnCode.API0002
import returncode.RefereeReturnCode.API0003
import returncode.RefereeReturnCode.API0009
import service.CouponRepoService
import app.ui.extras.StringUtils

/**
 * Repo that handles API calls for Coupon Offline Screen.
 *
 * Response data is mapped to domain objects.
 */
class CouponOfflineUseRepo(
    private val prefs: LocationPrefs,
    private val context: Context
) {

    private val service = CouponRepoService
    /**
     * Holds the error factories passed to runGuarded as toError, one per remote call.
     */
    private val endpoints = CouponApiEndpoints()

    // Runs the call and replaces any exception it throws with the one supplied by toError;
    // a cancellation passes on as it is.
    suspend fun <T> runGuarded(
        call: suspend () -> T,
        toError: () -> Throwable
    ): T = try {
        // The call's own result is returned untouched. Its return codes are checked by each
        // caller, not here.
        call()
    } catch (error: CancellationException) {
        // CancellationException is itself an Exception, so without this branch a cancelled
        // coroutine would be reported as an API error instead of stopping.
        throw error
    } catch (error: Exception) {
        // The original exception is dropped, so callers see only the mapped error and its cause is
        // lost.
        throw toError()
    }

    suspend fun verifyCoupon(campaignId: Long, slaveId: Long): CouponOffline {
        val result = runGuarded(
            call = {
                CouponApiClient.verifyECoupon(AppConfig.companyId(), campaignId, slaveId, AppConfig.isVerifyEnabled())
            },
            toError = endpoints.verify
        )
        // Only API0001 yields a coupon. API0002 and API0003 map to error types, and API0009 and
        // any other code map to source codes "002"/"09" and "002"/"10".
        return when (RefereeReturnCode.from(result.ReturnCode)) {
            API0001 -> result.Data.run {
                CouponOffline(
                    campaignId = ECouponId,
                    slaveId = ECouponSlaveId,
                    barcodeType = BarCodeTypeDef,
                    vipCode = VipMemberBarCode,
                    code = ECouponCode,
                    code1 = ECouponCustomVerificationCode1,
                    code2 = ECouponCustomVerificationCode2,
                    code3 = ECouponCustomVerificationCode3,
                    verifyDateTime = UsingDateTime,
                    verifyStore = null,
                    exchangeLocationId = ExchangeLocationId,
                    isCustomCode = IsUsingCustomVerificationCode
                )
            }

            API0002 -> throw CouponVerifyException(CouponVerifyException.ErrorType
                .GET_DATA_ERROR)

            API0003 -> throw CouponVerifyException(CouponVerifyException.ErrorType
                .OVER_USE_DATE)

            API0009 -> throw CouponVerifyException(ErrorCodes.Source.ECoupon,
                "002",
                "09",
                ErrorCodes.Feature.CouponOfflineUse)

            else -> throw CouponVerifyException(ErrorCodes.Source.ECoupon,
                "002",
                "10",
                ErrorCodes.Feature.CouponOfflineUse)
        }
    }

    /**
     * Verifies a shop coupon against the device's current latitude and longitude.
     */
    suspend fun verifyShopCoupon(campaignId: Long): CouponOffline {
        val response = runGuarded(
            call = {
                ShopCouponApiClient.verify(campaignId, prefs.location().latitude, prefs.location()
                    .longitude)
            },
            toError = endpoints.shopVerify
        )
        // The status must equal "success" exactly, so any other value, including a different case,
        // throws with O2OApi2 code "001"/"01".
        if (response.status != "success") {
            throw CouponVerifyException(ErrorCodes.Source.O2OApi2,
                "001",
                "01",
                ErrorCodes.Feature.CouponOfflineUse)
        }

        // The shop reply has no slave id, VIP code, main code or exchange location. These become 0
        // or null, and isCustomCode is forced to true, so only the three serial numbers carry
        // codes.
        return response.coupon.run {
            CouponOffline(
                campaignId = campaignId,
                slaveId = 0,
                barcodeType = serial_number_barcode_type,
                vipCode = null,
                code = null,
                code1 = serial_number1,
                code2 = serial_number2,
                code3 = serial_number3,
                verifyDateTime = null,
                verifyStore = null,
                exchangeLocationId = 0,
                isCustomCode = true
            )
        }
    }

    suspend fun getCouponBarcode(
        saleId: String,
        campaignId: Long,
        slaveId: Long,
        isNewBarcode: Boolean
    ): CouponOffline {
        val response = runGuarded(
            call = {
                CouponApiClient.getCampaignMemberBarcode(
                    saleId,
                    AppConfig.companyId(),
                    campaignId,
                    slaveId,
                    AppConfig.channelId(),
                    isNewBarcode
                )
            },
            toError = endpoints.barcode
        )
        return when (RefereeReturnCode.from(response.returnCode)) {
            // An API0001 reply can still lack barcode data, and that case is treated as
            // GET_DATA_ERROR rather than as success.
            API0001 -> {
                val barcodeData = response.barcodeData
                    ?: throw CouponVerifyException(CouponVerifyException.ErrorType.GET_DATA_ERROR)
                barcodeData.run {
                    // A null or empty qrCode falls back to campaignCode. For example, qrCode ""
                    // with campaignCode "AB12" gives code "AB12", while qrCode "Q9" gives "Q9".
                    val barcode: String? =
                        if (qrCode.isNullOrEmpty()) campaignCode else qrCode
                    CouponOffline(
                        campaignId = this.campaignId,
                        slaveId = campaignSlaveId,
                        barcodeType = barcodeType,
                        vipCode = vipMemberBarCode,
                        code = barcode,
                        code1 = campaignCode1,
                        code2 = campaignCode2,
                        code3 = campaignCode3,
                        verifyDateTime = usingDateTime,
                        verifyStore = usingStore,
                        exchangeLocationId = exchangeLocationId,
                        isCustomCode = isUsingCustomVerificationCode
                    )
                }
            }

            API0002 -> throw CouponVerifyException(CouponVerifyException.ErrorType
                .GET_DATA_ERROR)

            API0003 -> throw CouponVerifyException(CouponVerifyException.ErrorType
                .OVER_USE_DATE)

            // Codes here start with "001", unlike the "002" used by verifyCoupon, so the two
            // failures can be told apart.
            API0009 -> throw CouponVerifyException(ErrorCodes.Source.ECoupon,
                "001",
                "09",
                ErrorCodes.Feature.CouponOfflineUse)

            else -> throw CouponVerifyException(ErrorCodes.Source.ECoupon,
                "001",
                "10",
                ErrorCodes.Feature.CouponOfflineUse)
        }
    }

    suspend fun getCouponDetail(campaignId: Long, slaveId: Long): ECouponDetail {
        val result = runGuarded(
            call = {
                CouponApiClient.getECouponDetail(
                    campaignId,
                    slaveId,
                    AppConfig.channelId()
                )
            },
            toError = endpoints.detail
        )
        val returnCode = RefereeReturnCode.from(result.ReturnCode)

        return when (returnCode) {
            API0001 -> {
                // A success code with no detail body throws with source code "003"/"01".
                val response = result.run { ECouponDetail ?: throw CouponVerifyException(ErrorCodes.Source
                    .ECoupon, "003", "01",
                    ErrorCodes.Feature.CouponOfflineUse) }
                // The detail is stamped with the slave id that was requested, overwriting whatever
                // the reply held.
                response.SlaveId = slaveId
                response
            }

            else -> {
                // Only API0002 and API0009 get their own codes. API0003 and any unknown code fall
                // to "10", so an expired coupon gives "003"/"10" here instead of OVER_USE_DATE.
                val failureType: String = when (returnCode) {
                    API0002 -> "02"
                    API0009 -> "09"
                    else -> "10"
                }
                throw CouponVerifyException(ErrorCodes.Source.ECoupon,
                    "003",
                    failureType,
                    ErrorCodes.Feature.CouponOfflineUse)
            }
        }
    }

    suspend fun getCouponStatus(
        campaignId: Long,
        slaveId: Long,
        vipCode: String
    ): ECouponMemberECouponStatusList {
        // This call is not wrapped in runGuarded, so its exceptions reach the caller unchanged and
        // its return code is never checked.
        val result = CouponApiClient.getECouponStatusList(
            ECouponStatusListBody(
                campaignId.toString(),
                slaveId,
                "0",
                AppConfig.channelId(),
                vipCode,
                AppConfig.companyId().toLong()
            )
        )
        // When the status list is empty, a default-constructed entry is returned instead of null.
        return result.MemberECouponStatusList.firstOrNull() ?: ECouponMemberECouponStatusList()
    }

    /**
     * Only a NullPointerException is turned into an empty list. Any other failure propagates.
     */
    suspend fun getLocationDetailList(props: List<Int>): List<LocationListDataList> = try {
        app.rx.LocationDetailListMapper(CouponApiClient.getLocationDetailList(
            LocationDetailListRequest(
                AppConfig.companyId(),
                props
            )
        ))
    } catch (error: NullPointerException) {
        emptyList()
    }

    suspend fun getShopCouponDetail(campaignId: Long): PhpCouponItem {
        val result = runGuarded(
            call = {
                ShopCouponApiClient.getDetail(campaignId)
            },
            toError = endpoints.shopDetail
        )
        // An empty feed counts as a failure with O2OApi2 code "002"/"01", and only the first item
        // is used.
        val coupon: PhpCouponItem = result.feed.firstOrNull()
            ?: throw CouponVerifyException(ErrorCodes.Source.O2OApi2, "002", "01",
                ErrorCodes.Feature.CouponOfflineUse)


        // The origin type is normalized with StringUtils.normalize before matching. The five
        // listed values return the coupon unchanged, and any other value throws
        // COUPON_TYPE_UNKNOWN.
        when (StringUtils.normalize(coupon.coupon.serial_number_origin_type)) {
            "nineyi" -> return coupon
            "shop" -> return coupon
            "familyfamiport" -> return coupon
            "familycoupon" -> return coupon
            "shopsinglecode" -> return coupon
            else -> throw CouponVerifyException(CouponVerifyException.ErrorType.COUPON_TYPE_UNKNOWN)
        }
    }

}
