/*
 * Hosts the activity list and relays items to a click listener. bind draws nothing: it only hands
 * the item to the listener when one is set. ActivityClickListener is the callback shared by this
 * view and ActivityClickHandler.
 */
package product.activity;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.nineyi.product.firstscreen.model.ProductApplicableActivityDetailModel;

import recycler.ItemBinder;

public final class ProductActivityView extends FrameLayout implements ItemBinder<ProductApplicableActivityDetailModel> {

    @Nullable
    public ProductActivityView.ActivityClickListener activityClickListener;

    public RecyclerView recyclerView;

    public ProductActivityView(Context context) {
        super(context);
    }

    @Override
    public void bind(int position, ProductApplicableActivityDetailModel item) {
        ProductActivityView.ActivityClickListener listener = this.activityClickListener;
        // With no listener set, bind does nothing, and the position argument is never used.
        if (listener != null) {
            listener.onActivityClick(item);
        }
    }

    public void setOnActivityClickListener(@NonNull ProductActivityView.ActivityClickListener listener) {
        this.activityClickListener = listener;
    }

    public interface ActivityClickListener {
        void onActivityClick(ProductApplicableActivityDetailModel model);
    }
}
