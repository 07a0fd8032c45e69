/*
 * Shows a grid of popular products with a countdown label in its title. Bound data arrives through
 * onHomeBindView and setView, whose list is shuffled into productList; buildDisplayList then picks
 * at most six items for the adapter. The first attach builds the grid and adapter, starts the
 * countdown and launches two observer coroutines. Fetched data returns through responseProductData
 * and like results through responseLikeData, each switching to the main dispatcher before touching
 * views. The countdown is cancelled while the view is detached and restarted on reattach.
 */
package app.home.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnAttach
import androidx.core.view.doOnDetach
import app.analytics.TabTagging
import app.badge.CornerItem
import app.badge.CornerRecommPopularProduct
import app.binding.HomeCornerRecommendPopularBinding
import app.brand.OnlineProduct
import app.home.adapter.ProductLayoutFactory
import app.home2.HomeHost
import app.home2.HomeHostImpl
import app.like.LikeResponse
import app.ui.extension.ViewExtensions
import app.util2.AppLog
import app.util2.CommonUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.math.roundToInt
import ui.grid.GridEdgeDecoration
import app.ui.decor.GridSpacingDecoration

/**
 * 추천 Live 랭킹
 */
class RecommPopularPrdViewHolder(
    val activityContext: Context,
    viewType: Int,
    private val binding: HomeCornerRecommendPopularBinding
) : CornerTitleViewHolder<CornerItem<*>, ArrayList<*>>(viewType, binding.root),
    HomeHost by HomeHostImpl(activityContext) {

    /**
     * Shuffled copy of the latest product list, read by buildDisplayList; setView replaces it, and
     * so does responseProductData when the response carries products.
     */
    private var productList: List<OnlineProduct?>? = null
    private var cornerData: CornerRecommPopularProduct? = null
    /**
     * Taken from lastValidDt of the bound or fetched corner data, or 0 when that value is absent.
     */
    var lastUpdateTime: Long = 0L
    var adapter: ProductLikeAdapter? = null
    /**
     * Created lazily by restartCountdown and then reused; it stays null until the first restart.
     */
    private var countdownTimer: RefreshCountDownTimer? = null

    companion object {
        fun newInstance(
            activityContext: Context,
            parent: ViewGroup,
            viewType: Int
        ): RecommPopularPrdViewHolder {
            // attachToParent is false because the RecyclerView adds the item view itself.
            val binding = HomeCornerRecommendPopularBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return RecommPopularPrdViewHolder(activityContext, viewType, binding)
        }
    }

    init {
        // doOnAttach runs its block once, at once if the view is already attached, so the grid is
        // set up only on the first attach.
        itemView.doOnAttach {
            AppLog.e("doOnAttach   HomeRecommPopularPrdViewHolder")
            initView()
        }
        itemView.doOnDetach { AppLog.e("doOnDetach   HomeRecommPopularPrdViewHolder") }
        // This listener stays registered, so each later attach resumes the countdown and each
        // detach stops it; attaching before initView has created the timer does nothing.
        itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                if (countdownTimer != null) restartCountdown()
            }

            override fun onViewDetachedFromWindow(v: View) {
                countdownTimer?.cancel()
            }
        })
    }

    private fun initView() {
        try {
            val parentHorizontalPadding = ViewExtensions.fromDpToPx(20f) * 2
            val itemWidth = ViewExtensions.fromDpToPx(102f)
            val verticalSpacing = ViewExtensions.fromDpToPx(6f)
            val bottomMargin = ViewExtensions.fromDpToPx(30f)

            // 아이템 너비와 간격으로 그리드 컬럼 수 계산
            val columns = ProductLayoutFactory.GridColumns(activityContext, itemWidth, verticalSpacing, parentHorizontalPadding)
            // From 102dp items, 6dp spacing and 40dp of side padding, GridColumns derives how many
            // columns fit; the same count feeds the layout manager and both decorations.
            val layoutManager = ProductLayoutFactory.makeVerticalGrid(activityContext, columns.columnCount)

            val spacingDecoration = GridSpacingDecoration(columns.columnCount, verticalSpacing)
            val edgeInsetDecoration = GridEdgeDecoration(columns.columnCount, 0, bottomMargin)

            adapter = ProductLikeAdapter(activityContext)
            adapter?.onItemClick = LiveRankItemClickLogger()
            adapter?.onLikeClick = BrandLikeClickLambda(this)

            binding.cornerRecyclerView.apply {
                // With no item animator, replacing the list on refresh is not animated.
                itemAnimator = null
                setHasFixedSize(true)
                addItemDecoration(spacingDecoration)
                addItemDecoration(edgeInsetDecoration)
                this.layoutManager = layoutManager
                adapter = this@RecommPopularPrdViewHolder.adapter
            }

            // The countdown starts before the two observers are launched on the IO dispatcher,
            // each given this holder.
            restartCountdown()
            CoroutineScope(Dispatchers.IO).launch { PopularPrdObserverCoroutine(this@RecommPopularPrdViewHolder).observe() }
            CoroutineScope(Dispatchers.IO).launch { PopularPrdLikeObserverCoroutine(this@RecommPopularPrdViewHolder).observe() }
        } catch (e: Exception) {
        }
    }

    internal fun requestLike(product: OnlineProduct?) {
        if (product != null) {
            // A null product is ignored; otherwise the request runs on the IO dispatcher with this
            // holder passed along.
            CoroutineScope(Dispatchers.IO).launch { ProductLikeRequestCoroutine(this@RecommPopularPrdViewHolder, product).run() }
        }
    }

    internal fun requestProductData(fromButton: Boolean) {
        if (fromButton) {
            // Only refreshes from the title button are tagged; every call still fetches.
            TabTagging.sendHomeTabTagging("MAIN_실시간랭킹_[버튼]업데이트", "")
        }
        CoroutineScope(Dispatchers.IO).launch { this@RecommPopularPrdViewHolder.RequestProductDataCoroutine() }
    }

    internal fun responseLikeData(response: LikeResponse?) {
        try {
            // The like response is handled on the main dispatcher, so that handling can update
            // views.
            CoroutineScope(Dispatchers.Main).launch { response.popularPrdLikeResponse(this@RecommPopularPrdViewHolder) }
        } catch (e: Exception) {
        }
    }

    internal fun responseProductData(data: CornerRecommPopularProduct?) {
        try {
            // When the response has no products, productList keeps its previous contents, while
            // the time and the countdown are still reset.
            data?.onlineProducts?.let { productList = it.shuffled().toMutableList() }
            lastUpdateTime = data?.lastValidDt?.toLong() ?: 0
            restartCountdown()
            CoroutineScope(Dispatchers.Main).launch { adapter?.setListData(buildDisplayList() as List<OnlineProduct>?) }
        } catch (e: Exception) {
        }
    }

    internal fun updateRemainTime(millisUntilFinished: Long) {
        // Rounds to the nearest second: 4600 ms becomes 4.6 and shows 5.
        val seconds = (millisUntilFinished * 0.001f).roundToInt()
        binding.cornerTitle.cornerTitleFunction.text = "${seconds}초 뒤 업데이트"
    }

    // 이 홀더에서는 처리하지 않음
    override fun onActiveHolder(isActive: Boolean) {}

    override fun onHomeBindView(context: Context?, item: CornerItem<*>?) {
        // Binding waits until the view is attached, or runs at once if it already is.
        itemView.doOnAttach {
            val list = setData(item)
            // cornerData here is the value that setData has just assigned.
            if (CommonUtil.isEmpty(list).not()) {
                lastUpdateTime = cornerData?.lastValidDt?.toLong() ?: 0
                setTitle(binding.cornerTitle, cornerData) {
                    requestProductData(true)
                }
                setView(list!!)
            } else {
                setTitle(binding.cornerTitle, cornerData, null)
                setEmptyView()
            }
        }
    }

    override fun setView(list: ArrayList<*>?) {
        super.setView(list)
        // 모든 항목이 OnlineProduct(또는 null)일 때만 사용
        @Suppress("UNCHECKED_CAST")
        val products = list?.takeIf { items -> items.all { it is OnlineProduct? } } as List<OnlineProduct?>?
        productList = products?.shuffled()?.toMutableList()
        // If any element is not an OnlineProduct, productList becomes null and the adapter
        // receives null.
        try {
            adapter?.setListData(buildDisplayList() as List<OnlineProduct>?)
        } catch (e: Exception) {
        }
    }

    private fun setData(item: CornerItem<*>?): ArrayList<OnlineProduct>? {
        var list: ArrayList<OnlineProduct>? = null
        try {
            // A failed cast is swallowed; cornerData then keeps its previous value and null is
            // returned.
            cornerData = item?.cornerData as CornerRecommPopularProduct?
            list = cornerData?.onlineProducts
        } catch (e: Exception) {
        }
        return list
    }

    fun buildDisplayList(): List<OnlineProduct?>? {
        // Up to three items are shown as they are; a null list fails this test, since null is not
        // in the range, and is returned as null below.
        if(productList?.size in 0..3) return productList

        // Indices 0, 2 and 4 of the already shuffled list keep the even slots of the result.
        val firstList = when (productList?.size) {
            4 -> productList?.slice(listOf(0, 2))?.toMutableList()
            else -> productList?.slice(listOf(0, 2, 4))?.toMutableList()
        }

        // Fillers are drawn at random from the remaining indices: 2 of them for sizes 4 and 5, 3
        // for larger lists, so the result never exceeds six items.
        val tempList = when (productList?.size) {
            4 -> productList?.filterIndexed { index, _ -> index!= 0 && index != 2 }?.shuffled()?.take(2)?.toMutableList()
            else -> productList?.filterIndexed { index, _ -> index!= 0 && index != 2 && index !=4 }?.shuffled()
                ?.take(if (productList?.size == 5) 2 else 3)?.toMutableList()
        }

        tempList?.indices?.let { i ->
            for (index in i) {
                // Inserting at 1, 3 and 5 interleaves them: for 7 items the output is p0, t0, p2,
                // t1, p4, t2.
                firstList?.add((index * 2) + 1, tempList[index])
            }
        }

        return firstList
    }

    fun restartCountdown() {
        // The timer is created once and reused. It is cancelled before start so only one countdown
        // runs, and it starts only while the view is attached.
        when (countdownTimer) {
            null -> {
                countdownTimer = RefreshCountDownTimer(this)
            }
            else -> {
                countdownTimer?.cancel()
            }
        }

        if (itemView.isAttachedToWindow) countdownTimer?.start()
    }
}
