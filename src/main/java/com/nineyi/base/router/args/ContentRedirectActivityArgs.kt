package com.nineyi.base.router.args

import android.os.Bundle

/** ContentFragmentHolderActivity's extras: the screen's class name and its arguments. */
class ContentRedirectActivityArgs(val targetName: String?, val bundle: Bundle?) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) =
            ContentRedirectActivityArgs(bundle.getString("targetName"), bundle.getBundle("targetArguments"))
    }
}
