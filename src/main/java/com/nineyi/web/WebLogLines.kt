/*
 * Turns one WebLog entry into a styled line for the on-screen web log, and converts dp to pixels.
 * lineOf tests the entry's subtype in turn and builds a SpannableStringBuilder: a label followed
 * by the entry's fields, each run coloured by its own ForegroundColorSpan. A subtype with no
 * branch falls back to its toString(). WebViewContentActivity rebuilds every stored entry's line
 * on each new log.
 */
package com.nineyi.web

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import uiutil.DisplayUtils
import textspans.SpanUtils
import weblog.ConsoleLevel
import weblog.WebLog

/** The web log's lines and dp to px. */
class WebLogLines {

    companion object {

        // Builds a colored, readable line for a web log entry.
        @JvmStatic
        fun lineOf(log: WebLog): CharSequence {
            // Assigned once in every branch. Because it is a val, the compiler checks that no
            // branch leaves it unset.
            val sequence: CharSequence
            if (log is WebLog.ReceiveTitle) {
                // Spans are gathered in an array and spread with * into SpanUtils.append's vararg
                // span list.
                val spans = arrayOfNulls<Any>(1)
                val parseColor = Color.parseColor("")
                val builder = SpannableStringBuilder()
                sequence = builder
                spans[0] = ForegroundColorSpan(parseColor)
                // The label goes first and the page title follows in its own span, so each part
                // can carry a different colour.
                SpanUtils.append(builder, "onReceiveTitle: ", *spans)
                SpanUtils.append(builder, log.title, ForegroundColorSpan(Color.parseColor("")))
            } else if (log is WebLog.WebRequest) {
                val builder = SpannableStringBuilder()
                sequence = builder
                SpanUtils.append(builder, "WebRequest: ", ForegroundColorSpan(Color.BLUE))
                // Auth marker: blue HasAuth when the entry's hasAuth is set, red NoAuth otherwise.
                // The error branches repeat the same test.
                if (log.hasAuth) {
                    SpanUtils.append(builder, "HasAuth ", ForegroundColorSpan(Color.BLUE))
                } else {
                    SpanUtils.append(builder, "NoAuth ", ForegroundColorSpan(Color.RED))
                }
                val spans = arrayOf<Any>(ForegroundColorSpan(Color.BLUE))
                SpanUtils.append(builder, log.url, *spans)
            } else if (log is WebLog.WebRequestError) {
                val builder = SpannableStringBuilder()
                sequence = builder
                SpanUtils.append(builder, "WebRequestError: ", ForegroundColorSpan(Color.RED))
                // The code carries a trailing space so the auth marker doesn't run into it. For
                // example, code 404 without auth reads "WebRequestError: 404 NoAuth " followed by
                // the URL.
                SpanUtils.append(builder, "${log.code} ", ForegroundColorSpan(Color.RED))
                if (log.hasAuth) {
                    SpanUtils.append(builder, "HasAuth ", ForegroundColorSpan(Color.BLUE))
                } else {
                    SpanUtils.append(builder, "NoAuth ", ForegroundColorSpan(Color.RED))
                }
                val spans = arrayOf<Any>(ForegroundColorSpan(Color.BLUE))
                SpanUtils.append(builder, log.url, *spans)
            } else if (log is WebLog.LoadUrl) {
                val spans = arrayOfNulls<Any>(1)
                val parseColor = Color.parseColor("")
                val builder = SpannableStringBuilder()
                sequence = builder
                spans[0] = ForegroundColorSpan(parseColor)
                SpanUtils.append(builder, "LoadUrl: ", *spans)
                if (log.hasAuth) {
                    // HasAuth reuses the label's colour here rather than blue.
                    SpanUtils.append(builder, "HasAuth ", ForegroundColorSpan(parseColor))
                } else {
                    SpanUtils.append(builder, "NoAuth ", ForegroundColorSpan(Color.RED))
                }
                // Entries logged from shouldOverrideUrlLoading set isIntercepted, which puts this
                // marker between the auth marker and the URL.
                if (log.isIntercepted) {
                    SpanUtils.append(builder, "(isIntercepted) ", ForegroundColorSpan(Color.parseColor("")))
                }
                val spans1 = arrayOf<Any>(ForegroundColorSpan(parseColor))
                SpanUtils.append(builder, log.url, *spans1)
            } else if (log is WebLog.Event) {
                val spans = arrayOfNulls<Any>(1)
                val parseColor = Color.parseColor("")
                val builder = SpannableStringBuilder()
                sequence = builder
                // Unlike the other branches, this line has no label: it is built from the event
                // type's name and the event's value.
                val text = "" + log.type.name + "" + log.value
                spans[0] = ForegroundColorSpan(parseColor)
                SpanUtils.append(builder, text, *spans)
            } else if (log is WebLog.JsTaskCall) {
                val spans = arrayOfNulls<Any>(1)
                val parseColor = Color.parseColor("")
                val builder = SpannableStringBuilder()
                sequence = builder
                val text = "JsTaskCall: " + log.task
                spans[0] = ForegroundColorSpan(parseColor)
                SpanUtils.append(builder, text, *spans)
            } else if (log is WebLog.ConsoleLog) {
                val builder = SpannableStringBuilder()
                sequence = builder
                val parseColor = Color.parseColor("")
                // Red is the default and is kept for ERROR, while WARNING and every other level
                // take other colours. Only the message part uses this colour; the ConsoleLog label
                // keeps one colour for all levels.
                var color = Color.RED
                when (log.level) {
                    ConsoleLevel.ERROR -> {}
                    ConsoleLevel.WARNING -> color = Color.parseColor("")
                    else -> color = parseColor
                }
                SpanUtils.append(builder, "ConsoleLog ", ForegroundColorSpan(parseColor))
                SpanUtils.append(
                    builder,
                    log.level.simpleName + "" + log.origin + ": " + log.message,
                    ForegroundColorSpan(color)
                )
            } else if (log is WebLog.WebError) {
                val builder = SpannableStringBuilder()
                sequence = builder
                SpanUtils.append(builder, "WebError: ", ForegroundColorSpan(Color.RED))
                SpanUtils.append(builder, "${log.code} ", ForegroundColorSpan(Color.RED))
                if (log.hasAuth) {
                    SpanUtils.append(builder, "HasAuth ", ForegroundColorSpan(Color.BLUE))
                } else {
                    SpanUtils.append(builder, "NoAuth ", ForegroundColorSpan(Color.RED))
                }
                // Unlike WebRequestError, the URL here is red, and the failure reason follows on
                // its own line.
                val spans = arrayOf<Any>(ForegroundColorSpan(Color.RED))
                SpanUtils.append(builder, log.url, *spans)
                SpanUtils.append(builder, "\n reason: " + log.reason, ForegroundColorSpan(Color.RED))
            } else if (log is WebLog.SendLogs) {
                val builder = SpannableStringBuilder()
                sequence = builder
                val spans = arrayOfNulls<Any>(1)
                val parseColor = Color.parseColor("")
                // The count sits inside the sentence; a count of 3 gives a line starting "Send 3
                // logs".
                val text = "Send " + log.count + " logs to Agatha "
                spans[0] = ForegroundColorSpan(parseColor)
                SpanUtils.append(builder, text, *spans)
            } else {
                // A plain String, so this line shows with no colour.
                sequence = log.toString()
            }
            return sequence
        }

        @JvmStatic
        fun dpToPx(context: Context, dp: Float): Int {
            // Delegates to DisplayUtils with the context's display metrics, so the result follows
            // that screen's density.
            return DisplayUtils.dpToPx(dp, context.resources.displayMetrics)
        }
    }
}
