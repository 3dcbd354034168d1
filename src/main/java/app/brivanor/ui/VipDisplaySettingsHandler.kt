/*
 * Validates the VIP display settings response, then copies its flags into the shared repository
 * and AppConfig. Because the return code is checked first, a failed response throws
 * ApiErrorException and changes nothing. The same settings object is returned, and
 * MemberInfoLoader branches on its isEnableMembershipCard flag.
 */
package app.brivanor.ui

import config.AppConfig
import com.nineyi.data.model.brivanor.VIPMemberDisplaySettings
import com.nineyi.data.model.brivanor.VIPMemberDisplaySettingsData
import com.nineyi.brivanor.v2.loyaltypoint.ApiErrorException
import returncode.RefereeReturnCode

internal class VipDisplaySettingsHandler(val repository: LoyaltyPointRepository) : (VIPMemberDisplaySettings) -> VIPMemberDisplaySettingsData {
    @Throws(ApiErrorException::class)
    override fun invoke(data: VIPMemberDisplaySettings): VIPMemberDisplaySettingsData {
        if (RefereeReturnCode.API0001.toString() != data.returnCode) {
            throw ApiErrorException(data.message)
        }
        data.data.apply {
            repository.showPointExchangeECoupon = IsShowPointExchangeECoupon
            repository.showPointSwapEntry = isShowPointSwapEntry
            AppConfig.setMembershipCardEnabled(isEnableMembershipCard)
            AppConfig.setStoredValueEnabled(isEnableStoredValue)
            AppConfig.setWalletSettingData(walletSettingData)
        }
        return data.data
    }
}
