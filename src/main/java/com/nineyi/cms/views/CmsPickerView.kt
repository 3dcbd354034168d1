package com.nineyi.cms.views

/** The CMS picker; only its stability marker is read. */
class CmsPickerView {
    companion object {
        @JvmField
        val STABILITY = 0
    }
}
