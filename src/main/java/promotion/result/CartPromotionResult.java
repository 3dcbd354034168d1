/*
 * Bundles a shopping cart with its reach-quantity promotions and a count as one ApiResult.
 * getResult returns this object itself rather than any one field.
 */
package promotion.result;

import results.ApiResult;

import com.nineyi.data.model.shoppingcart.v4.ReachQtyPromotionList;
import com.nineyi.data.model.shoppingcart.v4.ShoppingCartV4;

public final class CartPromotionResult implements ApiResult {
    public ShoppingCartV4 cart;

    public ReachQtyPromotionList reachQtyPromotions;

    public int reachQty;

    @Override
    public final Object getResult() {
        return this;
    }
}
