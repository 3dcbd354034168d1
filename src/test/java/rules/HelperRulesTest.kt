/*
 * Robolectric tests for two RecyclerView item decorations, the bullet text formatter and
 * SafeInvoker. list() builds a real, measured and laid-out RecyclerView so that its children
 * exist. offsets() then hands one child straight to getItemOffsets with a fresh State, without any
 * draw pass. The bullet test checks both the text and the spans buildBulletText attaches. The
 * SafeInvoker test flips the global AppConfig flag and restores it in finally.
 */
package rules

import adapters.ItemAdapter
import android.graphics.Color
import android.graphics.Rect
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.span.ColorBulletSpan
import app.ui.decoration.EdgeSpacingDecoration
import app.ui.decoration.GridSpacingDecoration
import app.ui.extras.BulletColorfulText
import app.ui.extras.BulletTextFormatter
import app.ui.extras.SafeInvoker
import config.AppConfig
import grid.GridItemViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HelperRulesTest {
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()

    /** A list of [count] 50px cells, laid out in 1000x1000 px; position 0 is a plain holder unless [gridFrom] is 0. */
    private fun list(manager: RecyclerView.LayoutManager, count: Int, gridFrom: Int): RecyclerView {
        val list = RecyclerView(context)
        list.layoutManager = manager
        list.adapter = object : ItemAdapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = count
            // Positions from gridFrom on get view type 1 and a GridItemViewHolder, while earlier
            // ones get a plain holder; gridFrom 1 leaves only position 0 plain, and gridFrom 0
            // makes every cell a grid cell.
            override fun getItemViewType(position: Int) = if (position >= gridFrom) 1 else 0
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val cell = View(parent.context).apply { layoutParams = RecyclerView.LayoutParams(50, 50) }
                return if (viewType == 1) GridItemViewHolder(cell) else object : RecyclerView.ViewHolder(cell) {}
            }
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        }
        // Without an exact measure and a layout pass the list has no children and getChildAt
        // returns null; three 50px cells all fit in 1000px, so child index matches adapter
        // position.
        val exactly = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY)
        list.measure(exactly, exactly)
        list.layout(0, 0, 1000, 1000)
        return list
    }

    private fun offsets(decoration: RecyclerView.ItemDecoration, list: RecyclerView, position: Int): Rect {
        val rect = Rect()
        // The child is looked up by index, which equals adapter position only while every item is
        // on screen, as in these small lists.
        decoration.getItemOffsets(rect, list.getChildAt(position), list, RecyclerView.State())
        return rect
    }

    @Test
    fun edgeSpacingInsetsTheFirstItemOnBothSidesAndTheRestOnTheRight() {
        val list = list(LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false), 3, 0)
        val decoration = EdgeSpacingDecoration()
        // The first item gets 10 on both left and right, and items 1 and 2 get 10 on the right
        // only.
        assertEquals(Rect(10, 0, 10, 0), offsets(decoration, list, 0))
        assertEquals(Rect(0, 0, 10, 0), offsets(decoration, list, 1))
        assertEquals(Rect(0, 0, 10, 0), offsets(decoration, list, 2))
    }

    @Test
    fun gridSpacingAlternatesColumnsFromTheFirstItemPosition() {
        val list = list(GridLayoutManager(context, 2), 3, 1)
        // With firstItemPosition 1 and a plain holder at position 0, position 0 gets no offsets
        // and position 1 is the left column.
        val decoration = GridSpacingDecoration().apply { firstItemPosition = 1 }
        // Margins 10dp, bottom 5dp, half of the 5dp space rounds down to 2.
        assertEquals(Rect(), offsets(decoration, list, 0))
        assertEquals(Rect(10, 0, 2, 5), offsets(decoration, list, 1))
        // The right column mirrors the left: half the spacing on its left, the 10 margin on its
        // right and the same 5 at the bottom.
        assertEquals(Rect(2, 0, 10, 5), offsets(decoration, list, 2))
    }

    @Test
    fun bulletTextSkipsEmptyItemsAndColoursEachItem() {
        val metrics = context.resources.displayMetrics
        // Three items: First in the default colour, an empty item that is dropped, and Second with
        // its own red and a false flag; only First ends up with a bullet span.
        val text = BulletTextFormatter.buildBulletText(
            listOf(BulletColorfulText("First"), BulletColorfulText(""), BulletColorfulText("Second", Color.RED, false)),
            Color.BLUE, metrics,
        )
        assertEquals("First\nSecond", text.toString())
        val bullets = text.getSpans(0, text.length, ColorBulletSpan::class.java)
        assertEquals(1, bullets.size)
        assertEquals(Color.BLUE, bullets[0].color)
        assertEquals(0, text.getSpanStart(bullets[0]))
        // The bullet covers First plus its newline, so 5 letters and 1 newline give an end of 6.
        assertEquals(6, text.getSpanEnd(bullets[0]))
        val colours = text.getSpans(0, text.length, ForegroundColorSpan::class.java).map { it.foregroundColor }
        // Colour spans come in text order: First takes the default blue, and Second keeps its red.
        assertEquals(listOf(Color.BLUE, Color.RED), colours)
        // An empty last item still leaves the newline after the one before it.
        assertEquals("Only\n", BulletTextFormatter.buildBulletText(
            listOf(BulletColorfulText("Only"), BulletColorfulText("")), Color.BLUE, metrics).toString())
    }

    @Test
    fun safeInvokerTurnsOnlyAMissingClassIntoNullOrAnError() {
        assertEquals("ok", SafeInvoker.invokeSafely { "ok" })
        assertNull(SafeInvoker.invokeSafely { throw NoClassDefFoundError("gone") })
        try {
            SafeInvoker.invokeSafely { throw IllegalStateException("other") }
            // fail() throws AssertionError, which the IllegalStateException catch does not take,
            // so the test fails if invokeSafely swallows the exception.
            fail()
        } catch (expected: IllegalStateException) {
        }
        // With this flag set, a NoClassDefFoundError comes out as IllegalArgumentException instead
        // of null.
        AppConfig.shouldThrowOnMissingClass = true
        try {
            SafeInvoker.invokeSafely { throw NoClassDefFoundError("gone") }
            fail()
        } catch (expected: IllegalArgumentException) {
        } finally {
            // The flag is global, so finally resets it even when the check fails, which keeps
            // later tests on the null result.
            AppConfig.shouldThrowOnMissingClass = false
        }
    }
}
