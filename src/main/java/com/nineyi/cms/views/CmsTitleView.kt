/*
 * Sets a CMS title's text on a text view.
 */
package com.nineyi.cms.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import cmsdata.CmsTitle

/** A CMS module's built-in title. */
class CmsTitleView(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    fun setupCmsTitle(title: CmsTitle) {
        text = title.text
    }
}
