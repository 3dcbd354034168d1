/*
 * A HomeComponentItem subtype with no fields or overrides of its own.
 */
package shop.home.component;

import com.nineyi.data.model.shopapp.home.ShopHomeTemplateComponent;

public final class BannerComponentItem extends HomeComponentItem {
    public BannerComponentItem(ShopHomeTemplateComponent componentsBeans) {
        super(componentsBeans);
    }

}
