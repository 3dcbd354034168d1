/*
 * Opens the wallet activity and presses Confirm to pay once in setup, then checks two outcomes of
 * the payment screen. The outcome is chosen by the static WalletFragment.setPays switch: with
 * false the test expects "Payment not completed", with true a completed pay. The wallet fragment
 * is at index 0 of the activity's fragments, and the payment fragment is at index 1.
 */
package wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.payments91app.sdk.wallet.WalletActivity;
import com.payments91app.sdk.wallet.WalletFragment;
import com.payments91app.sdk.wallet.WalletPaymentFragment;
import com.payments91app.sdk.wallet.WalletTransactionState;
import com.payments91app.sdk.wallet.WalletViewModel;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import tools.AppDriver;
import wallet.ui.WalletTransactionIdType;

/** The wallet's pay opens the payment screen: its result reaches DialogCallbackAdapter and the wallet's PaymentResultListener. */
@RunWith(RobolectricTestRunner.class)
public class WalletPaymentTest {
    private AppDriver driver;

    @Before
    public void openPayment() throws Exception {
        driver = new AppDriver();
        driver.start(driver.intentFor(WalletActivity.class.getName()));
        driver.settle();
        driver.click("Confirm to pay");
    }

    @After
    public void reset() {
        // The switch is static, so it is put back to false after each test, which is the state the
        // interrupted-pay test expects.
        WalletFragment.setPays(false);
    }

    /**
     * Returns the fragments in the order the support fragment manager holds them.
     */
    private Fragment fragment(int index) {
        return ((FragmentActivity) driver.activity()).getSupportFragmentManager().getFragments().get(index);
    }

    @Test
    public void interruptedPayShowsPaymentNotCompletedDropsTheTransactionAndOkClosesTheScreen() throws Exception {
        driver.click("Confirm to pay");
        assertTrue(driver.texts().contains("Payment not completed"));
        assertNull(((WalletFragment) fragment(0)).getViewModel().getTransactionId());
        // Captured before OK, so isFinishing() is asked of the same activity that OK is meant to
        // close.
        FragmentActivity activity = (FragmentActivity) driver.activity();
        driver.click("OK");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void completedPayFetchesTheTransactionItNames() throws Exception {
        // This must be set before the pay click that it decides.
        WalletFragment.setPays(true);
        driver.click("Confirm to pay");
        WalletPaymentFragment payment = (WalletPaymentFragment) fragment(1);
        assertEquals(WalletTransactionIdType.WalletTransactionId, payment.getViewModel().getFetched().getFirst());
        WalletViewModel wallet = ((WalletFragment) fragment(0)).getViewModel();
        // The test expects exactly one fetch by the wallet, leaving the transaction Unpaid.
        assertEquals(1, wallet.getFetched().size());
        assertEquals(WalletTransactionState.Unpaid, wallet.getTransactionState().getValue());
    }
}
