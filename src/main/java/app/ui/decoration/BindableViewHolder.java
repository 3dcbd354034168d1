/*
 * Base RecyclerView holder whose subclasses fill their item view from one bindable item of type T
 * through bind.
 */
package app.ui.decoration;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import items.BindableItem;

public abstract class BindableViewHolder<T extends BindableItem> extends RecyclerView.ViewHolder
{

    public BindableViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(T bindableItem);
}
