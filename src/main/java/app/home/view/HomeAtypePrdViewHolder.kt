/*
 * Binds a home corner that shows online products in a two-span horizontal grid, with a title, an
 * optional subtitle and an optional view-more link. Setting up the grid and starting the like
 * observer wait until the item view is attached to a window, and so does binding; each runs at
 * once if the view is already attached. Binding stores the corner data and product list in fields,
 * then either fills the adapter or shows the empty view. requestLike starts a like request on the
 * IO dispatcher, and responseLikeData hands a like response to the main dispatcher.
 */
package app.home.view

import android.content.Context
import android.text.SpannableString
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.badge.CornerAtypeProduct
import app.badge.CornerItem
import app.binding.HomeCornerAtypePrdBinding
import app.brand.Product
import app.feed.ClickDispatcher
import app.home2.HomeHost
import app.home2.HomeHostImpl
import app.like.LikeResponse
import app.ui.extension.ViewExtensions
import app.text.SpanUtils
import app.util2.CommonUtil
import com.alvobex.amorepacificmall.app.screen.view.custom.CustomGridLayoutManager
import io.ralvotro.mpm.event.IMQAOnClickListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.grid.GridSpacingItemDecoration

/**
 * HomeHost members are delegated to a HomeHostImpl built from the same activity context.
 */
class HomeAtypePrdViewHolder(
    private val activityContext: Context,
    viewType: Int,
    private val binding: HomeCornerAtypePrdBinding
) : CornerTitleViewHolder<CornerItem<*>, ArrayList<*>>(viewType, binding.root),
    HomeHost by HomeHostImpl(activityContext) {

    /**
     * Gives callers outside the holder read-only access to the activity context.
     */
    val context get() = activityContext
    /**
     * Created in initView. It stays null until then, or if setup throws before it is assigned, and
     * the safe calls below allow for that.
     */
    var cornerAdapter: AtypeProductAdapter? = null
    /**
     * Set by setData on each bind. The title, subtitle and view-more button are all read from it.
     */
    private var cornerData: CornerAtypeProduct? = null
    private var products: ArrayList<Product>? = null

    /**
     * Grid setup and the like observer run once: either now, or on the first attach. The listener
     * then removes itself, so a later reattach does not repeat them.
     */
    init {
        if (itemView.isAttachedToWindow) {
            initView()
            initializeObserver()
        } else {
            itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(view: View) {
                    itemView.removeOnAttachStateChangeListener(this)
                    initView()
                    initializeObserver()
                }

                override fun onViewDetachedFromWindow(view: View) {}
            })
        }

        if (itemView.isAttachedToWindow) {
            itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(view: View) {}

                override fun onViewDetachedFromWindow(view: View) {
                    itemView.removeOnAttachStateChangeListener(this)
                }
            })
        }
    }

    /**
     * Passes a 20dp screen margin, a 102dp base width and a 6dp gap to ItemWidthCalculator to get
     * the item width. The grid decoration gets the 20dp, 30dp and 6dp values. Any dp conversion
     * that returns null falls back to 0, and any exception is swallowed, which can leave
     * cornerAdapter null.
     */
    private fun initView() {
        try {
            val spacing = ViewExtensions.fromDpToPx(20)
            val dimentionWidth = ViewExtensions.fromDpToPx(102f)
            val conversionWidth = ViewExtensions.fromDpToPx(6)
            val newItemWidthPx = ItemWidthCalculator(
                activityContext,
                screenMarginPx = spacing ?: 0,
                itemWidth = dimentionWidth ?: 0,
                spacingPx = conversionWidth ?: 0
            ).newItemWidthPx
            val conversionHeight = ViewExtensions.fromDpToPx(30)

            val cornerRecyclerViewLayoutManager = CustomGridLayoutManager(activityContext, 2, RecyclerView.HORIZONTAL, false)
            val cornerRecyclerViewDecoration = GridSpacingItemDecoration(2, spacing ?: 0, conversionHeight ?: 0, conversionWidth ?: 0)

            cornerAdapter = AtypeProductAdapter(activityContext, newItemWidthPx)
            // Item clicks send the home tab analytics tag with the product name. The like callback
            // is built around this holder.
            cornerAdapter?.onItemClick = ItemClickTagger
            cornerAdapter?.onLikeClick = BrandProductLikeClick(this)

            binding.cornerRecyclerView.apply {
                try {
                    // Disabling change animations stops the cross-fade RecyclerView plays when a
                    // changed item is rebound.
                    val animator = binding.cornerRecyclerView.itemAnimator
                    if (animator is SimpleItemAnimator) {
                        animator.supportsChangeAnimations = false
                    }
                } catch (e: Exception) {
                }
                layoutManager = cornerRecyclerViewLayoutManager
                addItemDecoration(cornerRecyclerViewDecoration)
                // Tells RecyclerView that adapter changes do not alter its own size, so it need
                // not re-measure itself on each change.
                setHasFixedSize(true)
                adapter = cornerAdapter
            }
        } catch (e: Exception) {
        }
    }

    override fun onActiveHolder(isVisible: Boolean) {
    }

    /**
     * A non-empty list shows the title, a subtitle taken from cornerData.title, and the products.
     * A null or empty list passes false to setTitle, hides the subtitle and shows the empty view.
     * Each bind made before attach adds its own one-shot listener, so all of them run in order on
     * attach.
     */
    override fun onHomeBindView(context: Context?, item: CornerItem<*>?) {
        if (itemView.isAttachedToWindow) {
            val list = setData(item)
            if (!CommonUtil.isEmpty(list)) { // 데이터 O
                setTitle(binding.cornerTitle, cornerData, true)
                setSubTitle(cornerData?.title)
                setView(list)
            } else { // 데이터 X
                setTitle(binding.cornerTitle, cornerData, false)
                setSubTitle("")
                setEmptyView()
            }
        } else {
            itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(view: View) {
                    itemView.removeOnAttachStateChangeListener(this)
                    val list = setData(item)
                    if (!CommonUtil.isEmpty(list)) { // 데이터 O
                        setTitle(binding.cornerTitle, cornerData, true)
                        setSubTitle(cornerData?.title)
                        setView(list)
                    } else { // 데이터 X
                        setTitle(binding.cornerTitle, cornerData, false)
                        setSubTitle("")
                        setEmptyView()
                    }
                }

                override fun onViewDetachedFromWindow(view: View) {}
            })
        }
    }

    /**
     * If the payload is not a CornerAtypeProduct, the cast throws before either field is assigned
     * and the exception is swallowed. The previous bind's products are then returned. A null item
     * yields null, which leads to the empty branch.
     */
    private fun setData(item: CornerItem<*>?): ArrayList<Product>? {
        try {
            cornerData = item?.cornerData as CornerAtypeProduct?
            products = cornerData?.onlineProducts
            products?.size
        } catch (e: Exception) {
        }
        return products
    }

    /**
     * Null or empty text clears the subtitle and sets it to GONE, so it takes no space.
     */
    private fun setSubTitle(text: String?) {
        if (!TextUtils.isEmpty(text)) {
            binding.cornerTitleSubText.text = text
            binding.cornerTitleSubText.visibility = View.VISIBLE
        } else {
            binding.cornerTitleSubText.text = ""
            binding.cornerTitleSubText.visibility = View.GONE
        }
    }

    override fun setView(list: ArrayList<*>?) {
        super.setView(list)
        // A list with any element that is not a Product reaches setListData as null; it is not
        // filtered.
        try {
            // Only hand the list to the adapter when every element is a product (or null)
            (cornerAdapter)?.setListData(list?.takeIf { list.all { it == null || it is Product } } as? ArrayList<Product?>)
            // With no corner data the link is hidden. Otherwise it shows only when
            // viewMoreButtonYn is exactly "Y".
            cornerData?.let {
                setViewMoreButton(it.viewMoreButtonName, it.viewMoreButtonUrl, it.viewMoreButtonYn == "Y")
            } ?: setViewMoreButton(null, null, false)
        } catch (e: Exception) {
        }
    }

    /**
     * When a title is given, only its characters are colored. For example, a 5-character title
     * colors the span from 0 to 5, and the suffix stays plain.
     */
    private fun setViewMoreButton(title: String?, url: String?, isVisible: Boolean) {
        val cornerMoreLayout = binding.cornerMore.cornerMoreLayout
        if (isVisible) {
            if (!TextUtils.isEmpty(title)) {
                val spannableTitle = SpannableString("$title 더 보기")
                binding.cornerMore.cornerMoreTitle.setText(SpanUtils.color(spannableTitle, "#457cdb", 0, title?.length ?: 0))
            } else {
                binding.cornerMore.cornerMoreTitle.setText("더 보기")
            }
            // Each visible bind replaces the click listener, so a tap uses the url of the current
            // corner data.
            cornerMoreLayout.setOnClickListener(IMQAOnClickListener.newInstance(ClickDispatcher(27, this, url), 182))
            cornerMoreLayout.visibility = View.VISIBLE
        } else {
            cornerMoreLayout.visibility = View.GONE
        }
    }

    /**
     * Started once per holder from init. It runs in its own IO-dispatcher scope, which nothing
     * here cancels.
     */
    private fun initializeObserver() {
        CoroutineScope(Dispatchers.IO).launch {
            AtypeLikeObserverLambda(this@HomeAtypePrdViewHolder)()
        }
    }

    /**
     * A null product starts no request. Otherwise each call launches its own coroutine.
     */
    fun requestLike(product: Product?) {
        product?.let {
            CoroutineScope(Dispatchers.IO).launch {
                ProductLikeRequestLambda(this@HomeAtypePrdViewHolder, it)()
            }
        }
    }

    /**
     * Moves to the main dispatcher so that responseLikeDataSuspend can update views. A null
     * response is passed through unchanged.
     */
    fun responseLikeData(it: LikeResponse?) {
        try {
            CoroutineScope(Dispatchers.Main).launch {
                responseLikeDataSuspend(it, holder = this@HomeAtypePrdViewHolder)
            }
        } catch (e: Exception) {
        }
    }

    companion object {
        /**
         * Inflates with the parent's layout params but does not attach the view, because
         * RecyclerView attaches holder views itself.
         */
        fun newInstance(activityContext: Context, parent: ViewGroup, viewType: Int): HomeAtypePrdViewHolder = HomeAtypePrdViewHolder(activityContext, viewType, HomeCornerAtypePrdBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
}
