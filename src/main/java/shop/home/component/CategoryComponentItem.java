/*
 * A HomeComponentItem subtype whose only member is a constructor passing the component up.
 */
package shop.home.component;

import com.nineyi.data.model.shopapp.home.ShopHomeTemplateComponent;

public final class CategoryComponentItem extends HomeComponentItem {
    public CategoryComponentItem(ShopHomeTemplateComponent componentsBeans) {
        super(componentsBeans);
    }

}
