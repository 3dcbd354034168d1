/*
 * Shows a non-cancelable alert on the context of the activity's PaymentResultRegistry. The alert
 * carries the event's message and a single confirm button handled by RegistryConfirmClickListener.
 */
package app.callbacks;

import android.app.AlertDialog;

import androidx.lifecycle.Observer;

import app.payment.PaymentResultRegistry;
import app.payment.RegistryConfirmClickListener;
import com.nineyi.MainActivity;

public final class ForceLogoutObserver implements Observer {

    public ForceLogoutObserver(MainActivity activity) {
        this.activity = activity;
    }

    public final MainActivity activity;

    @Override
    public final void onChanged(Object value) {
        ForceLogoutEvent event = (ForceLogoutEvent) value;
        PaymentResultRegistry registry = this.activity.paymentResultRegistry;
        String message = event.message;
        // Calling getClass() throws NullPointerException here if the activity has no registry,
        // before any dialog is built.
        registry.getClass();
        (new AlertDialog.Builder(registry.context)).setMessage(message).setPositiveButton(SearchStrings.force_logout_confirm, new RegistryConfirmClickListener(registry)).setCancelable(false).show();
    }
}
