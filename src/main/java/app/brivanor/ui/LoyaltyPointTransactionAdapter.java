/*
 * Shows transaction records, followed by an optional footer row. getItemViewType picks type 1 only
 * for a last item coded "footer". onCreateViewHolder builds a FooterViewHolder for it, and for
 * type 0 a TransactionViewHolder with its views looked up and a click listener attached. Binding
 * then goes through BaseTransactionViewHolder.bind.
 */
package app.brivanor.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.callbacks.IdRes2;
import app.callbacks.Layouts;

public final class LoyaltyPointTransactionAdapter extends RecyclerView.Adapter {

    public List<TransactionInfoWrapper> items = new ArrayList<>();

    /**
     * Read when a transaction holder is created, not when a row is clicked, so it must be set
     * before rows are first built.
     */
    public LoyaltyPointPageView.OrderClickListener orderClickListener;

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Example: with five items, position 4 coded "footer" is type 1, while a "footer" code at
     * position 2 stays type 0 because only the last position is checked.
     */
    @Override
    public int getItemViewType(int position) {
        // The footer placeholder the page appends once every record is loaded gets type 1; every
        // other row is a transaction. An empty list asks for no types.
        if (position >= items.size() - 1 && "footer".equals(items.get(position).getCode())) {
            // last one
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final BaseTransactionViewHolder viewHolder = (BaseTransactionViewHolder) holder;
        // Rows of both types share bind, so the cast needs no type check.
        viewHolder.bind(items.get(position));
        viewHolder.isRecyclable();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final RecyclerView.ViewHolder viewHolder;
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 0: {
                final View view = inflater.inflate(Layouts.member_loyalty_point_transaction_viewholder, parent, false);
                // The current listener is captured into this row's click handler; later
                // assignments to orderClickListener do not reach rows already created.
                final LoyaltyPointPageView.OrderClickListener listener = this.orderClickListener;
                final TransactionViewHolder transactionViewHolder = new TransactionViewHolder(view);
                viewHolder = transactionViewHolder;
                transactionViewHolder.occurTypeView = view.findViewById(IdRes2.member_loyalty_point_transaction_type);
                transactionViewHolder.orderIdView = view.findViewById(IdRes2.member_loyalty_point_transaction_shoppingcart_code);
                transactionViewHolder.pointsView = view.findViewById(IdRes2.member_loyalty_point_transaction_points);
                transactionViewHolder.dateView = view.findViewById(IdRes2.member_loyalty_point_transaction_time);
                transactionViewHolder.descriptionView = view.findViewById(IdRes2.member_loyalty_point_transaction_description);
                transactionViewHolder.iconView = view.findViewById(IdRes2.member_loyalty_point_transaction_arrow_icon);
                view.setOnClickListener(new TransactionClickListener(transactionViewHolder, listener));
                break;
            }
            // Any type other than 0 gets the footer layout.
            default: {
                final View view = inflater.inflate(Layouts.member_loyalty_point_transaction_footer, parent, false);
                viewHolder = new FooterViewHolder(view);
                break;
            }
        }
        return viewHolder;
    }
}
