/*
 * RecyclerView decoration that reads each child's view type and adapter position and converts 10
 * and 5 dp for the current display, then sets all four offsets to zero.
 */
package cms.view;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.AppContextHolder;
import uiutil.DisplayUtils;

public final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
    public final com.nineyi.layout.SizeCalculator sizeCalculator = new com.nineyi.layout.SizeCalculator();
    public final com.nineyi.layout.SpacingCalculator spacingCalculator = new com.nineyi.layout.SpacingCalculator();

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        parent.getChildViewHolder(view).getItemViewType();
        parent.getChildAdapterPosition(view);
        Resources resources = AppContextHolder.context.getResources();
        DisplayUtils.dpToPx(10.0f, resources.getDisplayMetrics());
        DisplayUtils.dpToPx(5.0f, AppContextHolder.context.getResources().getDisplayMetrics());
        // Every side is zero whatever was computed above, so items get no extra spacing from this
        // decoration.
        outRect.set(0, 0, 0, 0);
    }
}
