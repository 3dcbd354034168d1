/*
 * A header item for a collapsible section, carrying the section key, index and collapsed flag
 * alongside the component.
 */
package shop.home.component;

import com.nineyi.data.model.shopapp.home.ShopHomeTemplateComponent;

public final class SectionHeaderItem extends HomeComponentItem {
    public final String sectionKey;
    public final boolean collapsed;
    public final int sectionIndex;

    public SectionHeaderItem(ShopHomeTemplateComponent component, String sectionKey, int sectionIndex, boolean collapsed) {
        super(component);
        this.sectionKey = sectionKey;
        this.collapsed = collapsed;
        this.sectionIndex = sectionIndex;
    }

    @Override
    public String getTitle() {
        // Ignores AdCode and prefixes ComponentName, so a component named "Sale" gets the title
        // "SectionHeader_Sale".
        return "SectionHeader_" + component.ComponentName;
    }
}
