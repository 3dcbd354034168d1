/*
 * A separate HomeComponentItem subtype; it only passes the component to the base class.
 */
package shop.home.component;

import com.nineyi.data.model.shopapp.home.ShopHomeTemplateComponent;

public final class ArticleComponentItem extends HomeComponentItem {
    public ArticleComponentItem(ShopHomeTemplateComponent componentsBeans) {
        super(componentsBeans);
    }

}
