/*
 * Builds a scrolling text view from HTML passed in the arguments: a parcelable introduction plus
 * an optional summary string.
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
import com.nineyi.data.model.shopintroduction.ShopIntroduceData

/** The shop introduction tab: the introduction (HTML) and, when there is one, the multi-language summary. */
class ShopInformationWebFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = requireArguments()
        @Suppress("DEPRECATION")
        val introduce = args.getParcelable<ShopIntroduceData>("com.nineyi.shopintroduction.shop.introduction")
        val summary = args.getString("com.nineyi.shopintroduction.shop.multi.lang.summary")
        // A summary A and an Introduce B give "A<br>B". A blank summary or a null Introduce is
        // left out, and if both are missing the text is empty.
        val html = listOfNotNull(summary?.takeIf { it.isNotBlank() }, introduce?.Introduce).joinToString("<br>")
        return ScrollView(inflater.context).apply {
            addView(TextView(inflater.context).apply {
                // trim removes the trailing newlines that Html.fromHtml leaves after block
                // elements.
                text = Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT).trim()
                setPadding(32, 32, 32, 32)
            })
        }
    }
}
