/*
 * Spaces a two-column grid by giving grid item holders side margins according to their column,
 * plus a bottom margin; this method sets nothing for other holders. Half the small space on each
 * inner edge adds up to one full gap between the columns.
 */
package app.ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import grid.GridItemViewHolder;

import res.DimenRes;

import uiutil.DisplayUtils;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration
{
    /**
     * This adapter position counts as column 0, so items placed before it do not shift the column
     * parity.
     */
    public int firstItemPosition;
    
    public GridSpacingDecoration() {
        this.firstItemPosition = 0;
    }
    
    @Override
    public final void getItemOffsets(final Rect rect, final View view, final RecyclerView recyclerView, final RecyclerView.State state) {
        final RecyclerView.ViewHolder childViewHolder = recyclerView.getChildViewHolder(view);
        final int leftMargin = DisplayUtils.dimenToPx(DimenRes.middle_margin_left);
        final int rightMargin = DisplayUtils.dimenToPx(DimenRes.middle_margin_right);
        final int bottomMargin = DisplayUtils.dimenToPx(DimenRes.small_margin_bottom);
        final int halfSpace = DisplayUtils.dimenToPx(DimenRes.xsmall_space) / 2;
        if (childViewHolder instanceof GridItemViewHolder) {
            // Example: with firstItemPosition 1, position 1 goes left and position 2 goes right. A
            // position below it gives a negative remainder, never 0, so it lands in the right
            // column.
            if ((recyclerView.getChildPosition(view) - this.firstItemPosition) % 2 == 0) {
                rect.left = leftMargin;
                rect.right = halfSpace;
                rect.bottom = bottomMargin;
            }
            else {
                rect.left = halfSpace;
                rect.right = rightMargin;
                rect.bottom = bottomMargin;
            }
        }
    }
}
