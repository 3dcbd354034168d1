/*
 * A HomeComponentItem subtype that adds no state or behavior beyond the wrapped component.
 */
package shop.home.component;

import com.nineyi.data.model.shopapp.home.ShopHomeTemplateComponent;

public final class ActivityComponentItem  extends HomeComponentItem {
    public ActivityComponentItem(ShopHomeTemplateComponent componentsBeans) {
        super(componentsBeans);
    }

}
