package bridge

/** The bridge event annotation, under the name the app-info events use. */
internal typealias BridgeEvent = jsbridge.JsBridgeMethod
