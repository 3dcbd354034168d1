/*
 * Base holder for transaction-list rows; the adapter casts every holder to it and calls bind for
 * each row.
 */
package app.brivanor.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseTransactionViewHolder extends RecyclerView.ViewHolder {

    public BaseTransactionViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(TransactionInfoWrapper v);
}
