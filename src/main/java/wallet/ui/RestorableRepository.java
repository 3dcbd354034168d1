/*
 * String-keyed repository: a synchronous cached read, two suspending calls that each yield an
 * ApiResult of EmptyResponse, and restoring from a Bundle.
 */
package wallet.ui;

import android.os.Bundle;

import com.payments91app.sdk.wallet.ApiResult;

import kotlin.coroutines.Continuation;

public interface RestorableRepository<T> {
    T getCachedValue(String key);

    Object fetchValue(String key, Continuation<? super ApiResult<EmptyResponse>> continuation);

    Object refreshValue(String key, Continuation<? super ApiResult<EmptyResponse>> continuation);

    void restoreState(Bundle state);
}
