package scroll

import android.view.View
import android.widget.ScrollView

/** A scroll view and its content; [scrollToBottom] posts the scroll to the content's bottom edge. */
class ScrollHost(private val scrollView: ScrollView, private val contentView: View) {

    fun scrollToBottom() {
        scrollView.post(ScrollToBottomRunnable(this, 3))
    }

    companion object {
        @JvmStatic
        fun getScrollView(host: ScrollHost): ScrollView = host.scrollView

        @JvmStatic
        fun getContentView(host: ScrollHost): View = host.contentView
    }
}
