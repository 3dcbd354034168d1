/*
 * Abstract base whose subclasses all inherit one mutable public message field.
 */
package wallet.ui;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(
        parameters = 0
)
public abstract class BaseResponse {
    public String message;
}
