/*
 * Adapts a list of search history entries to a RecyclerView. A null or empty list shows exactly
 * one empty-state row; otherwise each entry gets a keyword row when its type is "S" and a product
 * or brand row for any other type. Row clicks go through HistoryItemActionListener or
 * ItemClickListener, which call the onItemClick and onDeleteClick callbacks that the host assigns.
 * Callers replace the data with refreshList(items), which rebinds every row.
 */
package app.history

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.EmptyHistoryShoppingBinding
import app.binding.MyHistoryItemShoppingKeywordBinding
import app.binding.MyHistoryItemShoppingProductBinding
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.alvobex.amorepacificmall.data.room.entity.SearchHistoryItem
import app.util2.CommonUtil
import app.util2.ImageUtils
import com.alvobex.amorepacificmall.R
import io.ralvotro.mpm.event.IMQAOnClickListener

class HistoryAdapter(
    context: Context,
    viewModel: MyHistoryViewModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val TAG: String = "히스토리좋아요"
    val itemTypeS: String = "S"
    val itemTypeB: String = "B"
    val itemTypeP: String = "P"
    /**
     * Null and empty both count as "no history" and select the empty-state row.
     */
    private var items: List<SearchHistoryItem>? = ArrayList()
    /**
     * View type 0 is kept for the empty-state row, so these two values must stay non-zero.
     */
    private val viewTypeSearch = 1
    private val viewTypeProduct = 3

    /**
     * Receives the position, a flag (true from the keyword layout or the empty row, false from a
     * row's root), and the item, which is null for the empty row.
     */
    var onItemClick: ((Int, Boolean, SearchHistoryItem?) -> Unit)? = null
    /**
     * Receives the position, the item id and the label that getItemLabel gives for the item's
     * type.
     */
    var onDeleteClick: ((Int, Int, String) -> Unit)? = null

    /**
     * Reports one row when there is no data so the empty-state row appears. For example, an empty
     * list gives a count of 1 at position 0.
     */
    override fun getItemCount(): Int {
        return if (items.isNullOrEmpty()) {
            1
        } else {
            realCount()
        }
    }

    override fun getItemViewType(position: Int): Int {
        // This check must treat a null or empty list the way getItemCount does. Otherwise position
        // 0 of the one-row empty state would index into items.
        return if (CommonUtil.isEmpty(items)) {
            0
        } else {
            val item = items?.get(position)
            // Any type other than "S", including "B", "P" or null, uses the product layout.
            if (item?.type == itemTypeS) {
                viewTypeSearch
            } else {
                viewTypeProduct
            }
        }
    }

    /**
     * Holders skip binding when the item at the position is null.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is EmptyViewHolder -> {
                holder.bind(position)
            }
            is SearchViewHolder -> {
                holder.bind(position, items?.get(position))
            }
            is ProductViewHolder -> {
                holder.bind(position, items?.get(position))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View type 0 inflates the empty-state layout and viewTypeSearch inflates the keyword
        // layout. Every other value inflates the product layout.
        return if (viewType == 0) {
            val binding = EmptyHistoryShoppingBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            EmptyViewHolder(binding)
        } else if (viewType == viewTypeSearch) {
            val binding = MyHistoryItemShoppingKeywordBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            SearchViewHolder(parent.context, binding)
        } else {
            val binding = MyHistoryItemShoppingProductBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            ProductViewHolder(parent.context, binding)
        }
    }

    /**
     * Null or unrecognised type codes fall through to the product label.
     */
    fun getItemLabel(type: String?): String {
        return when (type) {
            itemTypeS -> "검색어"
            itemTypeB -> "브랜드"
            else -> "상품"
        }
    }

    /**
     * Shows the text and returns true unless the text is empty or equals "undefined" in any letter
     * case. For example, "Undefined" hides the view, clears it and returns false.
     */
    fun setItemText(textView: TextView, text: String?): Boolean {
        return if (!TextUtils.isEmpty(text) && !"undefined".equals(text, true)) {
            textView.visibility = View.VISIBLE
            textView.text = text
            true
        } else {
            textView.visibility = View.GONE
            textView.text = ""
            false
        }
    }

    /**
     * Both click targets send onItemClick(position, true, null), because ItemClickListener treats
     * kinds 0 and 1 alike.
     */
    inner class EmptyViewHolder(
        val binding: EmptyHistoryShoppingBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            binding.root.setOnClickListener(
                IMQAOnClickListener.newInstance(
                    ItemClickListener(this@HistoryAdapter, position, 0),
                    130
                )
            )

            binding.historyShoppingEmpty.setOnClickListener(
                IMQAOnClickListener.newInstance(
                    ItemClickListener(this@HistoryAdapter, position, 1),
                    133
                )
            )
        }
    }

    inner class ProductViewHolder(
        val context: Context,
        val binding: MyHistoryItemShoppingProductBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int, searchHistoryItem: SearchHistoryItem?) {
            // A null item returns early, so a recycled row keeps its previous content and
            // listeners.
            if (searchHistoryItem == null) {
                return
            }

            // A root click uses kind 3, which becomes onItemClick(position, false, item). The
            // delete icon uses kind 4, which falls to onDeleteClick.
            binding.root.setOnClickListener(
                IMQAOnClickListener.newInstance(
                    HistoryItemActionListener(this@HistoryAdapter, position, searchHistoryItem, 3),
                    210
                )
            )

            // The delete icon's tag carries the entry id.
            binding.ivDel.tag = searchHistoryItem.id
            binding.ivDel.setOnClickListener(
                IMQAOnClickListener.newInstance(
                    HistoryItemActionListener(this@HistoryAdapter, position, searchHistoryItem, 4),
                    215
                )
            )

            setItemText(binding.tvTitle, searchHistoryItem.title)

            // A hidden subtitle still gets its line limit: one line for brand entries and two
            // otherwise.
            if (!setItemText(binding.tvSubTitle, searchHistoryItem.msg)) {
                binding.tvSubTitle.maxLines = if (searchHistoryItem.type == itemTypeB) 1 else 2
            }

            // This writes the text again without touching visibility, so a subtitle hidden above
            // for an empty message stays hidden.
            binding.tvSubTitle.text = searchHistoryItem.msg
            if (searchHistoryItem.type == itemTypeB) {
                binding.tvSubTitle.maxLines = 1
            } else {
                binding.tvSubTitle.maxLines = 2
            }

            // Product entries use the transparent placeholder and show vSubview. Every other type,
            // such as "B", uses the accent placeholder and hides vSubview.
            if (searchHistoryItem.type == itemTypeP) {
                ImageUtils.displayRoundImageBackground(
                    context,
                    searchHistoryItem.imgUrl,
                    binding.ivIcon,
                    R.drawable.placeholder_tran
                )
                binding.vSubview.visibility = View.VISIBLE
                binding.ivIcon.setImageResource(R.drawable.shape_circle_product_bg)
            } else {
                ImageUtils.displayRoundImageBackground(
                    context,
                    searchHistoryItem.imgUrl,
                    binding.ivIcon,
                    R.drawable.shape_placeholder_accent
                )
                binding.vSubview.visibility = View.GONE
                binding.ivIcon.setImageResource(R.drawable.shape_circle_brand_bg)
            }
        }
    }

    /**
     * A root click uses kind 0, which sends flag false. The lySearch layout uses kind 1, which
     * sends flag true. The delete icon uses kind 2, which calls onDeleteClick.
     */
    inner class SearchViewHolder(
        val context: Context,
        val binding: MyHistoryItemShoppingKeywordBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int, searchHistoryItem: SearchHistoryItem?) {
            if (searchHistoryItem == null) {
                return
            }

            binding.tvSearch.text = searchHistoryItem.keyWord

            binding.root.setOnClickListener(
                IMQAOnClickListener.newInstance(
                    HistoryItemActionListener(this@HistoryAdapter, position, searchHistoryItem, 0),
                    168
                )
            )

            binding.lySearch.setOnClickListener(
                IMQAOnClickListener.newInstance(
                    HistoryItemActionListener(this@HistoryAdapter, position, searchHistoryItem, 1),
                    171
                )
            )

            binding.ivDel.tag = searchHistoryItem.id
            binding.ivDel.setOnClickListener(
                IMQAOnClickListener.newInstance(
                    HistoryItemActionListener(this@HistoryAdapter, position, searchHistoryItem, 2),
                    176
                )
            )
        }
    }

    /**
     * Returns 0 when items is null.
     */
    fun realCount(): Int {
        return items?.size ?: 0
    }


    /**
     * Keeps the caller's list reference itself, so later changes to that list show up at the next
     * rebind. An exception from notifyDataSetChanged, for example one raised while the
     * RecyclerView is computing a layout, is recorded to Crashlytics instead of propagating.
     */
    fun refreshList(items: List<SearchHistoryItem>?) {

        this.items = items

        try {
            notifyDataSetChanged()
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Rebinds all rows from the current items without replacing them.
     */
    fun refreshList() {
        try {
            notifyDataSetChanged()
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

}
