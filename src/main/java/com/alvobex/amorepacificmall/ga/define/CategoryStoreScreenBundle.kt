/*
 * Supplies a screen analytics Bundle from three fixed strings, the third left empty.
 */
package com.alvobex.amorepacificmall.ga.define

import android.os.Bundle
import bundle.ScreenBundleBuilder

object CategoryStoreScreenBundle : () -> Bundle {
    override fun invoke(): Bundle = ScreenBundleBuilder(
        "카테고리 매장", "검색>카테고리 매장", ""
    ).build()
}
