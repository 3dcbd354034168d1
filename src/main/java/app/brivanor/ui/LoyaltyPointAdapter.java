/*
 * Binds a list of point balances to rows that show an expiry date and a formatted balance. The
 * caller fills loyaltyPoints directly, so RecyclerView must be notified after it changes; every
 * row comes from one layout and is bound by position.
 */
package app.brivanor.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.Layouts;
import app.callbacks.SearchStrings;
import app.ui.extras.PointFormatter;
import com.nineyi.data.model.brivanor.LoyaltyPointInfo;
import dateformat.ExpireDateArg;

import java.util.ArrayList;
import java.util.List;

public final class LoyaltyPointAdapter extends RecyclerView.Adapter {

    public List<LoyaltyPointInfo> loyaltyPoints = new ArrayList<>();

    @Override
    public int getItemCount() {
        return loyaltyPoints.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final LoyaltyPointViewHolder viewHolder = (LoyaltyPointViewHolder) holder;
        final LoyaltyPointInfo info = loyaltyPoints.get(position);
        final TextView dateText = viewHolder.dateText;
        // A missing record or date leaves the date blank; a null record also gets a blank point
        // count below.
        if (info == null || info.getExpireDate() == null) {
            dateText.setText("");
        } else if (ExpireDateKt.isPermanent(info.getExpireDate())) {
            dateText.setText(viewHolder.itemView.getResources().getString(SearchStrings.member_loyalty_point_permanent_validity));
        } else {
            // Other dates go through ExpireDateArg with dateOnly set, as the format argument of
            // the expiry string.
            final ExpireDateArg expireDateArg = new ExpireDateArg(info.getExpireDate());
            expireDateArg.dateOnly = true;
            dateText.setText(viewHolder.itemView.getContext().getString(SearchStrings.member_loyalty_point_invalid_date, expireDateArg));
        }
        viewHolder.pointsText.setText(info == null ? "" : PointFormatter.format(info.getBalancePoint()));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(Layouts.member_loyalty_point_expire_date_viewholder, parent, false);
        return new LoyaltyPointViewHolder(view);
    }
}
