/*
 * Dialog click handler whose int type is fixed at construction and selects a branch: type 0 reads
 * a CmsPickerView field and any other value reads a VerifyCodeFragment field.
 */
package cms.view;

import android.content.DialogInterface;

import com.nineyi.cms.views.CmsPickerView;
import com.nineyi.brivanor.v3.cardmanager.forgetcard.VerifyCodeFragment;

public final class ConfirmDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Branch selector read on every click, where 0 means the CmsPickerView branch and every other
     * value means the VerifyCodeFragment branch.
     */
    public final int type;

    public ConfirmDialogClickListener(int type) {
        this.type = type;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The click needs no action; only the owning class's static field is read.
        switch (this.type) {
            case 0:
                int pickerStability = CmsPickerView.STABILITY;
                return;
            default:
                int fragmentStability = VerifyCodeFragment.STABILITY;
                return;
        }
    }
}
