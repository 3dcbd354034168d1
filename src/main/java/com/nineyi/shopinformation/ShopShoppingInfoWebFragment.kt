/*
 * Shows the shop's shopping information as HTML in a scrolling text view. The view is returned at
 * once and filled by a coroutine tied to the view lifecycle when the reply arrives.
 */
package com.nineyi.shopinformation

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import api.suspend.getShopIntroduction
import apiresponse.unwrapBody
import app.error.ErrorHandler
import config.AppConfig
import kotlinx.coroutines.launch
import returncode.RefereeReturnCode

/** The shopping information tab: the shop's shopping information, or the reply's message for an error code. */
class ShopShoppingInfoWebFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val text = TextView(inflater.context).apply { setPadding(32, 32, 32, 32) }
        // The coroutine runs in the view's lifecycle scope, so it is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                val reply = getShopIntroduction(AppConfig.getShopId()).unwrapBody()
                // API0001 shows the ShoppingInfo HTML, which is empty when Data or the field is
                // null; any other code shows the reply's Message as plain text.
                text.text = if (reply.ReturnCode == RefereeReturnCode.API0001.name) {
                    Html.fromHtml(reply.Data?.ShoppingInfo.orEmpty(), Html.FROM_HTML_MODE_COMPACT).trim()
                } else {
                    reply.Message
                }
            } catch (e: Exception) {
                // A failed request or unwrapBody goes to ErrorHandler and leaves the text empty.
                ErrorHandler.handleError(e)
            }
        }
        return ScrollView(inflater.context).apply { addView(text) }
    }
}
