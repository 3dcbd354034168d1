/*
 * Adds reload, share, close and question items to a menu, points each item's action provider at
 * one shared listener, and controls which items are shown. Construction ends by applying the
 * default visibility, so only reload and close start visible.
 */
package menu

import android.app.Activity
import android.view.Menu
import com.nineyi.base.menu.closeview.CloseActionProvider
import com.nineyi.base.menu.questionview.QuestionActionProvider
import com.nineyi.base.menu.reloadview.ReloadActionProvider
import com.nineyi.base.menu.shareview.ShareActionProvider
import menuitem.ActionMenuItemFactory
import menuitem.ActionMenuType

class ShopMenuController(activity: Activity, menu: Menu, listener: BaseMenuListener) {

    val reloadItem = ActionMenuItemFactory.create(activity, menu, ActionMenuType.Reload)
    val shareItem = ActionMenuItemFactory.create(activity, menu, ActionMenuType.Share)
    val closeItem = ActionMenuItemFactory.create(activity, menu, ActionMenuType.Close)
    val questionItem = ActionMenuItemFactory.create(activity, menu, ActionMenuType.Question)

    /**
     * Kept as a field, unlike the other three providers, which stay local to init.
     */
    val questionProvider: QuestionActionProvider

    init {

        val shareProvider = shareItem.actionProvider as ShareActionProvider
        val reloadProvider = reloadItem.actionProvider as ReloadActionProvider
        val closeProvider = closeItem.actionProvider as CloseActionProvider
        questionProvider = questionItem.actionProvider as QuestionActionProvider

        // All four providers get the same listener, so one object receives share, reload, close
        // and question events.
        shareProvider.listener = listener
        reloadProvider.listener = listener
        closeProvider.listener = listener
        questionProvider.listener = listener

        setItemsVisible()
    }

    /**
     * Each flag is applied independently; calling with no arguments restores the visibility set at
     * construction.
     */
    fun setItemsVisible(
        reload: Boolean = true,
        share: Boolean = false,
        close: Boolean = true,
        question: Boolean = false,
    ) {
        reloadItem.menuItem.isVisible = reload
        shareItem.menuItem.isVisible = share
        closeItem.menuItem.isVisible = close
        questionItem.menuItem.isVisible = question
    }
}
