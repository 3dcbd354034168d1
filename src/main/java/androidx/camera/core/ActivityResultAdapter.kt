package androidx.camera.core

import androidx.activity.result.ActivityResultCallback
import androidx.concurrent.futures.CallbackToFutureAdapter

import com.google.android.exoplayer2.analytics.PlayerId
import com.google.android.exoplayer2.extractor.ExtractorsFactory
import com.google.android.exoplayer2.source.ProgressiveMediaExtractor
import com.google.android.exoplayer2.source.ProgressiveMediaSource

import walletentry.Destination
import walletentry.EntryType
import walletentry.WalletEntryController

import java.util.concurrent.atomic.AtomicReference

/**
 * Each override casts target to the type it needs; any other target type throws
 * ClassCastException.
 */
class ActivityResultAdapter(val target: Any) :
    CallbackToFutureAdapter.Resolver<Any>,
    ProgressiveMediaExtractor.Factory,
    ActivityResultCallback<Any> {

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any>): Any? {
        return VideoCapture.f(target as AtomicReference<*>, completer)
    }

    override fun createProgressiveMediaExtractor(playerId: PlayerId?): ProgressiveMediaExtractor {
        return ProgressiveMediaSource.Factory.a(target as ExtractorsFactory, playerId)
    }

    override fun onActivityResult(result: Any?) {
        (target as WalletEntryController).run w@{
            val actionType = result as String?
            dest@ run {
                // Nothing happens when no entry is pending. Manage and PayOffline map to their
                // destinations; other entry types navigate nowhere.
                pendingEntryType?.let { fromType ->
                    val type: Destination? = when (fromType) {
                        EntryType.Manage -> {
                            Destination.Manage
                        }

                        EntryType.PayOffline -> {
                            Destination.PayOffline
                        }

                        else -> {
                            null
                        }
                    }

                    type?.let { toType ->
                        navigator.navigate(toType, true, false)
                    }

                    // Cleared whether or not navigation happened, so a pending entry is acted on
                    // at most once.
                    pendingEntryType = null
                }
            }
        }
    }

}
