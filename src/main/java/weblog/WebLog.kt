package weblog

/** One entry of a web screen's log: what the page and the web view did. */
sealed class WebLog {
    data class ReceiveTitle(val title: String) : WebLog()

    data class WebRequest(val url: String, val hasAuth: Boolean) : WebLog()

    data class WebRequestError(val code: Int, val url: String, val hasAuth: Boolean) : WebLog()

    data class LoadUrl(val url: String, val hasAuth: Boolean, val isIntercepted: Boolean) : WebLog()

    data class Event(val type: EventType, val value: String) : WebLog()

    data class JsTaskCall(val task: String) : WebLog()

    data class ConsoleLog(val level: ConsoleLevel, val origin: String, val message: String) : WebLog()

    data class WebError(val code: Int, val url: String, val hasAuth: Boolean, val reason: String) : WebLog()

    data class SendLogs(val count: Int) : WebLog()

    /** A page's load steps. */
    enum class EventType { PageStarted, PageFinished }
}
