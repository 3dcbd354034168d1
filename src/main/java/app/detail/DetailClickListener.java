/*
 * Rebuilds a detail screen on click by running a fixed sequence of calls on a LoadingHost. The
 * untyped host field is cast to LoadingHost. The listener then calls resetViews, sets loading to
 * false, and calls the bind steps in a set order. Two detail items take their content and title
 * from string resources. The clicked view is passed to finishBinding last.
 */
package app.detail;

import android.text.Html;
import android.view.View;

import couponres.DetailStringResources;

import app.widget.LoadingHost;
import app.widget.ViewClickListener;

public final class DetailClickListener implements ViewClickListener {
    /**
     * Must hold a LoadingHost before any click reaches onViewClick, or the cast throws
     * ClassCastException; a null host makes the first call throw NullPointerException.
     */
    public Object host;

    @Override
    public final void onViewClick(View view) {
        LoadingHost loadingHost = (LoadingHost) host;
        loadingHost.resetViews();
        loadingHost.loading = false;
        loadingHost.bindTitle();
        loadingHost.bindPrice();
        loadingHost.bindPeriod();
        loadingHost.setCodeVisible(false);
        // addDetailItem takes the content text first and the title second, so both string lookups
        // go through the host's Context.
        loadingHost.addDetailItem(loadingHost.getContext().getString(DetailStringResources.detail_item_content_use_range), loadingHost.getContext().getString(DetailStringResources.detail_item_title_use_range));
        loadingHost.bindShopInfo();
        loadingHost.bindRules();
        // The notice string goes through Html.fromHtml, so markup in the resource reaches
        // addDetailItem as styled text rather than as raw tags.
        loadingHost.addDetailItem(Html.fromHtml(loadingHost.getContext().getString(DetailStringResources.detail_notice_pointexchagne)), loadingHost.getContext().getString(DetailStringResources.detail_item_title_notice));
        loadingHost.bindFooter();
        loadingHost.bottomView.setVisibility(View.GONE);
        // Runs after every bind call and after bottomView is hidden, so it sees the fully bound
        // state.
        loadingHost.finishBinding(view);
    }
}
