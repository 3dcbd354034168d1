/*
 * Identifies which bridge call a handler serves, matched in JsApiBridge.
 */
package app.jsbridge

internal enum class JsMethod {
    AppInfo,
    Payment,
    TriggerApp,
    Tracking,
    SetApp,
    OnJsiResult,

    ;
}
