/*
 * A distinct HomeComponentItem subtype that keeps the base title logic and adds nothing.
 */
package shop.home.component;

import com.nineyi.data.model.shopapp.home.ShopHomeTemplateComponent;

public final class CarouselComponentItem extends HomeComponentItem {
    public CarouselComponentItem(ShopHomeTemplateComponent componentsBeans) {
        super(componentsBeans);
    }

}
