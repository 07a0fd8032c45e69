/*
 * Feeds a RecyclerView of LikeBrand items held in an AsyncListDiffer, so setListData diffs each
 * new list in the background and getItemCount, getItem and binding all read the differ's current
 * list. Each created holder gets click handlers: the like click forwards the item to
 * onBrandLikeClick and sends a tag chosen by the item's isLike, while image, more and product
 * clicks only send fixed tags through shared singleton actions. getItemPosition and
 * changeBrandLikeStatus let a caller find a brand by brandSn and then post a like change for that
 * position onto the main thread.
 */
package app.home.view

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.analytics.TabTagging
import app.brand.LikeBrand
import app.home.adapter.BrandViewHolder

class BrandLikeAdapter(activityContext : Context) : RecyclerView.Adapter<BrandViewHolder>() {

    protected val context : Context = activityContext

    var onBrandLikeClick : ((LikeBrand?) -> Unit)? = null

    /**
     * Public so callers can read the current list directly; it is the only store of items in this
     * adapter.
     */
    val brandDiffer = AsyncListDiffer(this, BrandDiffCallback)

    override fun getItemCount() : Int {
        return try {
            brandDiffer.currentList.size
        } catch (e : Exception) {
            0
        }
    }

    fun setListData(list : List<LikeBrand>?) {
        try {
            brandDiffer.submitList(list)
        } catch (e : Exception) {

        }
    }

    /**
     * An index outside the current list yields null rather than an exception, which callers treat
     * as "nothing to show".
     */
    private fun getItem(position: Int): LikeBrand? {
        return try {
            brandDiffer.currentList[position]
        } catch (e : Exception) {
            null
        }
    }

    /**
     * Posting LikeChangeRunnable to the main looper makes it run on the main thread after the
     * current message, whichever thread calls this.
     */
    fun changeBrandLikeStatus(position : Int, status : Boolean) {
        try {
            android.os.Handler(android.os.Looper.getMainLooper()).post(LikeChangeRunnable(this, position, status))
        } catch (e : Exception) {

        }
    }

    /**
     * Returns the first index whose brandSn equals the argument, or null if none does; for brandSn
     * values [5, 9, 9] and 9 the answer is 1. A null argument matches an item whose brandSn is
     * null.
     */
    fun getItemPosition(brandSn: Long?) : Int? {
        try {
            brandDiffer.currentList.forEachIndexed { index, item ->
                if (item?.brandSn == brandSn) {
                    return index
                }
            }
        } catch (e : Exception) {

        }
        return null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : BrandViewHolder {
        val holder = BrandViewHolder.newInstance(context, parent)
        holder.brandImageClick = BrandImageClickAction
        // The tag is picked after onBrandLikeClick runs, so it reads isLike as the callback left
        // it.
        holder.brandLikeClick = {
            onBrandLikeClick?.invoke(getItem(it))
            if (getItem(it)?.isLike == true) {
                TabTagging.sendHomeTabTagging("MAIN_\uc88b\uc544\uc694\ube0c\ub79c\ub4dc\uac1c\uc778\ud654\ucf54\ub108_\ube0c\ub79c\ub4dc\uc88b\uc544\uc694\ud574\uc81c","")
            } else {
                TabTagging.sendHomeTabTagging("MAIN_\uc88b\uc544\uc694\ube0c\ub79c\ub4dc\uac1c\uc778\ud654\ucf54\ub108_\ube0c\ub79c\ub4dc\uc88b\uc544\uc694","")
            }
        }
        holder.brandMoreClick = BrandMoreClickAction
        holder.brandProductClick = BrandProductClickAction
        return holder

    }

    override fun onBindViewHolder(holder: BrandViewHolder, position: Int) {
        try {
            // A null item leaves the holder showing whatever it was last bound to.
            getItem(position)?.let { holder.bindView(it) }
        } catch (e : Exception) {

        }

    }

    /**
     * Items are matched by likeTargetNo and compared with equals, so only changes equals can see
     * cause a rebind.
     */
    object BrandDiffCallback : DiffUtil.ItemCallback<LikeBrand>() {

        override fun areItemsTheSame(oldItem: LikeBrand, newItem: LikeBrand): Boolean {
            return oldItem.likeTargetNo == newItem.likeTargetNo
        }

        override fun areContentsTheSame(oldItem: LikeBrand, newItem: LikeBrand): Boolean {
            return oldItem == newItem
        }
    }

    object BrandImageClickAction : ((Int) -> Unit){
        override fun invoke(position: Int) {
            TabTagging.sendHomeTabTagging("MAIN_\uc88b\uc544\uc694\ube0c\ub79c\ub4dc\uac1c\uc778\ud654\ucf54\ub108_\ube0c\ub79c\ub4dc\uad00\ubc14\ub85c\uac00\uae30\ubc30\ub108", "")
        }
    }

    object BrandProductClickAction : ((Int, String) -> Unit){
        override fun invoke(position: Int, tagValue: String) {
            TabTagging.sendHomeTabTagging("MAIN_\uc88b\uc544\uc694\ube0c\ub79c\ub4dc\uac1c\uc778\ud654\ucf54\ub108_\uc0c1\ud488",tagValue)
        }
    }

    object BrandMoreClickAction : ((Int) -> Unit){
        override fun invoke(position: Int) {
            TabTagging.sendHomeTabTagging("MAIN_\uc88b\uc544\uc694\ube0c\ub79c\ub4dc\uac1c\uc778\ud654\ucf54\ub108_[\ubc84\ud2bc]\ube0c\ub79c\ub4dc\ubc14\ub85c\uac00\uae30", "")
        }
    }

}
