/*
 * Supplies shop information tabs to a ViewPager from a list of page descriptions, creating each
 * fragment by class name with its arguments and taking tab titles from the same list. activity and
 * pages must be set before the adapter is attached, since getCount and getItem read them.
 */
package app.shopinfo;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public final class ShopInfoPagerAdapter extends FragmentPagerAdapter
{
    public FragmentActivity activity;
    public ArrayList<ShopInfoPage> pages;
    
    public ShopInfoPagerAdapter(final FragmentManager fragmentManager) {
        super(fragmentManager);
    }
    
    @Override
    public final int getCount() {
        return this.pages.size();
    }
    
    @Override
    public final Fragment getItem(final int position) {
        return Fragment.instantiate(this.activity, this.pages.get(position).className, this.pages.get(position).arguments);
    }
    
    // Pages are recreated whenever the data set changes.
    @Override
    public final int getItemPosition(final Object object) {
        return POSITION_NONE;
    }
    
    @Override
    public final CharSequence getPageTitle(final int position) {
        return this.pages.get(position).title;
    }
}
