/*
 * RecyclerView adapter for quick-menu banners backed by an AsyncListDiffer. setListData submits a
 * list, the differ computes the changes on a background thread, and counts and items are always
 * read from differ.currentList. Clicks send a home-tab tagging event built from the one-based
 * position and the banner's mainText.
 */
package app.home.view

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.analytics.TabTagging
import app.brand.QuickBanner
import app.home.adapter.ShortcutViewHolder

class QuickMenuAdapter(private val mContext: Context) : RecyclerView.Adapter<ShortcutViewHolder>() {

    /**
     * Held only while attached, so onCreateViewHolder can give that RecyclerView the shared
     * viewPool.
     */
    private var  recyclerView: RecyclerView? = null

    private val viewPool = RecyclerView.RecycledViewPool()

    private val differ = AsyncListDiffer(this, QuickMenuDiffCallback)



    override fun getItemCount(): Int {



        try {

            return differ.currentList.size

        } catch (e: Exception) {

        }

        return 0
    }


    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {

        this.recyclerView = recyclerView

    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {

        this.recyclerView = null

    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShortcutViewHolder {

        val holder = ShortcutViewHolder.newInstance(mContext, parent)

        // Runs for every new holder; before attachment recyclerView is null and the pool is not
        // set.
        recyclerView?.setRecycledViewPool(viewPool)

        holder.itemClick = {


            sendTagging(holder.bindingAdapterPosition)

        }

        return holder

    }


    private fun sendTagging(position: Int) {

        try {

            // Example: position 2 with mainText Sale is tagged 3_Sale, and a null item gives
            // 3_null.
            val item = differ.currentList[position] as QuickBanner?

            TabTagging.sendHomeTabTagging("MAIN_QuickMenu", "${position + 1}_${item?.mainText}")


        } catch (e: Exception) {

        }


    }

    /**
     * 데이터 설정
     */
    fun setListData(data: ArrayList<QuickBanner>?) {

        try {

            // A null list clears the adapter; resubmitting the same list instance is ignored by
            // the differ.
            differ.submitList(data)

        } catch (e: Exception) {

        }

    }

    override fun onBindViewHolder(holder: ShortcutViewHolder, position: Int) {

        try {

            val item = differ.currentList[position] as QuickBanner?

            if(item != null) {

                holder.bindView(position, item)

            }



        } catch (e: Exception) {

        }



    }


    object QuickMenuDiffCallback : DiffUtil.ItemCallback<QuickBanner>() {
        /**
         * Two banners with equal mainText count as one item, and areContentsTheSame then decides
         * whether that item is redrawn.
         */
        override fun areItemsTheSame(oldItem: QuickBanner, newItem: QuickBanner): Boolean {
            return oldItem.mainText == newItem.mainText
        }

        override fun areContentsTheSame(oldItem: QuickBanner, newItem: QuickBanner): Boolean {
            return oldItem == newItem
        }



    }



}
