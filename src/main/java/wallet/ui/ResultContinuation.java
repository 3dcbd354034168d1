/*
 * Holds the frame of a suspended ExtKt.result call; on resumption it saves the incoming value,
 * sets the sign bit of label, and calls ExtKt.result again with itself so the call picks up where
 * it stopped.
 */
package wallet.ui;

import com.payments91app.sdk.wallet.ExtKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.payments91app.sdk.wallet.ext.ExtKt",
        f = "Ext.kt",
        l = {57},
        m = "result"
)
public final class ResultContinuation<T extends BaseResponse> extends ContinuationImpl {
    public Object result;
    // Records the resume point of the suspended call; the sign bit set in invokeSuspend is kept
    // apart from that point.
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the call as a resumption of the suspended function
        this.label |= Integer.MIN_VALUE;
        return ExtKt.result(this, null);
    }

    // Always throws a NullPointerException, so instances can only be made through the constructor
    // that takes a parent continuation.
    public ResultContinuation() {
        super(null);
        throw null;
    }

    public ResultContinuation(Continuation continuation) {
        super(continuation);
    }
}
