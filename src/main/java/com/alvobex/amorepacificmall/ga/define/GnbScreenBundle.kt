/*
 * Builds a GNB analytics Bundle from a string pair via GnbBundleBuilder.buildGNB.
 */
package com.alvobex.amorepacificmall.ga.define

import android.os.Bundle
import bundle.GnbBundleBuilder

object GnbScreenBundle : (Pair<String, String>) -> Bundle {
    override fun invoke(it: Pair<String, String>): Bundle =
        GnbBundleBuilder.buildGNB(it).build()
}
