/*
 * Declares the Check3rdPartyAppStatus bridge event, whose payload carries one serialized field,
 * appName.
 */
package appinfo

import app.jsbridge.JsMethod
import bridge.BridgeEvent
import com.google.gson.annotations.SerializedName

@BridgeEvent(eventName = "Check3rdPartyAppStatus", method = JsMethod.AppInfo)
data class Check3rdPartyAppStatus(
    @SerializedName("appName") val appName: String,
)
