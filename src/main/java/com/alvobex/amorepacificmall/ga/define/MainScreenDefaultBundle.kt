/*
 * Passes ScreenBundleBuilder the same three strings as MainScreenBundle, with a new builder per
 * call.
 */
package com.alvobex.amorepacificmall.ga.define

import android.os.Bundle
import bundle.ScreenBundleBuilder

object MainScreenDefaultBundle : () -> Bundle {
    override fun invoke(): Bundle = ScreenBundleBuilder(
        "MAIN", "전시>MAIN", "etc"
    ).build()
}
