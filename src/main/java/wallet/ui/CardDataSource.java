/*
 * Pairs a synchronous getCard lookup by id with a suspending fetchCard that yields an ApiResult of
 * Send.
 */
package wallet.ui;

import com.payments91app.sdk.wallet.ApiResult;

import kotlin.coroutines.Continuation;

public interface CardDataSource<Send extends BaseResponse> {
    ErrorDialogType getCard(String id);

    Object fetchCard(String id, Continuation<? super ApiResult<? extends Send>> continuation);
}
