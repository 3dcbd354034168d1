/*
 * A HomeComponentItem subtype with no state or overrides beyond the wrapped component.
 */
package shop.home.component;

import com.nineyi.data.model.shopapp.home.ShopHomeTemplateComponent;

public final class VideoComponentItem extends HomeComponentItem {
    public VideoComponentItem(ShopHomeTemplateComponent componentsBeans) {
        super(componentsBeans);
    }

}
