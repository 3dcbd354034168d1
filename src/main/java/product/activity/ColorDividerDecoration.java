/*
 * Draws a solid color strip between RecyclerView rows. getItemOffsets reserves dividerHeight
 * pixels above every item. onDraw paints the divider below each child across the padded width.
 * divider must be set before the first draw, since onDraw uses it without a null check.
 */
package product.activity;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ColorDividerDecoration  extends RecyclerView.ItemDecoration {

    public int dividerHeight;

    public ColorDrawable divider;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, this.dividerHeight, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        // No divider is drawn after the last child
        for (int i = 0; i < childCount - 1; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // Starts at the bottom margin edge. For example, a child ending at 200 with margin 8
            // and dividerHeight 2 paints from 208 to 210.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + this.dividerHeight;
            {
                this.divider.setBounds(left, top, right, bottom);
                this.divider.draw(c);
            }
        }
    }
}
