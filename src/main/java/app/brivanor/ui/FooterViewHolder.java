/*
 * Holder for the list's footer row; its layout is static, so bind ignores the wrapper.
 */
package app.brivanor.ui;

import android.view.View;

public final class FooterViewHolder extends BaseTransactionViewHolder {
    public FooterViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(TransactionInfoWrapper v) {
    }
}
