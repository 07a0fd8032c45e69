/*
 * Works as a one-argument callback that shows the barcode layout; the Int argument is ignored.
 */
package app.search2

import android.view.View
import com.alvobex.amorepacificmall.app.screen.activity.search.SearchActivity

class BarcodeShowAction(private val activity: SearchActivity): Function1<Int, Unit>{
    override fun invoke(p1: Int) {
        activity.binding.lyBarcode.visibility = View.VISIBLE
    }
}
