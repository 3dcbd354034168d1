/*
 * Observes values for one of two targets chosen by kind. With a ProductCardBinder, each
 * ProductInfo reaches its card view. With a StaffBoardListFragment, each filter state rebuilds the
 * staff board header. That rebuild wires three dropdowns and their buttons to the fragment's
 * listeners. It then loads each filter layout with its options and selection, labels the buttons,
 * shows and elevates the tab bar, and installs a themed action bar with the list title. Wrong
 * target or value types make the casts throw.
 */
package productcard.binding

import actionbar.ActionBarViewBuilder
import actions.ActionClickListener
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import app.callbacks.IdRes2
import app.callbacks.Layouts
import app.callbacks.SearchStrings
import app.res.ColorResources
import com.nineyi.staffboard.StaffBoardListFragment
import com.nineyi.staffboard.ui.StaffBoardFilterLayout
import member.barcode.FragmentClickListener
import predraw.StaffBoardPreDrawListener
import productcard.model.ProductInfo
import staffboardfilter.StaffBoardFilterState
import theme.ElevationHelper
import theme.ThemeContext
import theme.ThemeHelper
import ui.ViewHelper

class StaffBoardObserver(
    private val target: Any,
    private val kind: Int,
) : Observer<Any?> {

    // Kind 0 binds product info to a card view; any other kind sets up the staff board filters.
    override fun onChanged(t: Any?) {

        when (kind) {
            0 -> {
                // Expects a ProductCardBinder whose view is a ProductCardView, and a ProductInfo
                // value.
                val binder = target as ProductCardBinder
                val info = t as ProductInfo
                val cardView = binder.view as ProductCardView
                cardView.setup(info)
            }
            else -> {
                val fragment = target as StaffBoardListFragment
                // A null state skips the filter wiring, but the tab bar and action bar below are
                // still set up.
                val state = t as StaffBoardFilterState?

                if (state != null) {
                    val options = state.options
                    val selection = state.selection

                    val firstDropdown = fragment.firstDropdown()
                    // One toggle listener is shared by the three dropdowns and by the first and
                    // third buttons; the second button gets its own listener.
                    val toggleListener = fragment.toggleListener
                    firstDropdown.setToggleListener(toggleListener)
                    fragment.secondDropdown().setToggleListener(toggleListener)
                    fragment.thirdDropdown().setToggleListener(toggleListener)
                    val tabBar = fragment
                        .tabBar()
                    val viewTreeObserver = tabBar.viewTreeObserver
                    // The fragment's one pre-draw listener, added once however many states come.
                    val preDrawListener: StaffBoardPreDrawListener = fragment.preDrawListener
                    viewTreeObserver.removeOnPreDrawListener(preDrawListener)
                    viewTreeObserver.addOnPreDrawListener(preDrawListener)
                    val firstButton = fragment.firstButton
                    val reloadClick = FragmentClickListener(fragment, 2)
                    firstButton.value.setOnClickListener(toggleListener)
                    fragment.reloadButton.value.setOnClickListener(reloadClick)
                    val secondButton = fragment.secondButton
                    val secondClick = ActionClickListener(fragment, 6)
                    secondButton.value.setOnClickListener(secondClick)
                    val thirdButton = fragment.thirdButton
                    thirdButton.value.setOnClickListener(toggleListener)
                    // Each dropdown's content must be a StaffBoardFilterLayout, or the cast
                    // throws.
                    val firstFilter = fragment.firstDropdown().content as StaffBoardFilterLayout
                    val secondFilter = fragment.secondDropdown().content as StaffBoardFilterLayout
                    val thirdFilter = fragment.thirdDropdown().content as StaffBoardFilterLayout
                    // Each filter gets its options with the current selection, then the fragment's
                    // click listener for that filter.
                    firstFilter.setItems(options.firstOptions, selection.firstSelected)
                    firstFilter.setItemClickListener(fragment.firstItemClickListener)
                    secondFilter.setItems(options.secondOptions, selection.secondSelected)
                    secondFilter.setItemClickListener(fragment.secondItemClickListener)
                    thirdFilter.setItems(options.thirdOptions, selection.thirdSelected)
                    thirdFilter.setItemClickListener(fragment.thirdItemClickListener)
                    // Button labels come from each filter layout's default selected item, read
                    // after setItems has run.
                    firstButton.value.setText(firstFilter.defaultSelectedItem.title)
                    secondButton.value.setText(secondFilter.defaultSelectedItem.title)
                    thirdButton.value.setText(thirdFilter.defaultSelectedItem.title)
                }

                // The tab bar is shown, attached to its host and elevated on every emission,
                // including a null state.
                fragment
                    .tabBar()
                    .setVisibility(View.VISIBLE)
                fragment
                    .tabBarHost()
                    .setTabBar(fragment.tabBar())
                val tabBarView = fragment
                    .tabBar()
                ElevationHelper.elevate(tabBarView, ElevationHelper.LevelOne)
                val actionBarBuilder = ActionBarViewBuilder()

                val actionBarView = actionBarBuilder
                    .createActionBarView(fragment.requireContext(), Layouts.actionbar_text_toggle, IdRes2.actionbar_toggle_btn)
                actionBarBuilder.setToggleState(0)
                val abText = actionBarView.findViewById<TextView>(IdRes2.actionbar_shop_text)
                // The text color is resolved from the current theme rather than a fixed color.
                val textColor = ThemeHelper
                    .getInstance()
                    .resolveColor(ThemeContext.current(), ColorResources.default_sub_theme_color)
                abText.setTextColor(textColor)
                val context = fragment.context
                // fragment.context is null when the fragment is detached, and the title is then
                // null.
                val title = context?.getString(SearchStrings.staff_board_list_title)
                abText.setText(title)
                ViewHelper.applyStyle(abText)
                fragment.setActionBarView(actionBarView)
            }
        }
    }
}
