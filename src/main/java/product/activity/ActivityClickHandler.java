/*
 * Passes an activity chosen from the list on to the dialog's listener. It dismisses the dialog
 * first, so the dialog is closed before the listener acts on the model.
 */
package product.activity;

import com.nineyi.product.firstscreen.model.ProductApplicableActivityDetailModel;

public final class ActivityClickHandler  implements ProductActivityView.ActivityClickListener {

    public final ProductActivityDialog dialog;

    public ActivityClickHandler(ProductActivityDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onActivityClick(ProductApplicableActivityDetailModel model) {
        dialog.dismiss();
        dialog.listener.onActivityClick(model);
    }
}
