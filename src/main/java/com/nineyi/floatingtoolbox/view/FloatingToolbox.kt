package com.nineyi.floatingtoolbox.view

import android.app.Dialog

/** The floating toolbox, whose dialog a click closes. */
interface FloatingToolbox {
    val toolboxDialog: Dialog
}
