/*
 * Fills the screen with a single text view labelled Close. Its click is handled by a
 * HandlerClickListener built with this activity and the value 3.
 */
package com.nineyi.module.coupon.ui

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.nineyi.R
import ui2.HandlerClickListener

/** A coupon's picture shown large; its Close goes back. */
class LargePictureActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply {
            setText(R.string.action_close)
            setOnClickListener(HandlerClickListener(this@LargePictureActivity, 3))
        })
    }
}
