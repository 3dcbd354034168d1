/*
 * Per-id verification contract: synchronous reads of resend state and verify error data, plus
 * suspending resend and verify calls whose ApiResults are typed by Resend and Verify.
 */
package wallet.ui;

import com.payments91app.sdk.wallet.ApiResult;

import kotlin.coroutines.Continuation;

public interface VerifyCodeRepository<Resend extends BaseResponse, Verify extends BaseResponse> {
    ResendState getResendState(String id);

    VerifyErrorData getVerifyState(String id);

    Object resendCode(String id, Continuation<? super ApiResult<? extends Resend>> continuation);

    Object verifyCode(String id, String code, Continuation<? super ApiResult<? extends Verify>> continuation);
}
