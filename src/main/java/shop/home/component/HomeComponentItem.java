/*
 * Base class for home page items, each wrapping one template component. getTitle prefers the
 * component's AdCode and falls back to ComponentName when AdCode is null or empty.
 */
package shop.home.component;

import com.nineyi.data.model.shopapp.home.ShopHomeTemplateComponent;

import app.ui.extras.StringUtils;

public abstract class HomeComponentItem {
    public final ShopHomeTemplateComponent component;


    public HomeComponentItem(ShopHomeTemplateComponent component) {
        this.component = component;
    }

    public String getTitle() {
        if (!StringUtils.isNullOrEmpty(component.AdCode)) {
            return component.AdCode;
        } else {
            return component.ComponentName;
        }
    }
}
