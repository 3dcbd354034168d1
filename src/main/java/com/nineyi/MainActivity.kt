package com.nineyi

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.nineyi.shopapp.ShopMainFragmentV2

/** The shop: its content container, with the side menu beside it. */
class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.content_frame, ShopMainFragmentV2()).commit()
        }
    }
}
