/*
 * Response with no fields of its own beyond the inherited message.
 */
package wallet.ui;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(
        parameters = 1
)
public final class EmptyResponse extends BaseResponse {
}
