/*
 * Sets per-row spacing for the coupon list by adapter position: 5dp above and below most rows,
 * 15dp above position 1, 20dp below the last row, and 16dp left and right on every row except
 * position 0.
 */
package couponlist;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import uiutil.DisplayUtils;

public final class CouponItemDecoration extends RecyclerView.ItemDecoration {

    private static final float COUPON_LIST_MARGIN_X = 16.0f;

    private static final float COUPON_LIST_MARGIN_TOP = 15.0f;

    private static final float COUPON_LIST_MARGIN_BOTTOM = 20.0f;

    private static final float COUPON_LIST_MARGIN_Y = 5.0f;


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        final int marginY = DisplayUtils.dpToPx(COUPON_LIST_MARGIN_Y, view.getContext().getResources().getDisplayMetrics());
        final int marginX = DisplayUtils.dpToPx(COUPON_LIST_MARGIN_X, view.getContext().getResources().getDisplayMetrics());

        // A row not yet bound to an adapter gets RecyclerView.NO_POSITION (-1) here and is spaced
        // like a middle row.
        final int pos = parent.getChildAdapterPosition(view);
        final int itemCount = parent.getAdapter().getItemCount();

        if (pos == 1) {
            outRect.top = DisplayUtils.dpToPx(COUPON_LIST_MARGIN_TOP, view.getContext().getResources().getDisplayMetrics());
        } else {
            outRect.top = marginY;
        }
        outRect.bottom = marginY;
        // Example: with three items, position 2 gets 5dp top and 20dp bottom; with one item,
        // position 0 is also the last and gets 20dp bottom.
        if (pos == itemCount - 1) {
            // last one
            outRect.bottom = DisplayUtils.dpToPx(COUPON_LIST_MARGIN_BOTTOM, view.getContext().getResources().getDisplayMetrics());
        }
        if (pos != 0) {
            // Item has left/right margin except the first item
            outRect.left = marginX;
            outRect.right = marginX;
        }
    }
}
