/*
 * Declares the GetAppVersion bridge event as a singleton with no payload fields.
 */
package appinfo

import app.jsbridge.JsMethod
import bridge.BridgeEvent

@BridgeEvent(eventName = "GetAppVersion", method = JsMethod.AppInfo)
object GetAppVersion
