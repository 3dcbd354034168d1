/*
 * Keeps search keywords as one newline-joined preference string; record writes it newest first,
 * and each subscription emits it once, cut to max, then completes.
 */
package history

import android.content.Context
import app.callbacks.AppContextHolder
import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe

/** Emits the latest searched keywords, at most [max], newest first. */
class SearchHistoryOnSubscribe(private val max: Int) : FlowableOnSubscribe<List<String>> {
    override fun subscribe(emitter: FlowableEmitter<List<String>>) {
        emitter.onNext(read().take(max))
        emitter.onComplete()
    }

    companion object {
        private fun prefs() = AppContextHolder.context.getSharedPreferences("search_history", Context.MODE_PRIVATE)

        /**
         * An empty or missing value splits into one empty string, which the filter drops, so no
         * history reads as an empty list.
         */
        private fun read(): List<String> = prefs().getString("keywords", "").orEmpty().split('\n').filter { it.isNotEmpty() }

        /** Puts the keyword first in the history. */
        @JvmStatic
        fun record(keyword: String) {
            if (keyword.isEmpty()) return
            // Recording "b" over a, b, c gives b, a, c; only the first 20 are kept.
            prefs().edit().putString("keywords", (listOf(keyword) + (read() - keyword)).take(20).joinToString("\n")).apply()
        }
    }
}
