/*
 * Builds its whole layout in code: a vertical LinearLayout with a Toolbar above an empty
 * FrameLayout. The toolbar's navigation tap is handled by ActionClickListener with this activity
 * and 0.
 */
package com.nineyi.activity

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import app.R
import ui.click.ActionClickListener

/** An activity's detail: its screen in content_frame under a toolbar whose back arrow goes back. */
class ActivityDetailActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val toolbar = Toolbar(this).apply {
            setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
            setNavigationContentDescription(androidx.appcompat.R.string.abc_action_bar_up_description)
            setNavigationOnClickListener(ActionClickListener(this@ActivityDetailActivity, 0))
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(toolbar)
            // The frame has no content of its own; its id lets code that looks up
            // R.id.content_frame put a screen into it.
            addView(FrameLayout(context).apply { id = R.id.content_frame })
        })
    }
}
