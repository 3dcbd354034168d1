package wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import androidx.fragment.app.FragmentActivity;
import com.payments91app.sdk.wallet.WalletActivity;
import com.payments91app.sdk.wallet.WalletFragment;
import com.payments91app.sdk.wallet.WalletPaymentFragment;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import tools.AppDriver;
import wallet.ui.WalletTransactionIdType;

/** The wallet's payment screen: its result reaches DialogCallbackAdapter. */
@RunWith(RobolectricTestRunner.class)
public class WalletPaymentTest {
    private AppDriver driver;

    @Before
    public void openPayment() throws Exception {
        driver = new AppDriver();
        Intent intent = driver.intentFor(WalletActivity.class.getName()).putExtra(WalletActivity.PAYMENT, true);
        driver.start(intent);
        driver.settle();
    }

    @After
    public void reset() {
        WalletFragment.setPays(false);
    }

    @Test
    public void interruptedPayShowsPaymentNotCompletedAndOkClosesTheScreen() throws Exception {
        driver.click("Confirm to pay");
        assertTrue(driver.texts().contains("Payment not completed"));
        FragmentActivity activity = (FragmentActivity) driver.activity();
        driver.click("OK");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void completedPayFetchesTheTransactionItNames() throws Exception {
        WalletFragment.setPays(true);
        driver.click("Confirm to pay");
        WalletPaymentFragment payment = (WalletPaymentFragment) ((FragmentActivity) driver.activity()).getSupportFragmentManager().getFragments().get(0);
        assertEquals(WalletTransactionIdType.WalletTransactionId, payment.getViewModel().getFetched().getFirst());
    }
}
