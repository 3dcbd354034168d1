/*
 * Row holder for the balance list; it looks up the expiry-date and point text views once, at
 * construction, so LoyaltyPointAdapter can set them on every bind.
 */
package app.brivanor.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.IdRes2;

public final class LoyaltyPointViewHolder extends RecyclerView.ViewHolder {

    public final TextView dateText;
    public final TextView pointsText;

    public LoyaltyPointViewHolder(View itemView) {
        super(itemView);
        dateText = itemView.findViewById(IdRes2.member_loyalty_point_expire_date);
        pointsText = itemView.findViewById(IdRes2.member_loyalty_point_expire_date_points);
    }
}
