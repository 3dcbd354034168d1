/*
 * Feeds a MessageResult stream into MainActivity.applyMessageResult, together with the stored
 * dialog builder and callback. ForcedUpdateNoticeObserver has the same shape but calls
 * applyAlternateMessageResult.
 */
package app.callbacks;

import android.app.AlertDialog;

import config.AppConfig;
import app.error.BaseErrorObserver;
import app.error.ErrorHandler;
import app.model.MessageResult;
import app.ui.extras.ActionCallback;
import com.nineyi.MainActivity;

public final class UpdateNoticeObserver extends BaseErrorObserver {
    public UpdateNoticeObserver(MainActivity activity, AlertDialog.Builder builder, ActionCallback listener) {
        this.activity = activity;
        this.builder = builder;
        this.listener = listener;
    }

    public final MainActivity activity;
    public final AlertDialog.Builder builder;
    public final ActionCallback listener;

    @Override
    public final void onError(Throwable error) {
        // The error is passed to ErrorHandler first. AppConfig's default message and flag are then
        // applied, so applyMessageResult is still called.
        ErrorHandler.handleError(error);
        MainActivity.applyMessageResult(this.activity, AppConfig.getDefaultMessage(), AppConfig.defaultFlag.getValue(), this.builder, this.listener);
    }

    @Override
    public final void onNext(Object value) {
        // A value that is not a MessageResult throws ClassCastException here.
        MessageResult item = (MessageResult) value;
        MainActivity.applyMessageResult(this.activity, item.message, item.flag, this.builder, this.listener);
    }
}
