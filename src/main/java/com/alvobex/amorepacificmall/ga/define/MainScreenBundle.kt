/*
 * Builds a screen analytics Bundle from the fixed strings "MAIN", its path, and "etc".
 */
package com.alvobex.amorepacificmall.ga.define

import android.os.Bundle
import bundle.ScreenBundleBuilder

object MainScreenBundle : () -> Bundle {
    override fun invoke(): Bundle = ScreenBundleBuilder(
        "MAIN", "전시>MAIN", "etc"
    ).build()
}
