package searchfilter

import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.recyclerview.widget.RecyclerView
import searchresult.FilterType

/**
 * The search filter's pages for a ViewPager2, a tab each: a page lists its choices as checkable
 * rows; a tap turns one on or off through [onToggle] (the page's position and the choice).
 */
class SearchFilterPagerAdapter(
    val pages: List<Page>,
    private val selected: (FilterType) -> Boolean,
    private val onToggle: (Int, FilterType) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /** A tab's title and its choices. */
    class Page(val title: String, val choices: List<FilterType>)

    override fun getItemCount() = pages.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val page = ScrollView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            addView(LinearLayout(parent.context).apply { orientation = LinearLayout.VERTICAL })
        }
        return object : RecyclerView.ViewHolder(page) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val rows = (holder.itemView as ScrollView).getChildAt(0) as LinearLayout
        rows.removeAllViews()
        pages[position].choices.forEach { choice ->
            rows.addView(CheckBox(rows.context).apply {
                text = choice.title
                isChecked = selected(choice)
                setOnClickListener { onToggle(position, choice) }
            })
        }
    }
}
