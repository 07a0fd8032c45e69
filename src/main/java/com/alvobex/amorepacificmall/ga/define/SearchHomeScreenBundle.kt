/*
 * Builds the search-home screen analytics Bundle from three fixed strings, the last "etc".
 */
package com.alvobex.amorepacificmall.ga.define

import android.os.Bundle
import bundle.ScreenBundleBuilder

object SearchHomeScreenBundle : () -> Bundle {
    override fun invoke(): Bundle = ScreenBundleBuilder(
        "검색 홈", "검색>검색 홈", "etc"
    ).build()
}
