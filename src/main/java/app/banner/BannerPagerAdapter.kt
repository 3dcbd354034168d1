/*
 * Supplies banner items to a ViewPager as a looping carousel: setItems replaces the list and
 * refreshes, and instantiateItem builds a new view for each page, maps the page back to an item by
 * modulo and gives it the shared click listener.
 */
package app.banner

import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.viewpager.widget.PagerAdapter
import banner.BannerItem
import banner.BannerView
import paging.ItemCounter

@StabilityInferred(parameters = 0)
internal class BannerPagerAdapter(): PagerAdapter(), ItemCounter {
    var clickListener: View.OnClickListener? = null
    private val items: ArrayList<BannerItem> = ArrayList()

    override fun getCount(): Int {
        // 讓水平輪播無法滑到頭
        return if(itemCount() <= 1) itemCount() else 10000 * 3
    }

    fun setItems(list: List<BannerItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun itemCount(): Int {
        return items.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Page 7 with 3 items shows item 1.
        val itemIndex = position % items.size
        val item = items[itemIndex]
        val view = BannerView(container.context).also {
            it.setup(item)
            it.setOnClickListener(clickListener)
        }
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as? View)
    }
}
