/*
 * Shows the recommended-interest-products corner as a horizontal product list inside a home row.
 * Both setup and binding wait for the item view to attach. On attach, the init block builds the
 * layout manager, spacing, and adapter with click and like callbacks. Each bind pulls the products
 * out of the corner item and either fills the adapter under a tagged title or shows the empty
 * view. Like requests run on the IO dispatcher, and like responses reach the adapter on the main
 * dispatcher.
 */
package app.home.view

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.doOnAttach
import androidx.core.view.doOnDetach
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.badge.CornerItem
import app.badge.CornerRecommInterestProduct
import app.binding.HomeCornerRecommendInterestPrdBinding
import app.brand.OnlineProduct
import app.home2.HomeHost
import app.home2.HomeHostImpl
import app.like.LikeResponse
import app.ui.extension.ViewExtensions
import app.util2.AppLog
import app.util2.CommonUtil
import com.alvobex.amorepacificmall.app.screen.view.custom.CustomLayoutManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui.decor.SpaceItemDecoration

class RecommInterestPrdViewHolder(
    val activityContext: Context,
    itemViewType: Int,
    private val binding: HomeCornerRecommendInterestPrdBinding
) : CornerTitleViewHolder<CornerItem<*>, ArrayList<*>>(itemViewType, binding.root), HomeHost by HomeHostImpl(activityContext) {
    override fun onHomeBindView(context: Context?, cornerItem: CornerItem<*>?) {
        // Binding is deferred to attachment, the same point at which the init block creates the
        // adapter. The else branch repeats these steps, so edits must go into both.
        if (itemView.isAttachedToWindow()) {
            val productList = setData(cornerItem)
            when {
                // A non-empty list gets the title with isTagGabg true and fills the adapter. Any
                // list CommonUtil.isEmpty reports as empty gets isTagGabg false and the empty
                // view.
                CommonUtil.isEmpty(productList).not() -> {
                    setTitle(boolean = true, cornerCommonTitleBinding = binding.cornerTitle, cornerData = cornerData, isTagGabg = true)
                    // The non-null assertion relies on CommonUtil.isEmpty treating a null list as
                    // empty.
                    setView(list = productList!!)
                }
                else -> {
                    setTitle(boolean = true, cornerCommonTitleBinding = binding.cornerTitle, cornerData = cornerData, isTagGabg = false)
                    setEmptyView()
                }
            }
        } else {
            itemView.doOnAttach {
                val productList = setData(cornerItem)
                when {
                    CommonUtil.isEmpty(productList).not() -> {
                        setTitle(boolean = true, cornerCommonTitleBinding = binding.cornerTitle, cornerData = cornerData, isTagGabg = true)
                        setView(list = productList!!)
                    }
                    else -> {
                        setTitle(boolean = true, cornerCommonTitleBinding = binding.cornerTitle, cornerData = cornerData, isTagGabg = false)
                        setEmptyView()
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Inflates the row without attaching it to the parent, since RecyclerView adds rows
         * itself. activityContext is passed on separately for the adapter, layout manager and
         * HomeHost delegate.
         */
        fun newInstance(activityContext: Context, parent: ViewGroup, viewType: Int): RecommInterestPrdViewHolder {
            val binding = HomeCornerRecommendInterestPrdBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return RecommInterestPrdViewHolder(activityContext = activityContext, itemViewType = viewType, binding = binding)
        }
    }

    /**
     * These initializers run before the init block because they come earlier in the class body;
     * placing them after it would reset adapter to null once init assigns it.
     */
    private var adapter: ProductListAdapter? = null
    private var cornerData: CornerRecommInterestProduct? = null

    init {
        // doOnAttach fires once, so the list is configured on the first attach only, not again
        // after later detach and attach cycles. The else branch repeats this setup and must stay
        // in step.
        if (itemView.isAttachedToWindow) {
            AppLog.e("doOnAttach   HomeRecommInterestPrdViewHolder")
            val layoutManager = CustomLayoutManager(activityContext, LinearLayoutManager.HORIZONTAL, false)
            val spaceItem = SpaceItemDecoration(ViewExtensions.fromDpToPx(20), ViewExtensions.fromDpToPx(6))
            adapter = ProductListAdapter(activityContext).also {
                it.onItemClick = OnlineProductClickAction
                it.onLikeClick = InterestPrdLikeTagLambda(this)
            }

            binding.cornerRecyclerView.apply {
                val itemAnimator = this.itemAnimator
                // With change animations off, changed items such as like toggles rebind in place
                // instead of cross-fading.
                if (itemAnimator is SimpleItemAnimator) {
                    itemAnimator.supportsChangeAnimations = false
                }
                this.layoutManager = layoutManager
                addItemDecoration(spaceItem)
                this.setHasFixedSize(true)
                this.adapter = this@RecommInterestPrdViewHolder.adapter
                CoroutineScope(Dispatchers.IO).launch {
                    LikeProductCollectorJob(this@RecommInterestPrdViewHolder).run()
                }
            }
        } else {
            itemView.doOnAttach {
                AppLog.e("doOnAttach   HomeRecommInterestPrdViewHolder")
                val layoutManager = CustomLayoutManager(activityContext, LinearLayoutManager.HORIZONTAL, false)
                val spaceItem = SpaceItemDecoration(ViewExtensions.fromDpToPx(20), ViewExtensions.fromDpToPx(6))
                adapter = ProductListAdapter(activityContext).also {
                    it.onItemClick = OnlineProductClickAction
                    it.onLikeClick = InterestPrdLikeTagLambda(this@RecommInterestPrdViewHolder)
                }

                binding.cornerRecyclerView.apply {
                    val itemAnimator = this.itemAnimator
                    if (itemAnimator is SimpleItemAnimator) {
                        itemAnimator.supportsChangeAnimations = false
                    }
                    this.layoutManager = layoutManager
                    addItemDecoration(spaceItem)
                    this.setHasFixedSize(true)
                    this.adapter = this@RecommInterestPrdViewHolder.adapter
                    CoroutineScope(Dispatchers.IO).launch {
                        LikeProductCollectorJob(this@RecommInterestPrdViewHolder).run()
                    }
                }
            }
        }

        // Only logs detachment, at once if the view is detached at construction, otherwise on the
        // next detach.
        if (itemView.isAttachedToWindow.not()) {
            AppLog.e("doOnDetach   HomeRecommInterestPrdViewHolder")
        } else {
            itemView.doOnDetach {
                AppLog.e("doOnDetach   HomeRecommInterestPrdViewHolder")
            }
        }
    }

    /**
     * A null product sends no request; otherwise LikeRequestJob runs with this holder on the IO
     * dispatcher.
     */
    fun requestLike(product: OnlineProduct?) {
        if (product != null) {
            CoroutineScope(Dispatchers.IO).launch {
                LikeRequestJob(this@RecommInterestPrdViewHolder, product).run()
            }
        }
    }

    fun responseLikeData(likeResult: LikeResponse?) {
        try {
            // Adapter changes are made on the main dispatcher, so callers on any thread can use
            // this. Only a non-null result with a true result flag changes the product's like
            // state, and nothing changes while adapter is null.
            CoroutineScope(Dispatchers.Main).launch {
                likeResult?.takeIf { it.result }?.let {
                    adapter?.changeLikeStatus(it.onlineProdSn, it.isLike)
                }
            }
        } catch (e: Exception) {
        }
    }

    // Keeps the corner data even when the cast fails; only the list result is dropped then.
    private fun setData(cornerItem: CornerItem<*>?): ArrayList<OnlineProduct>? {
        var list: ArrayList<OnlineProduct>? = null
        try {
            // A null item or null corner data gives null through the nullable cast, while corner
            // data of another type throws and the catch returns null. Then cornerData is not
            // reassigned, so a mismatched item bound after a valid one shows the empty view while
            // the earlier cornerData still goes to setTitle.
            cornerData = cornerItem?.cornerData as CornerRecommInterestProduct?
            list = cornerData?.onlineProducts
        } catch (e: Exception) {
        }
        return list
    }

    override fun onActiveHolder(isActive: Boolean) {
    }

    override fun setEmptyView() {
        super.setEmptyView()
    }

    @Suppress("UNCHECKED_CAST")
    override fun setView(list: ArrayList<*>?) {
        super.setView(list)
        try {
            // The list reaches the adapter only if it is empty or every element is an
            // OnlineProduct or null. A list holding one OnlineProduct and one String, for example,
            // sends null instead.
            adapter?.setListData(list?.takeIf { it.isEmpty() || it.all { data -> data is OnlineProduct? } } as ArrayList<OnlineProduct>?)
        } catch (e: Exception) {
        }
    }
}
