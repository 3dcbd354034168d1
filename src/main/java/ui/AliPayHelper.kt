/*
 * Builds the Alipay PayTask for the shopping cart activity on first access of payTask, so the SDK
 * is only touched when a payment actually needs it.
 */
package ui

import com.alipay.sdk.app.PayTask
import com.nineyi.module.shoppingcart.v2.ShoppingCartV2Activity
import config.AppConfig

/**
 * 找不到 com.alipay.sdk 的類別時回傳 null，debug 建置時則直接拋出
 */
internal class AliPayHelper(private val activity: ShoppingCartV2Activity) {
    val payTask: Lazy<PayTask?> = lazy {
        try {
            PayTask(activity)
        } catch (e: NoClassDefFoundError) {
            if (AppConfig.isDebugBuild()) {
                throw e
            }
            null
        }
    }
}
