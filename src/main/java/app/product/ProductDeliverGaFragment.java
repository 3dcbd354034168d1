package app.product;

import androidx.fragment.app.FragmentActivity;

import app.ads.Analytics;

import app.callbacks.SearchStrings;

import com.nineyi.product.ProductBaseFragment;

public final class ProductDeliverGaFragment extends ProductBaseFragment {
    public ProductDeliverGaFragment(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public final void onStart() {
        super.onStart();
        Analytics.Holder.get().trackScreen(getContext().getString(SearchStrings.product_plus_ga_screen_deliver));
    }

    @Override
    public final void onStop() {
        super.onStop();
    }
}
