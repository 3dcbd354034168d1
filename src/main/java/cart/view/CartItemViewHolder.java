/*
 * Caches one cart row's view references and variant as public fields, for direct assignment
 * elsewhere.
 */
package cart.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cart.model.CartItem;

public final class CartItemViewHolder extends RecyclerView.ViewHolder {

	public CartItem.Variant variant;
	public ImageView thumbnail;
	public TextView title;
	public TextView price;
	public TextView quantity;
	public ImageView badge;
	public View divider;

	public CartItemViewHolder(View view) {
		// Only passes the row view up, so every field stays null until set.
		super(view);
	}

}
