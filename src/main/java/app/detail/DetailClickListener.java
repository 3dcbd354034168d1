package app.detail;

import android.text.Html;
import android.view.View;

import couponres.DetailStringResources;

import app.widget.LoadingHost;
import app.widget.ViewClickListener;

public final class DetailClickListener implements ViewClickListener {
    public Object host;

    @Override
    public final void onViewClick(View view) {
        // host must be a LoadingHost when a click arrives, or the cast throws ClassCastException.
        LoadingHost loadingHost = (LoadingHost) host;
        loadingHost.resetViews();
        // The loading flag is cleared after resetViews and before any bind call runs.
        loadingHost.loading = false;
        loadingHost.bindTitle();
        loadingHost.bindPrice();
        ((LoadingHost) host).bindPeriod();
        ((LoadingHost) host).setCodeVisible(false);
        LoadingHost loadingHost2 = (LoadingHost) host;
        // addDetailItem takes the content text first and the title second.
        loadingHost2.addDetailItem(loadingHost2.getContext().getString(DetailStringResources.detail_item_content_use_range), loadingHost2.getContext().getString(DetailStringResources.detail_item_title_use_range));
        ((LoadingHost) host).bindShopInfo();
        ((LoadingHost) host).bindRules();
        LoadingHost loadingHost3 = (LoadingHost) host;
        // Only this notice is parsed as HTML; the use-range item is passed as plain text.
        loadingHost3.addDetailItem(Html.fromHtml(loadingHost3.getContext().getString(DetailStringResources.detail_notice_pointexchagne)), loadingHost3.getContext().getString(DetailStringResources.detail_item_title_notice));
        ((LoadingHost) host).bindFooter();
        ((LoadingHost) host).bottomView.setVisibility(View.GONE);
        ((LoadingHost) host).finishBinding(view);
    }
}
