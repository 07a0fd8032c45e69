/*
 * Routes a tap on one of a feed card's views to the holder's matching callback, chosen by the
 * index the holder assigned, passing the card's current adapter position.
 */
package app.home.adapter

import android.view.View

class FeedClickListener(val viewHolder: FeedViewHolder, val index: Int): View.OnClickListener {
    override fun onClick(view: View) {
        when (index) {
            0 -> {
                viewHolder.feedClick?.invoke(viewHolder.bindingAdapterPosition)
            }
            1 -> {
                viewHolder.feedClick?.invoke(viewHolder.bindingAdapterPosition)
            }
            // Indexes 2 and 3 share profileClick; 0 and 1 above both call feedClick, and any other
            // index, such as 4, falls to scrapClick.
            2, 3 -> {
                viewHolder.profileClick?.invoke(viewHolder.bindingAdapterPosition)
            }
            else -> {
                viewHolder.scrapClick?.invoke(viewHolder.bindingAdapterPosition)
            }
        }
    }
}
