/*
 * Pages a fixed list of prebuilt views; each view serves as its own page key, so instantiateItem
 * attaches and returns it and isViewFromObject compares by identity.
 */
package app.brivanor.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

import app.callbacks.AppContextHolder;
import app.callbacks.SearchStrings;

public final class LoyaltyPointPagerAdapter extends PagerAdapter {

    public final ArrayList<View> pageViews = new ArrayList<>();

    @Override
    public int getCount() {
        return pageViews.size();
    }

    @Override
    public Object instantiateItem(ViewGroup collection, int position) {
        View view = pageViews.get(position);
        collection.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(pageViews.get(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Only the first two pages have titles: position 0 is the record page and position 1 the
        // valid-point page; later positions fall back to the PagerAdapter default, which is null.
        if (position == 0) {
            return AppContextHolder.context.getResources().getString(SearchStrings.member_loyalty_point_recording);
        }
        if (position == 1) {
            return AppContextHolder.context.getResources().getString(SearchStrings.member_loyalty_point_valid_point);
        }
        return super.getPageTitle(position);
    }
}
