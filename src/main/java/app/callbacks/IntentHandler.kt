/*
 * Contract for intent handlers: match an intent, build a deferred Boolean action, and report a
 * priority.
 */
package app.callbacks

import android.content.Intent

interface IntentHandler {
    fun canHandle(intent: Intent): Boolean
    fun handle(intent: Intent): () -> Boolean
    fun getPriority(): Int
}
