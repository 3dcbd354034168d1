/*
 * Product fragment that reports a delivery screen view to analytics each time it starts.
 */
package app.product;

import app.ads.Analytics;

import app.callbacks.SearchStrings;

import com.nineyi.product.ProductBaseFragment;

public final class ProductDeliverGaFragment extends ProductBaseFragment {
    public ProductDeliverGaFragment() {
        super();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Runs after super.onStart, while the fragment is attached, so getContext is available for
        // the string lookup.
        Analytics.Holder.get().trackScreen(getContext().getString(SearchStrings.product_plus_ga_screen_deliver));
    }

    @Override
    public final void onStop() {
        super.onStop();
    }
}
