package coupon.keyin;

import com.nineyi.data.model.ecoupon.MemberCouponSetupItem;

/** What the coupon code presenter asks of its view. */
public interface KeyinView {
    void setPresenter(KeyinPresenter presenter);

    void navigateToLogin();

    void showLoading();

    void hideLoading();

    void showCollectSuccess();

    void showGetFailure();

    void showMessage(String message);

    void showUnavailableDialog(String message, MemberCouponSetupItem coupon);

    void setWarningVisible(boolean visible);
}
