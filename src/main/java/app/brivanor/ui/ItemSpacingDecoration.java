package app.brivanor.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.AppContextHolder;
import uiutil.DisplayUtils;

/**
 * Gives every row the same bottom offset of 1dp, and zero top, left and right
 * offsets.
 */
public final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, DisplayUtils.dpToPx(1f, AppContextHolder.context.getResources().getDisplayMetrics()));
    }
}
