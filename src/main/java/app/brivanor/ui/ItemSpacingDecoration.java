package app.brivanor.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.AppContextHolder;
import com.google.crypto.tink.k_2;

/**
 * Gives every row the same bottom offset from k_2.a for the value 1, and zero top, left and right
 * offsets.
 */
public final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, k_2.a(AppContextHolder.context, (float) 1));
    }
}
