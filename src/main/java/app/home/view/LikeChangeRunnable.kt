/*
 * Sets the like flag of the item at one position and redraws that row. A null item is only
 * redrawn.
 */
package app.home.view

class LikeChangeRunnable(private val adapter: BrandLikeAdapter, private val clickedPosition: Int, private val isLiked: Boolean) : Runnable {
    override fun run() {
        val item = adapter.brandDiffer.currentList[clickedPosition]
        item?.isLike = isLiked
        adapter.notifyItemChanged(clickedPosition)
    }
}
