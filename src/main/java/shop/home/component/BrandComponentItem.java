/*
 * A HomeComponentItem subtype that only forwards its component to the base.
 */
package shop.home.component;

import com.nineyi.data.model.shopapp.home.ShopHomeTemplateComponent;

public final class BrandComponentItem extends HomeComponentItem {
    public BrandComponentItem(ShopHomeTemplateComponent component) {
        super(component);
    }

}
