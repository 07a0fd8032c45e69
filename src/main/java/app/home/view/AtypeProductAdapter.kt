/*
 * Shows a list of products in a RecyclerView and keeps that list in an AsyncListDiffer, so new
 * lists are diffed off the main thread and only changed rows are rebound. Callers push lists
 * through setListData, react to taps through onItemClick and onLikeClick, and change a product's
 * like flag with changeLikeStatus. Each tap callback reads the differ's current list when the tap
 * happens, so it sees the latest list that was submitted.
 */
package app.home.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.brand.Product
import app.home.adapter.ProductViewHolder
import app.util.AutoScrollAction

class AtypeProductAdapter(private val activityContext: Context, private val spanCount: Int) :
    RecyclerView.Adapter<ProductViewHolder>() {
    private var attachedRecyclerView: RecyclerView? = null
    var onLikeClick: ((Product?) -> Unit)? = null
    var onItemClick: ((Product?) -> Unit)? = null
    private val sharedViewPool: RecyclerView.RecycledViewPool =
        RecyclerView.RecycledViewPool()
    private val listDiffer =
        AsyncListDiffer(this, ProductDiffCallback)

    /**
     * Sets isLike in place on every current product whose onlineProdSn equals id, and posts an
     * AutoScrollAction for each such index to the main thread. A null id or no match does nothing,
     * and two products that share the id both change.
     */
    fun changeLikeStatus(id: Long?, isTrue: Boolean) {
        if (id != null) {
            try {
                listDiffer.currentList.forEachIndexed { index, product ->
                    val data = product
                    if (data != null && data.onlineProdSn == id) {
                        data.isLike = isTrue
                        Handler(Looper.getMainLooper()).post(index.let {
                            AutoScrollAction(
                                this@AtypeProductAdapter,
                                it,
                                7,
                            )
                        })
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Reports 0 instead of failing if the current list cannot be read.
     */
    override fun getItemCount() = try {
        listDiffer.currentList.size
    } catch (e: Exception) {
        0
    }

    /**
     * Keeps the RecyclerView so onCreateViewHolder can give it the shared view pool, and clears it
     * on detach.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        attachedRecyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        attachedRecyclerView = null
    }

    /**
     * A null list clears the adapter. The diff runs in the background, so currentList changes only
     * when it finishes.
     */
    fun setListData(data: java.util.ArrayList<Product?>?) = try {
        listDiffer.submitList(data)
    } catch (e: Exception) {
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        try {
            listDiffer.currentList[position].let {
                if (it != null) {
                    holder.bindView(it)
                }
            }
        } catch (e: Exception) {
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        val holder =
            ProductViewHolder.newInstance(
                activityContext,
                parent,
                11,
                spanCount,
            )
        // Runs each time a holder is created and is skipped while no RecyclerView is attached.
        attachedRecyclerView?.setRecycledViewPool(sharedViewPool)
        holder.apply {
            // The position is read at tap time, so a holder that was reused or moved by a diff
            // reports its current row. NO_POSITION, which means a pending removal, makes the tap
            // do nothing.
            productClick = { _ ->
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    onItemClick?.invoke(
                        listDiffer.currentList[position],
                    )
                }
            }

            likeClick = { _ ->
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    onLikeClick?.invoke(
                        listDiffer.currentList[position],
                    )
                }
            }
        }
        return holder
    }

    object ProductDiffCallback :
        DiffUtil.ItemCallback<Product>() {
        override fun areItemsTheSame(

            oldItem: Product,

            newItem: Product,
        ): Boolean {
            // Rows count as the same product when onlineProdSn matches, so a product found at a
            // new index is moved instead of removed and inserted.
            return oldItem.onlineProdSn == newItem.onlineProdSn
        }

        override fun areContentsTheSame(
            oldItem: Product,

            newItem: Product,
        ): Boolean {
            // Uses Product's equals, and unequal contents cause the row to be rebound.
            return (oldItem == newItem)
        }
    }
}
