/*
 * Container view that pairs a pull-to-refresh list with an empty state; subclasses supply
 * onRefresh, which runs when the user pulls. The constructor inflates one layout, looks up the
 * refresh, list and empty-state views in it, themes the spinner and attaches the tree.
 * showEmptyState later swaps which half is visible.
 */
package app.brivanor.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.callbacks.IdRes2;
import app.callbacks.Layouts;
import app.res.ColorResources;
import com.nineyi.base.views.custom.NySwipeRefreshLayout;
import com.nineyi.brivanor.v2.loyaltypoint.MemberLoyaltyPointEmptyView;
import theme.ThemeHelper;

public abstract class LoyaltyPointRefreshLayout extends RelativeLayout implements
    SwipeRefreshLayout.OnRefreshListener {

    public final NySwipeRefreshLayout refreshLayout;

    public final RecyclerView recyclerView;

    public final MemberLoyaltyPointEmptyView emptyView;

    public final ImageView emptyImage;

    public final TextView emptyText;

    public LoyaltyPointRefreshLayout(Context context) {
        super(context);
        // Inflated without a parent, so the root's layout params from XML are not applied; addView
        // below attaches it with default params.
        View mainView = inflate(getContext(), Layouts.view_pull_to_refresh_recycler_view, null);
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT));
        refreshLayout = mainView.findViewById(IdRes2.srl_pull_to_refresh);
        recyclerView = mainView.findViewById(IdRes2.rv_pull_to_refresh);
        emptyView = mainView.findViewById(IdRes2.mlpev_pull_to_refresh_empty_view);
        emptyImage = mainView.findViewById(IdRes2.member_loyalty_point_empty_image);
        emptyText = mainView.findViewById(IdRes2.member_loyalty_point_empty_text);
        // The spinner gets a single colour: the pull-refresh background colour passed through the
        // theme.
        int[] colors = new int[1];
        colors[0] = ThemeHelper.getInstance().resolveColor(getContext().getResources().getColor(
            ColorResources.bg_common_pullrefresh));
        refreshLayout.setColorSchemeColors(colors);
        // Registers this instance, so the subclass's onRefresh answers every pull gesture.
        refreshLayout.setOnRefreshListener(this);
        addView(mainView);

    }

    /**
     * True hides the list and shows the empty view, its image and its text; false does the
     * reverse.
     */
    public final void showEmptyState(boolean show) {
        recyclerView.setVisibility(show ? View.GONE : View.VISIBLE);
        emptyView.setVisibility(show ? View.VISIBLE : View.GONE);
        emptyImage.setVisibility(show ? View.VISIBLE : View.GONE);
        emptyText.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public MemberLoyaltyPointEmptyView getEmptyView() {
        return emptyView;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }
}
