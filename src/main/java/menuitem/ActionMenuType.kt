/*
 * Lists the toolbar action items, each with its menu item id, title string, icon view id and a
 * function from a context to its action provider. The four providers are constructor references,
 * so each call builds a new provider.
 */
package menuitem

import android.content.Context
import androidx.core.view.ActionProvider
import app.res.IdResources
import com.nineyi.R
import com.nineyi.base.menu.closeview.CloseActionProvider
import com.nineyi.base.menu.questionview.QuestionActionProvider
import com.nineyi.base.menu.reloadview.ReloadActionProvider
import com.nineyi.base.menu.shareview.ShareActionProvider

/** The toolbar's action items: the item's id, title, icon view id and provider (the product share item gets its own from its menu). */
enum class ActionMenuType(val itemId: Int, val titleRes: Int, val iconId: Int, val provider: (Context) -> ActionProvider?) {
    Reload(IdResources.action_navi_reload, R.string.action_reload, IdResources.action_view_reload_icon, ::ReloadActionProvider),
    Share(IdResources.action_navi_share, R.string.action_share, IdResources.action_view_share_icon, ::ShareActionProvider),
    Close(IdResources.action_navi_close, R.string.action_close, IdResources.action_view_close_icon, ::CloseActionProvider),
    Question(IdResources.action_question, R.string.action_question, IdResources.action_view_question_icon, ::QuestionActionProvider),
    /**
     * Returns null, so no provider is attached; it shares Share's icon view id.
     */
    ProductShare(IdResources.action_navi_product_share, R.string.action_product_share, IdResources.action_view_share_icon, { null }),
}
