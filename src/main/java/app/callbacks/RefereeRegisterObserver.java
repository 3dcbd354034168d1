/*
 * Reports the outcome of the referee registration carried by each event. Success shows a long
 * toast whose text depends on the registration type, and failure shows a message dialog that names
 * the referee.
 */
package app.callbacks;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import dialog.DialogHelper;
import app.referee.RefereeInsertResult;
import com.nineyi.MainActivity;
import com.nineyi.data.model.referee.RefereeRegisterType;

public final class RefereeRegisterObserver implements Observer {
    public RefereeRegisterObserver(MainActivity activity) {
        this.activity = activity;
    }

    public final MainActivity activity;

    @Override
    public final void onChanged(Object value) {
        RefereeRegisterEvent event = (RefereeRegisterEvent) value;
        Context context = activity;
        RefereeInsertResult result = event.result;
        if (result.isSuccess) {
            // Only RefereeRegisterType.New gets the new-member binding text. Every other type
            // falls through to the generic success title.
            if (result.registerType == RefereeRegisterType.New) {
                String message = context.getString(SearchStrings.employee_referral_code_binding_success_new_member);
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(context, context.getString(SearchStrings.referee_binding_succeed_title), Toast.LENGTH_LONG).show();
            }
        } else {
            // refereeName and refereeCode fill the format arguments of the already-bound string in
            // that order. null is passed as the last argument.
            DialogHelper.showMessage(context, context.getString(SearchStrings.employee_referral_code_member_already_bounded, result.refereeName, result.refereeCode), null);
        }
    }
}
