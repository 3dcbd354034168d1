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

/**
 * One observer class serves two targets, chosen by kind. Kind 0 needs a ProductCardBinder target
 * and ProductInfo values; any other kind needs a StaffBoardListFragment. Casts throw
 * ClassCastException if the pairing is wrong.
 */
class StaffBoardObserver(
    private val target: Any,
    private val kind: Int,
) : Observer<Any?> {

    // Kind 0 binds product info to a card view; any other kind sets up the staff board filters.
    override fun onChanged(t: Any?) {

        when (kind) {
            0 -> {
                val binder = target as ProductCardBinder
                val info = t as ProductInfo
                // The binder's view must implement ProductCardView, or this cast throws.
                val cardView = binder.view as ProductCardView
                cardView.setup(info)
            }
            else -> {
                val dstThat = target as StaffBoardListFragment
                // A null state skips only the filter setup. The tab bar and action bar below are
                // still configured.
                val state = t as StaffBoardFilterState?

                if (state != null) {
                    val options = state.options
                    val selection = state.selection

                    // All three dropdowns share the fragment's single toggle listener.
                    val firstDropdown = dstThat.firstDropdown()
                    val toggleListener = dstThat.toggleListener
                    firstDropdown.setToggleListener(toggleListener)
                    dstThat.secondDropdown().setToggleListener(toggleListener)
                    dstThat.thirdDropdown().setToggleListener(toggleListener)
                    val tabBar = dstThat
                        .tabBar()
                    val viewTreeObserver = tabBar.viewTreeObserver
                    // The fragment's one pre-draw listener, added once however many states come.
                    val preDrawListener: StaffBoardPreDrawListener = dstThat.preDrawListener
                    viewTreeObserver.removeOnPreDrawListener(preDrawListener)
                    viewTreeObserver.addOnPreDrawListener(preDrawListener)
                    val firstButton = dstThat.firstButton
                    val reloadClick = FragmentClickListener(dstThat, 2)
                    firstButton.value.setOnClickListener(toggleListener)
                    dstThat.reloadButton.value.setOnClickListener(reloadClick)
                    val secondButton = dstThat.secondButton
                    val secondClick = ActionClickListener(dstThat, 6)
                    secondButton.value.setOnClickListener(secondClick)
                    val dstThisTargetFnT = dstThat.thirdButton
                    val dstThisTargetFnTGetClick = dstThat.toggleListener
                    dstThisTargetFnT.value.setOnClickListener(dstThisTargetFnTGetClick)
                    // Each dropdown's content must be a StaffBoardFilterLayout, or these casts
                    // throw.
                    val firstFilter = dstThat.firstDropdown().content as StaffBoardFilterLayout
                    val secondFilter = dstThat.secondDropdown().content as StaffBoardFilterLayout
                    val thirdFilter = dstThat.thirdDropdown().content as StaffBoardFilterLayout
                    firstFilter.setItems(options.firstOptions, selection.firstSelected)
                    firstFilter.setItemClickListener(dstThat.firstItemClickListener)
                    secondFilter.setItems(options.secondOptions, selection.secondSelected)
                    secondFilter.setItemClickListener(dstThat.secondItemClickListener)
                    thirdFilter.setItems(options.thirdOptions, selection.thirdSelected)
                    thirdFilter.setItemClickListener(dstThat.thirdItemClickListener)
                    // Button labels come from each layout's default selected item, so they are
                    // read only after setItems has run above.
                    firstButton.value.setText(firstFilter.defaultSelectedItem.title)
                    secondButton.value.setText(secondFilter.defaultSelectedItem.title)
                    dstThisTargetFnT.value.setText(thirdFilter.defaultSelectedItem.title)
                }

                // Runs for null states too. The tab bar is shown, attached to its host and raised
                // to elevation level one.
                dstThat
                    .tabBar()
                    .setVisibility(View.VISIBLE)
                dstThat
                    .tabBarHost()
                    .setTabBar(dstThat.tabBar())
                val tabBarView = dstThat
                    .tabBar()
                ElevationHelper.elevate(tabBarView, ElevationHelper.LevelOne)
                val actionBarBuilder = ActionBarViewBuilder()

                val actionBarView = actionBarBuilder
                    .createActionBarView(dstThat.requireContext(), Layouts.actionbar_text_toggle, IdRes2.actionbar_toggle_btn)
                actionBarBuilder.setToggleState(0)
                // The inflated action bar must contain this id. Otherwise findViewById returns
                // null and setTextColor throws.
                val abText = actionBarView.findViewById<TextView>(IdRes2.actionbar_shop_text)
                val textColor = ThemeHelper
                    .getInstance()
                    .resolveColor(ThemeContext.current(), ColorResources.default_sub_theme_color)
                abText.setTextColor(textColor)
                val context = dstThat.context
                val title = context?.getString(SearchStrings.staff_board_list_title)
                abText.setText(title)
                ViewHelper.applyStyle(abText)
                dstThat.setActionBarView(actionBarView)
            }
        }
    }
}
