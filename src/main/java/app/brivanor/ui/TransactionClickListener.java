/*
 * Click handler for one transaction row that reports the row's order id to the page's order
 * listener. Both the listener and the holder are fixed when the row is created.
 */
package app.brivanor.ui;

import android.view.View;

public final class TransactionClickListener implements View.OnClickListener {

    public final TransactionViewHolder viewHolder;

    public final LoyaltyPointPageView.OrderClickListener listener;

    public TransactionClickListener(TransactionViewHolder viewHolder, LoyaltyPointPageView.OrderClickListener listener) {
        this.viewHolder = viewHolder;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // A trade without an order (a promotion, an exchange) has no displayForOrderId.
        if (viewHolder.item.displayForOrderId != null && !viewHolder.item.displayForOrderId.isEmpty()) {
            // Reads the holder's item at click time, and forwards only Transaction records, and
            // only when a listener exists.
            if (listener != null && viewHolder.item.occurType.equals(TransactionType.Transaction)) {
                listener.onOrderClicked(viewHolder.item.displayForOrderId);
            }
        }
    }
}
