/*
 * Takes a MessageResult from a stream and passes its message and flag, together with the stored
 * builder and callback, to MainActivity.applyAlternateMessageResult.
 */
package app.callbacks;

import android.app.AlertDialog;

import config.AppConfig;
import app.error.BaseErrorObserver;
import app.error.ErrorHandler;
import app.model.MessageResult;
import app.ui.extras.ActionCallback;
import com.nineyi.MainActivity;

/**
 * Mirrors UpdateNoticeObserver but routes both paths through applyAlternateMessageResult;
 * keep the two in step when changing the fallback.
 */
public final class ForcedUpdateNoticeObserver extends BaseErrorObserver {
    public ForcedUpdateNoticeObserver(MainActivity activity, AlertDialog.Builder builder, ActionCallback listener) {
        this.activity = activity;
        this.builder = builder;
        this.listener = listener;
    }

    public final MainActivity activity;
    public final AlertDialog.Builder builder;
    public final ActionCallback listener;

    @Override
    public final void onError(Throwable error) {
        // The error goes to ErrorHandler first. AppConfig's default message and flag are then used
        // in place of a result, so the activity still receives a call.
        ErrorHandler.handleError(error);
        MainActivity.applyAlternateMessageResult(this.activity, AppConfig.getDefaultMessage(), AppConfig.defaultFlag.getValue(), this.builder, this.listener);
    }

    @Override
    public final void onNext(Object value) {
        // A value that is not a MessageResult throws ClassCastException here.
        MessageResult item = (MessageResult) value;
        MainActivity.applyAlternateMessageResult(this.activity, item.message, item.flag, this.builder, this.listener);
    }
}
