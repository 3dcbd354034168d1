/*
 * Checks how home component items derive their titles: a banner item shows the component's first
 * constructor value when it is non-empty and its second otherwise, while a section header item
 * shows "SectionHeader_" plus the second value.
 */
package shophome;

import static org.junit.Assert.assertEquals;

import com.nineyi.data.model.shopapp.home.ShopHomeTemplateComponent;
import org.junit.Test;
import shop.home.component.BannerComponentItem;
import shop.home.component.SectionHeaderItem;

public class HomeComponentItemTest {
    @Test
    public void titleIsTheAdCodeElseTheComponentName() {
        assertEquals("MobileHome_SpBanner", new BannerComponentItem(new ShopHomeTemplateComponent("MobileHome_SpBanner", "Banner")).getTitle());
        assertEquals("Banner", new BannerComponentItem(new ShopHomeTemplateComponent("", "Banner")).getTitle());
        // The section header ignores the first value here, so "x" never appears in its title.
        assertEquals("SectionHeader_Banner", new SectionHeaderItem(new ShopHomeTemplateComponent("x", "Banner"), "key", 0, false).getTitle());
    }
}
