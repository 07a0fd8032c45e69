/*
 * Works as a no-argument callback that hides the search screen's barcode layout with GONE, freeing
 * its space.
 */
package app.search2

import android.view.View
import com.alvobex.amorepacificmall.app.screen.activity.search.SearchActivity

class BarcodeHideAction(private val activity: SearchActivity): Function0<Unit> {
    override fun invoke() {
        activity.binding.lyBarcode.visibility = View.GONE
    }
}
