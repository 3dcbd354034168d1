/*
 * Turns a shop information response into tab pages, wires them into the tab fragment's pager and
 * tab layout, and opens the requested tab. onNext proceeds only when the return code matches
 * API0001 and data is present; otherwise nothing changes, the progress view included. The shop
 * intro and shopping info tabs are added on every successful response, and customer service only
 * when its config flag is on. The default tab comes from the fragment arguments and falls back to
 * shop intro.
 */
package app.shopinfo;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import returncode.RefereeReturnCode;

import app.callbacks.SearchStrings;

import com.nineyi.data.model.shopintroduction.ShopInformation;
import com.nineyi.data.model.shopintroduction.ShopInformationData;
import com.nineyi.shopinformation.ShopInformationTabFragment;
import com.nineyi.shopinformation.ShopInformationWebFragment;
import com.nineyi.shopinformation.ShopShoppingInfoWebFragment;
import com.nineyi.shopinformation.customerservice.CustomerServiceFragment;

import config.AppConfig;

import error.ErrorSubscriber;

import java.util.ArrayList;

import ui.ThemeColorKeys;
import theme.ThemeHelper;

public final class ShopInfoTabsSubscriber extends ErrorSubscriber{
    public final ShopInformationTabFragment tabFragment;

    public ShopInfoTabsSubscriber(ShopInformationTabFragment tabFragment) {
        this.tabFragment = tabFragment;
    }

    @Override
    public final void onNext(Object value) {
        // The cast assumes every emitted value is a ShopInformationEvent; anything else throws
        // ClassCastException.
        ShopInformationEvent shopInfoEvent = (ShopInformationEvent) value;
        // Comparing from the constant's side keeps a null return code from throwing.
        if (RefereeReturnCode.API0001.toString().equals(shopInfoEvent.shopInformation.getReturnCode())) {
            ShopInformation shopInformation = shopInfoEvent.shopInformation;
            ShopInformationData data = shopInformation.getData();
            if (data != null) {
                ArrayList<ShopInfoPage> pages = new ArrayList<>();

                String className = ShopInformationWebFragment.class.getName();
                String tag = "shop_information_type_shop_intro";
                // Each page gets its own Bundle, because the adapter hands it to the created
                // fragment as that fragment's arguments.
                Bundle arguments = new Bundle();
                arguments.putParcelable("com.nineyi.shopintroduction.shop.introduction", shopInformation.getData().getShopIntroduceData());
                arguments.putString("com.nineyi.shopintroduction.shop.multi.lang.summary", shopInfoEvent.multiLangSummary);
                String title = tabFragment.getString(SearchStrings.shop_information);
                // The default-tab lookup below matches this tag, not the page's position.
                pages.add(new ShopInfoPage(className, title, arguments, tag));

                className = ShopShoppingInfoWebFragment.class.getName();
                tag = "shop_information_type_shopping_intro";
                arguments = new Bundle();
                title = tabFragment.getString(SearchStrings.shop_information_shopping);
                pages.add(new ShopInfoPage(className, title, arguments, tag));

                // When this is off only two pages exist, so a request for the customer service tab
                // falls back to index 0.
                if (AppConfig.customerServiceEnabled.getValue()) {
                    className = CustomerServiceFragment.class.getName();
                    tag = "shop_information_type_customer_service";
                    arguments = new Bundle();
                    arguments.putParcelableArrayList("com.nineyi.shopintroduction.customer", data.getCustomerServiceList());
                    arguments.putParcelable("com.nineyi.shopintroduction.shopfunction", data.getShopFunction());
                    title = tabFragment.getString(SearchStrings.shop_information_customer_services);
                    pages.add(new ShopInfoPage(className, title, arguments, tag));
                }

                FragmentActivity activity = tabFragment.getActivity();
                FragmentManager fragmentManager = tabFragment.getChildFragmentManager();
                ShopInfoPagerAdapter pagerAdapter = new ShopInfoPagerAdapter(fragmentManager);
                pagerAdapter.activity = activity;
                pagerAdapter.pages = pages;
                // setupWithViewPager runs after the adapter is set, so the tabs take their titles
                // from getPageTitle.
                tabFragment.viewPager.setAdapter(pagerAdapter);
                tabFragment.tabLayout.setupWithViewPager(tabFragment.viewPager);
                tabFragment.tabLayout.setSelectedTabIndicatorColor(ThemeHelper.getInstance().getColor(ThemeColorKeys.primary()));
                tabFragment.progressView.setVisibility(View.GONE);

                ViewPager viewPager = tabFragment.viewPager;
                Bundle args = tabFragment.getArguments();
                String targetTab = "shop_information_type_shop_intro";
                if (args != null) {
                    targetTab = args.getString(
                            "shop_information_default_tab",
                            "shop_information_type_shop_intro");
                }

                // Scans every page and keeps the last match; with no match the first tab stays
                // selected. For example, a default tab of shop_information_type_shopping_intro
                // gives index 1.
                int targetIndex = 0;
                for (int i=0; i<pages.size(); i++) {
                    if (pages.get(i).tag.equals(targetTab)) {
                        targetIndex = i;
                    }
                }
                viewPager.setCurrentItem(targetIndex);
            }
        }
    }
}
