/*
 * Coupon code entry panel implementing KeyinView: the constructor inflates the layout, builds the
 * hint and makes itself the get button's click listener. A click checks the typed code and hides
 * the keyboard. It then asks the presenter to collect the coupon, or, when not logged in, shows an
 * alert whose OK button collects it. The presenter reports back through showLoading/hideLoading,
 * showCollectSuccess, showMessage, showGetFailure and showUnavailableDialog, and several of these
 * clear the input. setPresenter must run before any click, because onClick reads presenter without
 * a null check.
 */
package coupon.keyin;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.alert.AlertHelper;

import app.callbacks.SearchStrings;

import app.res.ColorResources;

import com.nineyi.data.model.ecoupon.MemberCouponSetupItem;

import couponres.CouponIds;
import couponres.CouponLayouts;
import couponres.DetailStringResources;

import couponroute.CouponRoutes;

import dialogs.CouponStartDialog;

import messaging.MessageManager;

import snackbar.SnackbarHelper;

import router.Routes;

import tint.ImageTintHelper;

import uiutil.DisplayUtils;
import theme.ThemeHelper;

public final class CouponKeyinView extends LinearLayout implements KeyinView, View.OnClickListener {
    public final Button getButton;
    public final EditText inputField;
    public final ViewGroup inputPanel;
    public MessageManager msgManager;
    /**
     * Set through setPresenter; onClick and CouponCollectClickListener both dereference it.
     */
    public KeyinPresenter presenter;
    /**
     * Holds the most recent loading toast so hideLoading can cancel it; each showLoading call
     * replaces it.
     */
    public Toast toast;
    public final ViewGroup warningPanel;

    public CouponKeyinView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        inflate(getContext(), CouponLayouts.keyin, this);
        this.warningPanel = findViewById(CouponIds.coupon_keyin_warning_panel);
        this.inputPanel = findViewById(CouponIds.coupon_keyin_input_panel);
        // Both tint arguments receive the same color resource, cms_color_black_40.
        ImageTintHelper.tint(findViewById(CouponIds.warning), this.getResources().getColor(ColorResources.cms_color_black_40), this.getResources().getColor(ColorResources.cms_color_black_40));
        this.inputField = findViewById(CouponIds.ecoupon_keyin_input);
        // The hint is three string resources joined in order with no separator between them.
        String hint = getResources().getString(DetailStringResources.ecoupon_keyin_hint_first) + getResources().getString(DetailStringResources.ecoupon_keyin_hint_second) + getResources().getString(DetailStringResources.ecoupon_keyin_hint_third);
        // This getColor overload resolves the color against the current theme, while the tint
        // above uses the theme-less form.
        int hintColor = getResources().getColor(ColorResources.cms_color_black_735, getContext().getTheme());
        this.inputField.setHintTextColor(hintColor);
        this.inputField.setHint(hint);
        this.getButton = findViewById(CouponIds.ecoupon_keyin_get_button);
        ThemeHelper.getInstance().applyButtonStyle(this.getButton);
        // The view is its own listener, so onClick below handles presses of the get button.
        this.getButton.setOnClickListener(this);
    }

    @Override
    public final void navigateToLogin() {
        Routes.of(Routes.routingLoginMainActivity).navigate(getContext(), null);
    }

    @Override
    public final void hideLoading() {
        // The toast is null until showLoading has run.
        if (this.toast != null) this.toast.cancel();
    }

    @Override
    public final void showCollectSuccess() {
        String message = this.getContext().getString(DetailStringResources.coupon_detail_collect_success);
        SnackbarHelper.show(getContext(), message);
        // Clearing the field after a successful collection leaves it empty for the next code.
        this.inputField.setText("");
    }

    @Override
    public final void onClick(View view) {
        String keyinCode = this.inputField.getText().toString();
        // Only the exact empty string is rejected; a code made of spaces goes on to collection
        // unchanged.
        if ("".equals(keyinCode)) {
            String message = this.getContext().getString(DetailStringResources.ecoupon_keyin_empty_alert);
            SnackbarHelper.show(getContext(), message);
            return;
        }
        // The keyboard is hidden only while the input holds focus, and getSystemService may return
        // null, hence the inner check.
        if (this.inputField.hasFocus()) {
            InputMethodManager imm = (InputMethodManager) this.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(this.inputField.getWindowToken(), 0);
            }
        }
        // Logged-in users collect at once; otherwise the alert's positive button collects the same
        // code through CouponCollectClickListener, and no negative button is set.
        if (this.presenter.isLoggedIn()) {
            this.presenter.collectCoupon(keyinCode);
        } else {
            AlertDialog.Builder alert = new AlertDialog.Builder(this.getContext());
            alert.setTitle(DetailStringResources.coupon_take_login_dialog_message);
            alert.setPositiveButton(SearchStrings.ok, new CouponCollectClickListener(this, keyinCode));
            alert.show();
        }
    }

    @Override
    public final void showMessage(String message) {
        this.inputField.setText("");
        AlertHelper.showMessage(getContext(), message, null);
    }

    @Override
    public final void showLoading() {
        String message = this.getContext().getString(DetailStringResources.ecoupon_keyin_loading);
        // The toast is built from the application context with LENGTH_SHORT, so it may already be
        // gone when hideLoading cancels it.
        this.toast = Toast.makeText(getContext().getApplicationContext(), message, Toast.LENGTH_SHORT);
        this.toast.show();
    }

    public void setMsgManager(MessageManager subscriberMessageManager) {
        this.msgManager = subscriberMessageManager;
    }

    @Override
    public void setPresenter(KeyinPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void showGetFailure() {
        String message = this.getContext().getString(DetailStringResources.ecoupon_get_fail_title);
        SnackbarHelper.show(getContext(), message);
    }

    @Override
    public final void showUnavailableDialog(String message, final MemberCouponSetupItem coupon) {
        // The callback captures message and coupon; dismiss and confirm both clear the input, and
        // confirm also opens the coupon detail screen.
        CouponStartDialog.Callback dialogCallback = new CouponStartDialog.Callback() {
            @Override
            public final void dismiss() {
                CouponKeyinView.this.inputField.setText("");
            }

            @Override
            public final String getMessage() {
                return message;
            }

            @Override
            public final void onConfirm() {
                CouponKeyinView view = CouponKeyinView.this;
                view.inputField.setText("");
                // The detail route gets the coupon's id, its slave id and the origin tag
                // arg_from_direct_gift_coupon_list.
                CouponRoutes.toCouponDetail(coupon.getECouponId(), coupon.getECouponSlaveId(), "arg_from_direct_gift_coupon_list").navigate(view.getContext(), null);
            }
        };
        // The dialog receives the coupon's using-start time as a long taken from getTimeLong.
        new CouponStartDialog(this.getContext(), coupon.getUsingStartDateTime().getTimeLong(), true, dialogCallback).show();
    }

    @Override
    public final void setWarningVisible(boolean visible) {
        // Hiding the warning uses GONE, so it takes no space, and gives the input panel a 15 dp
        // top margin. A later true call does not reset that margin.
        if (visible) {
            this.warningPanel.setVisibility(VISIBLE);
        } else {
            this.warningPanel.setVisibility(GONE);
            int topMargin = DisplayUtils.dpToPx(15.0f, getResources().getDisplayMetrics());
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) inputPanel.getLayoutParams();
            // The margin is changed on the existing layout params object in place.
            params.setMargins(0, topMargin, 0, 0);
        }
    }
}
