/*
 * Builds the shopping-history screen analytics Bundle from three fixed strings, the last "etc".
 */
package com.alvobex.amorepacificmall.ga.define

import android.os.Bundle
import bundle.ScreenBundleBuilder

object ShoppingHistoryScreenBundle : () -> Bundle {
    override fun invoke(): Bundle = ScreenBundleBuilder(
        "쇼핑히스토리", "전시>쇼핑히스토리", "etc"
    ).build()
}
