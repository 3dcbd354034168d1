/*
 * A ProductBaseDialog that carries the listener ActivityClickHandler calls after dismissing it, so
 * the listener must be assigned before any click.
 */
package product.activity;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.nineyi.product.ProductBaseDialog;

public final class ProductActivityDialog extends ProductBaseDialog {

    @NonNull
    public ProductActivityView.ActivityClickListener listener;

    public ProductActivityDialog(FragmentActivity activity) {
        super(activity);
    }
}
