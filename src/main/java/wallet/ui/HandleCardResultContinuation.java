/*
 * Coroutine body run with a response: create stores the response in result, then invokeSuspend
 * clears the view model's loading flag, calls onSuccess with the response, and finally calls
 * onDismiss. Each invoke builds a fresh instance through create, so result belongs to that call
 * while the view model and both callbacks are shared.
 */
package wallet.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
        c = "com.payments91app.sdk.wallet.creditcard.add.AddCreditCardBottomSheetViewModel$handleCreditCardResult$6",
        f = "AddCreditCardBottomSheetViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class HandleCardResultContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;

    public final AddCreditCardBottomSheetViewModel viewModel;

    public final Function1<Object, Unit> onSuccess;

    public final Function0<Unit> onDismiss;

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {

        // A new instance per create keeps result separate between invocations; only the three
        // captured references carry over.
        HandleCardResultContinuation continuation = new HandleCardResultContinuation(viewModel,
                onSuccess,
                onDismiss, (Continuation) completion);
        continuation.result = value;
        return (Continuation<Unit>) (Continuation) continuation;
    }

    @Override
    public final Object invoke(Object response, Object continuation) {
        // Resumes at once with Unit; the body has no suspension point, so the call returns
        // Unit.INSTANCE directly.
        return ((HandleCardResultContinuation) (Continuation) this.create(response, (Continuation) continuation)).invokeSuspend(
                Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure, before the loading flag or any callback
        // is touched.
        ResultKt.throwOnFailure(value);
        // The value given to invoke, stored by create; anything that is not a BaseResponse makes
        // this cast throw.
        BaseResponse response = (BaseResponse) this.result;
        // Loading is cleared before the callbacks run, so onSuccess and onDismiss already see it
        // as false.
        this.viewModel.isLoading.setValue(false);
        onSuccess.invoke(response);
        onDismiss.invoke();
        return Unit.INSTANCE;
    }

    public HandleCardResultContinuation(AddCreditCardBottomSheetViewModel viewModel, Function1<Object, Unit> onSuccess,
                                        Function0<Unit> onDismiss, Continuation<? super HandleCardResultContinuation> continuation) {
        // Arity 2 matches Function2: the response plus the continuation.
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
        this.onSuccess = onSuccess;
        this.onDismiss = onDismiss;
    }
}
