/*
 * A HomeComponentItem subtype that only forwards its component to the base constructor.
 */
package shop.home.component;

import com.nineyi.data.model.shopapp.home.ShopHomeTemplateComponent;

public final class PromotionComponentItem extends HomeComponentItem {
    public PromotionComponentItem(ShopHomeTemplateComponent component) {
        super(component);
    }

}
