package weblog

import android.webkit.ConsoleMessage

/** A page's console message level, with the short name its log line starts with. */
enum class ConsoleLevel(val simpleName: String) {
    TIP("T/"),
    LOG("L/"),
    WARNING("W/"),
    ERROR("E/"),
    DEBUG("D/"),
    ;

    companion object {
        fun of(level: ConsoleMessage.MessageLevel?): ConsoleLevel = entries.firstOrNull { it.name == level?.name } ?: LOG
    }
}
