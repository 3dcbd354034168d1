/*
 * A HomeComponentItem subtype that adds no fields and keeps the base title logic.
 */
package shop.home.component;

import com.nineyi.data.model.shopapp.home.ShopHomeTemplateComponent;

public final class ProductListComponentItem extends HomeComponentItem {
    public ProductListComponentItem(ShopHomeTemplateComponent componentsBeans) {
        super(componentsBeans);
    }

}
