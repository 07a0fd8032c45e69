/*
 * Pairs a view holder with one ValnoRen item so that request() can later ask the holder's view
 * model to scrap it.
 */
package app.home.view

import app.brand.ValnoRen

class ScrapRequestJob(
    private val viewHolder: HomeRecommValnoRenViewHolder,
    private val scrapData: ValnoRen
) {

    fun request() {
        viewHolder.valnoRenViewModel.requestValnoRenScrap(
            viewHolder.activityContext,
            scrapData
        )
    }
}
