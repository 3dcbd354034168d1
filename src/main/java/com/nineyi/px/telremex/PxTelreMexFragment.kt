/*
 * Shows one service type's sale pages as a list inside the pager of a PxTelreMexMainFragment,
 * which must be its parent and whose view model supplies the data. onCreateView builds the views
 * in code and sets binding. onViewCreated then feeds each new item list of the type's source into
 * the adapter, whose rows ask the source for more as the last rows are bound. A touch listener
 * lets the list be pulled past its top or bottom edge; on release the list springs back, and the
 * animator listener is handed a call that switches to the neighbouring category. The arguments
 * must carry a ServicePageWrapper under PAGE_TYPE.
 */
package com.nineyi.px.telremex

import android.animation.Animator
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.SwitchObserver
import com.nineyi.R
import com.nineyi.px.telremex.data.ServicePageWrapper
import com.nineyi.px.telremex.data.TelreMexSalePage
import telremex.ui.DragHideAnimatorListener
import telremex.ui.DragReleaseAnimatorListener
import telremex.ui.DragWordingViews
import telremex.ui.OnCategoryChangedLambda
import telremex.ui.OnCategoryScrollLambda
import telremex.ui.VisibilityLambda

/**
 * One service type's page of the sale-page browser: the chosen category's sale pages, a row each,
 * the next page loaded near the end. Pulling down at the top goes to the previous category, pulling
 * up at the end to the next one.
 */
class PxTelreMexFragment : Fragment() {
    class Binding(@JvmField val indicatorView: View, val recyclerView: RecyclerView, val topDragWording: TextView, val bottomDragWording: TextView)

    /**
     * Set in onCreateView, so it may be read only from then on; an earlier read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: Binding
    /**
     * Read anew on each use. It throws if the fragment has no parent, and the cast fails unless
     * the parent is a PxTelreMexMainFragment.
     */
    private val main get() = requireParentFragment() as PxTelreMexMainFragment
    /**
     * Also read anew on each use; the !! throws when the arguments lack a ServicePageWrapper under
     * PAGE_TYPE.
     */
    private val page get() = requireArguments().getParcelable<ServicePageWrapper>(PAGE_TYPE)!!
    /**
     * The adapter exists from construction, but its lambda reaches main and page only when a row
     * near the end is bound; with no data source nothing loads.
     */
    private val rows = SalePageRows { main.viewModel.source(page.serviceType).dataSource?.loadMore() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // Builds a hidden drag hint and its layout params as a Pair: full width, its own height,
        // pinned to the given edge; the padding is in pixels.
        fun wording(text: Int, gravity: Int) = TextView(context).apply {
            setText(text); setPadding(24, 24, 24, 24); visibility = View.GONE
        } to FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity)
        val top = wording(R.string.px_telremex_drag_previous, Gravity.TOP)
        val bottom = wording(R.string.px_telremex_drag_next, Gravity.BOTTOM)
        binding = Binding(
            ProgressBar(context),
            RecyclerView(context).apply { layoutManager = LinearLayoutManager(context); adapter = rows },
            top.first,
            bottom.first,
        )
        // Children stack in the order they are added: the list, the two hints above it, and the
        // centred indicator on top.
        return FrameLayout(context).apply {
            addView(binding.recyclerView)
            addView(top.first, top.second)
            addView(bottom.first, bottom.second)
            addView(binding.indicatorView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val viewModel = main.viewModel
        val source = viewModel.source(page.serviceType)
        val showNextWording = VisibilityLambda(binding.bottomDragWording)
        // Each list replaces the adapter's whole content. The next-category hint shows only for a
        // non-empty list that has a following category, so never on the last category.
        source.items.observe(viewLifecycleOwner) {
            rows.submit(it)
            showNextWording(it.isNotEmpty() && neighbour(1) != null)
        }
        source.loading.observe(viewLifecycleOwner, SwitchObserver(this, 1))
        val scroll = OnCategoryScrollLambda(binding.recyclerView, main)
        // Null positions are skipped. The main fragment sets 0 when the list must go back to the
        // top and null once it has scrolled, so a later observer does not scroll again.
        viewModel.scrollPosition.observe(viewLifecycleOwner) { it?.let(scroll) }
        dragToChangeCategory()
    }

    /** The category [step] places after (or before) the shown one, if any. */
    private fun neighbour(step: Int): Int? {
        val categories = main.viewModel.categories.value
        // This is -1 when the selected category is not in the list.
        val index = categories.indexOfFirst { it.id == main.viewModel.selectedCategoryId }
        // takeIf keeps the not-found case from landing on a real category, since -1 + 1 would give
        // index 0. With ids [7, 9, 12] and 9 selected, step -1 gives 7 and step 1 gives 12; with
        // 12 selected, step 1 gives index 3 and so null.
        return categories.getOrNull(index + step)?.takeIf { index >= 0 }?.id
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun dragToChangeCategory() {
        val list = binding.recyclerView
        val views = DragWordingViews(requireContext(), list, binding.topDragWording)
        // Shared by the events of one gesture: ACTION_DOWN sets it and later events measure from
        // it.
        var startY = 0f
        list.setOnTouchListener { _, event ->
            when (event.actionMasked) {
                // rawY is in screen coordinates, so moving the list does not shift it. Returning
                // false leaves the down event to the RecyclerView, which can still scroll.
                MotionEvent.ACTION_DOWN -> { startY = event.rawY; false }
                MotionEvent.ACTION_MOVE -> {
                    val dy = event.rawY - startY
                    // A pull is a drag down while the list cannot scroll further up, or a drag up
                    // while it cannot scroll further down. Returning true then keeps the
                    // RecyclerView from also scrolling.
                    val pulling = (dy > 0 && !list.canScrollVertically(-1)) || (dy < 0 && !list.canScrollVertically(1))
                    if (pulling) {
                        // The list follows half the finger's travel: a 120 px drag moves it 60 px.
                        list.translationY = dy / 2
                        if (dy > 0 && neighbour(-1) != null) views.topDragWording.visibility = View.VISIBLE
                    }
                    pulling
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    val dy = event.rawY - startY
                    // Nothing was pulled, so the RecyclerView handles the release as usual.
                    if (list.translationY == 0f) return@setOnTouchListener false
                    // The sign of the whole drag picks the direction: positive (pulled down) leads
                    // to the previous category, zero or negative to the next. At either end
                    // neighbour gives null, and no change is made.
                    val listener: Animator.AnimatorListener = if (dy > 0) {
                        DragHideAnimatorListener(dy, views) { neighbour(-1)?.let(OnCategoryChangedLambda(main)) }
                    } else {
                        DragReleaseAnimatorListener(dy, views) { neighbour(1)?.let(OnCategoryChangedLambda(main)) }
                    }
                    list.animate().translationY(0f).setListener(listener).start()
                    true
                }
                else -> false
            }
        }
    }

    /** A plain row per sale page: its title and price. */
    private class SalePageRows(private val nearEnd: () -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var items: List<TelreMexSalePage> = emptyList()

        /**
         * Every row is rebound after each submit, so nearEnd may fire again. loadMore returns at
         * once while a load runs or once every page is loaded.
         */
        @SuppressLint("NotifyDataSetChanged")
        fun submit(items: List<TelreMexSalePage>) {
            this.items = items
            notifyDataSetChanged()
        }

        override fun getItemCount() = items.size

        /**
         * The title comes first, with weight 1 so it takes the spare width, then the price at its
         * own width; onBindViewHolder finds them at indices 0 and 1.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val row = LinearLayout(parent.context).apply {
                setPadding(24, 24, 24, 24)
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                addView(TextView(parent.context), LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
                addView(TextView(parent.context))
            }
            return object : RecyclerView.ViewHolder(row) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // toInt truncates the price toward zero, so 199.9 shows as "$199".
            val row = holder.itemView as LinearLayout
            (row.getChildAt(0) as TextView).text = items[position].Title
            (row.getChildAt(1) as TextView).text = "$" + items[position].Price.toInt()
            // Binding any of the last five positions asks for more: with 20 items, positions 15 to
            // 19. With fewer than five items, every row asks; an empty list binds nothing.
            if (position >= items.size - 5) nearEnd()
        }
    }

    companion object {
        const val PAGE_TYPE = "com.nineyi.px.telremex.PxTelreMexFragment.page.type"
    }
}
