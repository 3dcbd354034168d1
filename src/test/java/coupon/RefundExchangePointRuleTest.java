/*
 * Checks the mapper that unwraps the refund-exchange-point toggle response, with no device or
 * backend. A response with code API0001 yields its enabled object itself. Code API0002 makes the
 * mapper throw an ApiErrorException carrying the server's message.
 */
package coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import app.rx.RefundExchangePointMapper;
import com.nineyi.brivanor.v2.loyaltypoint.ApiErrorException;
import com.nineyi.data.model.newo2o.RefundECouponExPointToggleResponse;
import com.nineyi.data.model.newo2o.RefundECouponExchangePointEnabled;
import org.junit.Test;

public class RefundExchangePointRuleTest {
    @Test
    public void successGivesTheSwitchAndAFailureThrowsTheServerMessage() {
        RefundECouponExchangePointEnabled enabled = new RefundECouponExchangePointEnabled();
        assertSame(enabled, RefundExchangePointMapper.INSTANCE.invoke(new RefundECouponExPointToggleResponse("API0001", "", enabled)));
        try {
            RefundExchangePointMapper.INSTANCE.invoke(new RefundECouponExPointToggleResponse("API0002", "Refund closed", enabled));
            fail();
        } catch (Exception e) {
            // The class is compared exactly, so a subclass of ApiErrorException would fail this
            // check.
            assertSame(ApiErrorException.class, e.getClass());
            assertEquals("Refund closed", e.getMessage());
        }
    }
}
