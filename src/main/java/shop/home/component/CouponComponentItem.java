/*
 * A HomeComponentItem subtype with no state or behavior beyond the wrapped component.
 */
package shop.home.component;

import com.nineyi.data.model.shopapp.home.ShopHomeTemplateComponent;

public final class CouponComponentItem extends HomeComponentItem {
    public CouponComponentItem(ShopHomeTemplateComponent componentsBeans) {
        super(componentsBeans);
    }

}
