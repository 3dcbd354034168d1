/*
 * Adds 10 dp of horizontal spacing to items in a linear RecyclerView list. The first item gets it
 * on both sides and every other item only on its right, so each gap between items is 10 dp wide.
 */
package app.ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.ItemAdapter;

import app.callbacks.AppContextHolder;

import uiutil.DisplayUtils;

public final class EdgeSpacingDecoration extends RecyclerView.ItemDecoration {
    @Override
    public final void getItemOffsets(final Rect rect, final View view, final RecyclerView recyclerView, final RecyclerView.State state) {
        // Both casts require a LinearLayoutManager and an ItemAdapter; any other type throws
        // ClassCastException.
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager)recyclerView.getLayoutManager();
        final ItemAdapter itemAdapter = (ItemAdapter)recyclerView.getAdapter();
        final int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        // Holds the last adapter index until it is replaced by the right offset.
        int right = itemAdapter.getItemCount() - 1;
        final int last = linearLayoutManager.findLastVisibleItemPosition();
        final int dpToPx = DisplayUtils.dpToPx(10.0f, AppContextHolder.context.getResources().getDisplayMetrics());
        final int noOffset = 0;
        int left = 0;
        offsets: {
            // For a non-first item both branches give left 0 and right 10 dp. For example, with
            // five items right starts at 4, and position 2 gets the same offsets whether the last
            // visible position is 2 or 4.
            if (childAdapterPosition != 0) {
                if (last != right) {
                    left = noOffset;
                    right = dpToPx;
                    break offsets;
                }
                right = DisplayUtils.dpToPx(10.0f, AppContextHolder.context.getResources().getDisplayMetrics());
                left = 0;
            }
            else {
                left = DisplayUtils.dpToPx(10.0f, AppContextHolder.context.getResources().getDisplayMetrics());
                right = dpToPx;
            }
        }
        rect.set(left, 0, right, 0);
    }
}
