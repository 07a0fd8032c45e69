package app.gift.view

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.analytics.TabTagging
import app.gift2.GiftCategory
import app.home.holder.CategoryHolder

/**
 * 카테고리 어댑터
 *
 * @property mContext 컨텍스트
 * @constructor 카테고리 어댑터 생성
 */
class CategoryAdapter(private val mContext : Context) : RecyclerView.Adapter<CategoryHolder>() {

    /** 카테고리 리싸이클러 뷰 */
    private var recyclerView : RecyclerView? = null

    /** 카테고리 리싸이클러 뷰 풀 */
    private val viewPool = RecyclerView.RecycledViewPool()

    /** 카테고리 콜백 */
    var onCategoryClick : ((category : GiftCategory?, position : Int) -> Unit)? = null

    override fun getItemCount() : Int {
        // Returns 0 if reading the differ's list throws.
        return kotlin.runCatching { differ.currentList.size }.getOrDefault(0)
    }

    override fun onAttachedToRecyclerView(recyclerView : RecyclerView) {
        this.recyclerView = recyclerView
    }

    /**
     * 뷰가 detach 화면 해제 시 동작.
     *
     * @param recyclerView 카테고리 리싸이클러 뷰
     */
    override fun onDetachedFromRecyclerView(recyclerView : RecyclerView) {
        this.recyclerView = null
    }

    /** 차등 콜백(리스트 업데이트 차이 체크) 리스너 */
    object CategoryDiffCallback : DiffUtil.ItemCallback<GiftCategory>() {
        override fun areItemsTheSame(oldItem : GiftCategory, newItem : GiftCategory) : Boolean {
            // Items with the same categoryId count as the same item, so they update in place
            // rather than being removed and inserted.
            return oldItem.categoryId == newItem.categoryId
        }

        override fun areContentsTheSame(oldItem : GiftCategory, newItem : GiftCategory) : Boolean {
            // Uses GiftCategory equality to decide whether a rebind is needed.
            return oldItem == newItem
        }
    }

    /** 차등처리 리스너 */
    private val differ = AsyncListDiffer(this, CategoryDiffCallback)

    fun setListData(data : ArrayList<GiftCategory>?) {
        // The diff runs off the main thread, so currentList changes later. Submitting null clears
        // the list.
        runCatching { differ.submitList(data) }
    }

    override fun onBindViewHolder(holder : CategoryHolder, position : Int) {
        // Null entries and out-of-range positions are skipped, and the holder keeps whatever it
        // showed before.
        kotlin.runCatching { differ.currentList[position]?.let { holder.bindView(position, it) } }
    }

    override fun onCreateViewHolder(parent : ViewGroup, viewType : Int) : CategoryHolder {
        return CategoryHolder.newInstance(mContext, parent).also {
            // Assigned on each creation, so the attached RecyclerView always uses this adapter's
            // pool. Does nothing while detached.
            recyclerView?.setRecycledViewPool(viewPool)

            it.setCategoryClick { category ->
                kotlin.runCatching {
                    TabTagging.sendGiftTagging("선물하기_카테고리퀵아이콘", category?.categoryMenuName ?: "")
                }

                // The position is read at click time and may be RecyclerView.NO_POSITION (-1) if
                // the holder is no longer bound.
                onCategoryClick?.invoke(category, it.bindingAdapterPosition)
            }
        }
    }
}
