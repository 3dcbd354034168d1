package com.nineyi

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** The shop: its content container, with the side menu beside it. */
class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
    }
}
