/*
 * Handles a tap on a smart-tag chip: it logs an analytics event, then opens TagCategoryFragment
 * with the tag keys in the extras.
 */
package productcard

import android.os.Bundle
import android.view.View
import app.ads.Analytics
import app.res.StringRes
import app.navigation.ContentFragmentNavigation
import com.google.android.material.chip.Chip
import com.nineyi.category.tagcategory.TagCategoryFragment
import com.nineyi.category.ui.SmartTagView

internal class SmartTagClickListener(
    private val chip: Chip,
    private val keyword: String?,
    private val smartTagView: SmartTagView,
    private val tagList: List<String?>?
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // The keyword is sent with all whitespace removed, so "red shoes" becomes "redshoes"; a
        // null keyword stays null.
        Analytics.instance().trackEvent(
            chip.context.getString(StringRes.fa_tag_module),
            null,
            keyword?.replace("\\s".toRegex(), ""),
            smartTagView.trackingCategory,
            smartTagView.trackingLabel,
            null
        )
        // Null entries are dropped; a null tagList makes the !! throw before navigation.
        val tagKeys = tagList?.filterNotNull()?.toTypedArray()!!
        val bundle = Bundle()
        bundle.putStringArray("com.nineyi.extra.tagCategoryKey", tagKeys)
        val navigation = ContentFragmentNavigation.forTarget(
            TagCategoryFragment::class.java
        )
        navigation.extras = bundle
        navigation.navigate(chip.context)
    }
}
