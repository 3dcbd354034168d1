package app.shopinfo;

import android.os.Bundle;

/** One tab of the shop information screen: the fragment class, its title, arguments and tag. */
public final class ShopInfoPage {
    public final String className;
    public final String title;
    public final Bundle arguments;
    public final String tag;

    public ShopInfoPage(String className, String title, Bundle arguments, String tag) {
        this.className = className;
        this.title = title;
        this.arguments = arguments;
        this.tag = tag;
    }
}
