/*
 * Returns the settings' data only when its return code equals the string form of API0001, and null
 * otherwise.
 */
package app.callbacks

import returncode.RefereeReturnCode
import com.nineyi.data.model.brivanor.VIPMemberDisplaySettings

object VipDisplaySettingsExtractor : (VIPMemberDisplaySettings) -> Any? {
    override fun invoke(settings: VIPMemberDisplaySettings): Any? =
        if (RefereeReturnCode.API0001.toString() == settings.returnCode) {
            settings.data
        } else {
            null
        }
}
