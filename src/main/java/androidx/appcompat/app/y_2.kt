package androidx.appcompat.app

import app.telvirix.FrequentProductAdapter
import com.alvobex.amorepacificmall.app.screen.activity.scheme.SchemeActivity

/**
 * Shared runnable; [kind] selects what runs for [first] and [second].
 * Kind 22: after a FrequentProductAdapter row is laid out, its image card is made as tall as it
 * is wide. Kind 23: SchemeActivity hands the resolved link on (SchemeActivity.openLink).
 */
class y_2(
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
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
