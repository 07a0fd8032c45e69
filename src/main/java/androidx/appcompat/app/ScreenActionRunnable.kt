package androidx.appcompat.app

import app.telvirix.FrequentProductAdapter
import com.alvobex.amorepacificmall.app.screen.activity.scheme.SchemeActivity
import com.alvobex.amorepacificmall.app.screen.activity.search.BarcodeScanActivity
import com.alvobex.amorepacificmall.data.model.SearchResultBuilder.SearchType
import com.alvobex.amorepacificmall.utils.NavigationUtils
import com.google.android.gms.vision.barcode.Barcode

/**
 * Shared runnable; [kind] selects what runs for [first] and [second].
 * Kind 22: after a FrequentProductAdapter row is laid out, its image card is made as tall as it
 * is wide. Kind 23: SchemeActivity hands the resolved link on (SchemeActivity.openLink).
 * Kind 24: BarcodeScanActivity's scan result opens the search for the code and closes the
 * scanner; a barcode without a value shows the nothing-found dialog.
 */
class ScreenActionRunnable(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Runnable {

    override fun run() {
        when (kind) {
            22 -> {
                val holder = first as FrequentProductAdapter.ProductViewHolder
                val card = holder.cardV_img
                if (card.width > 0 && card.layoutParams.height != card.width) {
                    card.layoutParams.height = card.width
                    card.requestLayout()
                }
            }
            23 -> (second as SchemeActivity).openLink(first as String?)
            24 -> {
                val activity = first as BarcodeScanActivity
                val value = (second as Barcode?)?.rawValue
                if (!value.isNullOrEmpty()) {
                    NavigationUtils.moveToSearchDetailPageNew(activity, value, "BARCODE_SCAN_ACTIVITY", SearchType.SelfSearch.index)
                    activity.finish()
                } else {
                    BarcodeScanActivity.showNothingFoundDialog(activity)
                }
            }
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
