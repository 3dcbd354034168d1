/*
 * A separate HomeComponentItem subtype; its title comes from the base getTitle unchanged.
 */
package shop.home.component;

import com.nineyi.data.model.shopapp.home.ShopHomeTemplateComponent;

public final class CustomComponentItem extends HomeComponentItem {
    public CustomComponentItem(ShopHomeTemplateComponent componentsBeans) {
        super(componentsBeans);
    }
}
