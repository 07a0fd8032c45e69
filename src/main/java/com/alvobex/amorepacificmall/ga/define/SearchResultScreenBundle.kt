/*
 * Builds the search-result screen analytics Bundle, the only one shown whose last string is
 * "search".
 */
package com.alvobex.amorepacificmall.ga.define

import android.os.Bundle
import bundle.ScreenBundleBuilder

object SearchResultScreenBundle : () -> Bundle {
    override fun invoke(): Bundle = ScreenBundleBuilder(
        "검색 결과", "검색>검색 결과", "search"
    ).build()
}
