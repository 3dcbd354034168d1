package app.rx

import app.callbacks.VipDisplaySettingsExtractor
import com.nineyi.data.model.brivanor.VIPMemberDisplaySettings

/** The VIP display settings' data, as [VipDisplaySettingsExtractor] takes it out. */
class VipSettingsFunction : (VIPMemberDisplaySettings) -> Any? by VipDisplaySettingsExtractor
