/*
 * View model holding the forget-passcode flow data in a mutable field that starts null.
 */
package wallet.ui;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;

@StabilityInferred(
        parameters = 0
)
public final class ForgetPasscodeViewModel extends ViewModel {
    public ForgetPasscodeFlowData flowData;
}
