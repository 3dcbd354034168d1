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
                val dstThat = target as ProductCardBinder
                val dstThiz = t as ProductInfo
                // The binder's view must implement ProductCardView, or this cast throws.
                val dstThizTarget = dstThat.view as ProductCardView
                dstThizTarget.setup(dstThiz)
            }
            else -> {
                val dstThat = target as StaffBoardListFragment
                // A null state skips only the filter setup. The tab bar and action bar below are
                // still configured.
                val dstThiz = t as StaffBoardFilterState?

                if (dstThiz != null) {
                    val srcThizGet = dstThiz.options
                    val srcThizGetB = dstThiz.selection

                    // All three dropdowns share the fragment's single toggle listener.
                    val dstThisTargetH3 = dstThat.firstDropdown()
                    val dstThisTargetXSync = dstThat.toggleListener
                    dstThisTargetH3.setToggleListener(dstThisTargetXSync)
                    dstThat.secondDropdown().setToggleListener(dstThisTargetXSync)
                    dstThat.thirdDropdown().setToggleListener(dstThisTargetXSync)
                    val dstThisTargetK3D = dstThat
                        .tabBar()
                    val dstThisTargetK3ViewTreeObserver = dstThisTargetK3D.viewTreeObserver
                    // The fragment's one pre-draw listener, added once however many states come.
                    val dstThisTargetK3ViewTreeObserverPreDrawListener: StaffBoardPreDrawListener = dstThat.preDrawListener
                    dstThisTargetK3ViewTreeObserver.removeOnPreDrawListener(dstThisTargetK3ViewTreeObserverPreDrawListener)
                    dstThisTargetK3ViewTreeObserver.addOnPreDrawListener(dstThisTargetK3ViewTreeObserverPreDrawListener)
                    val dstThisTargetFn = dstThat.firstButton
                    val dstThisTargetFnGetClick = FragmentClickListener(dstThat, 2)
                    dstThisTargetFn.value.setOnClickListener(dstThisTargetXSync)
                    dstThat.reloadButton.value.setOnClickListener(dstThisTargetFnGetClick)
                    val dstThisTargetFnO = dstThat.secondButton
                    val dstThisTargetFnOGetClick = ActionClickListener(dstThat, 6)
                    dstThisTargetFnO.value.setOnClickListener(dstThisTargetFnOGetClick)
                    val dstThisTargetFnT = dstThat.thirdButton
                    val dstThisTargetFnTGetClick = dstThat.toggleListener
                    dstThisTargetFnT.value.setOnClickListener(dstThisTargetFnTGetClick)
                    // Each dropdown's content must be a StaffBoardFilterLayout, or these casts
                    // throw.
                    val srcThisTargetH = dstThat.firstDropdown().content as StaffBoardFilterLayout
                    val srcThisTargetG3 = dstThat.secondDropdown().content as StaffBoardFilterLayout
                    val srcThisTargetI3 = dstThat.thirdDropdown().content as StaffBoardFilterLayout
                    srcThisTargetH.setItems(srcThizGet.firstOptions, srcThizGetB.firstSelected)
                    srcThisTargetH.setItemClickListener(dstThat.firstItemClickListener)
                    srcThisTargetG3.setItems(srcThizGet.secondOptions, srcThizGetB.secondSelected)
                    srcThisTargetG3.setItemClickListener(dstThat.secondItemClickListener)
                    srcThisTargetI3.setItems(srcThizGet.thirdOptions, srcThizGetB.thirdSelected)
                    srcThisTargetI3.setItemClickListener(dstThat.thirdItemClickListener)
                    // Button labels come from each layout's default selected item, so they are
                    // read only after setItems has run above.
                    dstThisTargetFn.value.setText(srcThisTargetH.defaultSelectedItem.title)
                    dstThisTargetFnO.value.setText(srcThisTargetG3.defaultSelectedItem.title)
                    dstThisTargetFnT.value.setText(srcThisTargetI3.defaultSelectedItem.title)
                }

                // Runs for null states too. The tab bar is shown, attached to its host and raised
                // to elevation level one.
                dstThat
                    .tabBar()
                    .setVisibility(View.VISIBLE)
                dstThat
                    .tabBarHost()
                    .setTabBar(dstThat.tabBar())
                val dstThisTrackerSrc = dstThat
                    .tabBar()
                ElevationHelper.elevate(dstThisTrackerSrc, ElevationHelper.LevelOne)
                val dstThisTrackerAbSrcC = ActionBarViewBuilder()

                val abContentCustomsSrc = dstThisTrackerAbSrcC
                    .createActionBarView(dstThat.requireContext(), Layouts.actionbar_text_toggle, IdRes2.actionbar_toggle_btn)
                dstThisTrackerAbSrcC.setToggleState(0)
                // The inflated action bar must contain this id. Otherwise findViewById returns
                // null and setTextColor throws.
                val abText = abContentCustomsSrc.findViewById<TextView>(IdRes2.actionbar_shop_text)
                val abSrcTextColor = ThemeHelper
                    .getInstance()
                    .resolveColor(ThemeContext.current(), ColorResources.default_sub_theme_color)
                abText.setTextColor(abSrcTextColor)
                val abSrcContext = dstThat.context
                val abSrcContextGetString = abSrcContext?.getString(SearchStrings.staff_board_list_title)
                abText.setText(abSrcContextGetString)
                ViewHelper.applyStyle(abText)
                dstThat.setActionBarView(abContentCustomsSrc)
            }
        }
    }
}
