/*
 * Shows the liked brands as a RecyclerView list, or a single empty-state row when the list is null
 * or empty. refreshList replaces the backing list and redraws every row. getItemCount and
 * getItemViewType both switch on that emptiness, so the placeholder row gets view type 0 and a
 * HeaderViewHolder. Each brand row shows a name, a story text and a rounded logo. Its like button
 * builds a kind 0 ClickActionListener that calls this adapter's onClickLikeCancel with the row
 * position and the brand, so that callback must be set for a tap to do more than animate.
 */
package app.history

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.brand.model.BrandProfile
import app.binding.HistoryLikeBrandItemBinding
import app.binding.LayoutEmptyHistoryLikeBrandBinding
import app.feed.ClickDispatcher
import app.util2.CommonUtil
import app.util2.ImageUtils
import com.alvobex.amorepacificmall.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.ralvotro.mpm.event.IMQAOnClickListener

class BrandListAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val contentViewType = 1
    /**
     * Replaced by the parent's context each time a holder is created, and image loading reads it
     * from here.
     */
    private var context: Context
    val TAG = "히스토리좋아요"
    /**
     * A null list and an empty list are treated the same way: both produce the one empty-state
     * row.
     */
    private var items: List<BrandProfile>? = ArrayList()

    var onItemClick: ((BrandProfile) -> Unit)? = null
    var onClickLikeCancel: ((Int, BrandProfile) -> Unit)? = null

    init {
        this.context = context
    }

    class HeaderViewHolder(val binding: LayoutEmptyHistoryLikeBrandBinding) :
            RecyclerView.ViewHolder(binding.root)

    inner class BrandItemViewHolder(val context: Context, val binding: HistoryLikeBrandItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Returns whether the text was shown. Null, empty or the literal "undefined" in any letter
         * case hides the view and clears its text, so a recycled row keeps no stale value.
         */
        private fun bindText(textView: TextView, txt: String?): Boolean {
            return if (TextUtils.isEmpty(txt) || "undefined".equals(txt, true)) {
                textView.visibility = View.GONE
                textView.text = ""
                false
            } else {
                textView.visibility = View.VISIBLE
                textView.text = txt
                true
            }
        }

        fun bind(position: Int, item: BrandProfile?) {
            if(item == null) return

            binding.root.setOnClickListener(IMQAOnClickListener.newInstance(ClickDispatcher(10, this@BrandListAdapter, item), 124))

            // 텍스트 설정
            bindText(binding.tvTitle, item.brandName)
            bindText(binding.tvSubTitle, item.brandStoryDesc)

            binding.ivIcon.apply {
                // Clearing the image and background first keeps a recycled holder from showing the
                // previous brand's logo until the new one is set.
                setImageResource(0)
                setBackgroundResource(0)
                ImageUtils.displayRoundImage(this@BrandListAdapter.context, item.logo, this, R.drawable.shape_placeholder_brand)
            }
            binding.ibLike.apply {
                // The brand serial on the tag lets code that holds only the button tell which
                // brand it belongs to.
                tag = item.brandSn

                // The position is captured at bind time, and the callback receives that value
                // until the row is bound again.
                setOnClickListener(IMQAOnClickListener.newInstance(ClickActionListener(this, this@BrandListAdapter, position, item, 0), 141))
            }
        }
    }

    override fun getItemCount(): Int {
        // For example, a null or empty list gives 1 for the placeholder, and a list of 3 brands
        // gives 3.
        return when (items.isNullOrEmpty()) {
            true -> 1
            false -> items?.size ?: 0
        }
    }

    // 브랜드 리스트가 있으면 1, 없으면 0
    override fun getItemViewType(position: Int) = when (CommonUtil.isEmpty(items)) {
        true -> 0
        false -> contentViewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The placeholder row has nothing to bind.
        if (CommonUtil.isEmpty(items)) {
            return
        }
        if (holder is HeaderViewHolder) {
            //ignore
        } else if (holder is BrandItemViewHolder) {
            // The position indexes items directly because no header row exists while the list is
            // non-empty.
            holder.bind(position, items?.get(position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context

        return when (viewType) {
            0 -> HeaderViewHolder(LayoutEmptyHistoryLikeBrandBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            else -> BrandItemViewHolder(parent.context, HistoryLikeBrandItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    /**
     * Unlike getItemCount, this returns 0 for an empty list instead of the placeholder's 1.
     */
    fun realCount(): Int {
        return items?.size ?: 0
    }

    fun refreshList(_items: List<BrandProfile>?) {
        items = _items
        // The list has already been replaced when this runs. An exception from the redraw goes to
        // Crashlytics and is not rethrown.
        try {
            notifyDataSetChanged()
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
