package com.nineyi.product

import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/** A product's page, in its plainest form: the product's title. */
class ProductPageActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val name = intent.getStringExtra(TITLE).orEmpty()
        title = name
        setContentView(TextView(this).apply {
            text = name
            gravity = Gravity.CENTER
        })
    }

    companion object {
        const val SALE_PAGE_ID = "com.nineyi.product.salePageId"
        const val TITLE = "com.nineyi.product.title"
    }
}
