package com.nineyi.activity

import androidx.appcompat.app.AppCompatActivity
import com.google.android.play.core.appupdate.AppUpdateManager

/** The app's activities with an action bar, and Play's in-app update service. */
open class NyBaseActionBarActivity : AppCompatActivity() {
    @JvmField
    var appUpdateManager = AppUpdateManager()
}
