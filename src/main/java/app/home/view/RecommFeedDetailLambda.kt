/*
 * Click handler for a recommended feed item: the holder handles the click first, then a fixed
 * detail tagging event is sent.
 */
package app.home.view

import app.analytics.TabTagging.sendHomeTabTagging
import app.brand.ValnoRen

class RecommFeedDetailLambda(private val holder: HomeRecommValnoRenViewHolder) : (ValnoRen?) -> Unit {
    override fun invoke(valnoRen: ValnoRen?) {
        holder.executeItemClick(valnoRen)
        sendHomeTabTagging("MAIN_\ucd94\ucc9c\ud53c\ub4dc_\uc0c1\uc138", "")
    }
}
