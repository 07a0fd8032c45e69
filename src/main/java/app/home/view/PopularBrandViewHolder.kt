/*
 * Shows a corner of popular brands in a pager whose own scrolling is switched off, with a progress
 * bar tracking the current brand and like buttons for brands and products. initView and
 * initializeObserver run at construction when the view is attached, or on first attach through
 * BrandInitListener. Binding likewise waits for attach through BrandAttachListener. Like clicks
 * launch requests on IO coroutines. Like results are collected by jobs in observerScope, which
 * ObserverListener cancels on detach and relaunches on reattach, and the response methods apply
 * them on Main. The progress bar uses 100 units per brand: updateProgressBar sets it when data is
 * bound, and setProgressLineView animates it as pages change.
 */
package app.home.view

import android.animation.ObjectAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import app.badge.CornerItem
import app.badge.CornerPopularBrand
import app.binding.CornerPopularBrandBinding
import app.brand.PopularBrand
import app.brand.Product
import app.home.pagetransform.CardTitleTransformer
import app.home2.HomeHost
import app.home2.HomeHostImpl
import app.like.BrandLikeResult
import app.like.LikeResponse
import app.util2.AppLog
import app.util2.CommonUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.job
import kotlinx.coroutines.launch

/**
 * HomeHost calls are delegated to a HomeHostImpl created per holder from activityContext.
 */
class PopularBrandViewHolder(val activityContext: Context, viewType: Int, private val binding: CornerPopularBrandBinding) : CornerTitleViewHolder<CornerItem<*>, ArrayList<*>>(viewType, binding.root), HomeHost by HomeHostImpl(activityContext) {

    // 자동 스크롤 간격 (ms)
    private val interval = 3000L

    // 스크롤 속도 비율
    private val scrollDurationFactor = 1.0

    // The like-result collectors run in this scope while the holder is on the window: a detach
    // cancels them and the next attach collects again (each flow hands over its latest result).
    private val observerScope = CoroutineScope(Dispatchers.IO)

    init {
        // binding root view 생성이 아직 완료되지 않았을 경우를 대응하기위해 필요
        when (itemView.isAttachedToWindow) {
            true -> {
                AppLog.error("doOnAttach   HomePopularBrandViewHolder")
                initView()
                initializeObserver()
                AppLog.error("doOnAttach   HomePopularBrandViewHolder finish")
            }
            else -> {
                itemView.addOnAttachStateChangeListener(
                    BrandInitListener(
                        itemView,
                        this
                    )
                )
            }
        }

        when (itemView.isAttachedToWindow) {
            false -> {
                AppLog.error("doOnDetach   HomePopularBrandViewHolder")
            }
            else -> {
                itemView.addOnAttachStateChangeListener(
                    BrandDetachListener(itemView)
                )
            }
        }

        // Unlike the one-shot listeners above, this one stays registered for the holder's whole
        // life, so every detach and attach reaches it.
        itemView.addOnAttachStateChangeListener(ObserverListener(this))
    }

    companion object {
        fun newInstance(activityContext: Context, parent: ViewGroup, viewType: Int): PopularBrandViewHolder {
            val binding = CornerPopularBrandBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return PopularBrandViewHolder(activityContext, viewType, binding)
        }
    }

    var brandAdapter: BrandProductPagerAdapter? = null
    private var brands: ArrayList<PopularBrand>? = null

    private var brandData: CornerPopularBrand? = null

    // progress bar 현재 위치 (1부터 시작)
    private var progressIndex = 1

    private fun initView() {
        brandAdapter = BrandProductPagerAdapter(activityContext)

        // All four click callbacks are set before the adapter is given to the pager, so no page is
        // shown without them.
        brandAdapter?.let {

            it.onBrandClick = BrandTaggingLambda
            it.onBrandLikeClick = BrandLikeLambda(this)


            it.onProductClick = ProductClickLambda
            it.onProductLikeClick = ProductClickTracker(this)


        }

        binding.cornerViewPager.let {
            it.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            it.setScrollEnable(false) // 스크롤 막기
            it.interval = interval  // 자동 스크롤 시간 3초
            it.scrollDurationFactor = scrollDurationFactor
            it.setPageTransformer(false, CardTitleTransformer())

            // Clearing first leaves FilterBinding as the pager's only page listener, even if
            // initView runs again.
            it.clearOnPageChangeListeners()

            it.addOnPageChangeListener(FilterBinding(this))
            it.adapter = brandAdapter
        }
    }


    /**
     * Each call launches two new jobs and never checks for running ones. ObserverListener checks
     * for active children before calling it again.
     */
    private fun initializeObserver() {

        // Both jobs run on Dispatchers.IO in the holder's observer scope.
        observerScope.launch { BrandLikeObserveCoroutine(this@PopularBrandViewHolder).observe() }

        observerScope.launch { LikeProductCollectJob(this@PopularBrandViewHolder).collectLikeProductData() }
    }


    fun requestBrandLike(brand: PopularBrand?) {
        brand?.let {
            // Uses a fresh scope rather than observerScope, so a detach while the request is
            // running does not cancel it.
            CoroutineScope(Dispatchers.IO).launch { brandLikeRequest(this@PopularBrandViewHolder, brand) }
        }

    }

    fun requestProductLike(product: Product?) {
        product?.let {
            CoroutineScope(Dispatchers.IO).launch { requestPopularBrandLike(this@PopularBrandViewHolder, product) }
        }

    }

    /**
     * 브랜드 좋아요 응답 사용 func
     * @param result BrandLikeResult?
     */
    fun responseBrandLikeData(result: BrandLikeResult?) {
        try {
            // The lambda object is passed directly as the coroutine block, so it runs on Main with
            // that coroutine as its receiver.
            CoroutineScope(Dispatchers.Main).launch(block = PopularBrandLikeResponseLambda(result, this))
        } catch (e: Exception) {
        }

    }

    /**
     * 상품 좋아요 응답 사용 func
     * @param response LikeResponse?
     */
    fun responseProductLikeData(response: LikeResponse?) {
        try {
            // The response lambda is invoked inside the Main coroutine, with that coroutine's
            // scope passed in.
            CoroutineScope(Dispatchers.Main).launch { ProductLikeResponseLambda(response, this@PopularBrandViewHolder)(this) }
        } catch (e: Exception) {
        }

    }

    /**
     * On a failed cast the brands field keeps its last successfully bound list and that list is
     * returned. A bad payload therefore shows the previous brands rather than the empty view.
     */
    private fun setData(item: CornerItem<*>?): ArrayList<PopularBrand>? {
        return try {
            brandData = item?.cornerData as CornerPopularBrand?
            brands = brandData?.brands
            brands
        } catch (e: Exception) {
            brands
        }
    }

    /**
     * Activation changes nothing in this holder.
     */
    override fun onActiveHolder(active: Boolean) {
    }

    override fun onHomeBindView(
        context: Context?,
        item: CornerItem<*>?
    ) {

        when (itemView.isAttachedToWindow) {
            true -> {

                val popularBrands: ArrayList<PopularBrand>? = setData(item)

                when (CommonUtil.isEmpty(popularBrands)) {
                    true -> {
                        binding.cornerTitle.setTitle(brandData, false)
                        setEmptyView()
                    }
                    else -> {
                        binding.cornerTitle.setTitle(brandData, true)
                        setView(popularBrands)
                    }
                }
            }
            else -> {
                itemView.addOnAttachStateChangeListener(
                    BrandAttachListener(
                        itemView,
                        this,
                        item
                    )
                )
            }
        }
    }

    fun updateProgressBar(list: ArrayList<PopularBrand>?) {
        val max = list?.size ?: 0

        binding.progressPager?.let {
            if (max > 1) {
                // With 4 brands, max becomes 400 and progress 100, so the bar shows the first
                // quarter. With 0 or 1 brand the bar is hidden.
                it.max = max * 100
                it.progress = 100
                it.visibility = View.VISIBLE
            } else {
                it.visibility = View.GONE
            }
        }
    }

    /**
     * pager 이동하면 progress bar로 애니메이션 하는 func
     * @param i Int  현재 pager 위치,  i % size => 브랜드 인덱스
     */
    fun setProgressLineView(i: Int) {
        // The pager position is wrapped onto a brand index. With 4 brands and i = 6, realPosition
        // is 2, so the bar animates from progressIndex * 100 to 300 over 1000 ms.
        val realPosition = i % (brands?.size ?: 0)
        binding.progressPager?.let {
            if (it.visibility == View.VISIBLE) {
                ObjectAnimator.ofInt(it, "progress", progressIndex * 100, (realPosition + 1) * 100)?.apply {
                    duration = 1000
                    interpolator = LinearInterpolator()
                    start()
                }
                // Updated only while the bar is visible, so a hidden bar keeps its last index.
                progressIndex = realPosition + 1
            }
        }
    }

    override fun setEmptyView() {
        try {
            // Hides the whole corner, not just its content, then hides the progress bar through
            // the null-list path.
            binding.root.visibility = View.GONE

            updateProgressBar(null)

        } catch (e: Exception) {
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun setView(list: ArrayList<*>?) {
        super.setView(list)

        try {
            brandAdapter?.let {

                // 모든 항목이 PopularBrand 일 때만 어댑터에 전달
                val data: ArrayList<PopularBrand>? = when {
                    list == null -> null
                    list.all { null == it || it is PopularBrand } -> list as ArrayList<PopularBrand>
                    else -> null
                }
                it.setData(data)
            }

            // The same element check runs again for the progress bar. A mixed list gives null to
            // both the adapter and updateProgressBar, which hides the bar.
            val brands: ArrayList<PopularBrand>? = when {
                list == null -> null
                list.all { null == it || it is PopularBrand } -> list as ArrayList<PopularBrand>
                else -> null
            }

            updateProgressBar(brands)
        } catch (e: Exception) {
        }
    }


    /**
     * Replays the attached branch of onHomeBindView with the captured item on the next attach,
     * then unregisters itself.
     */
    class BrandAttachListener(private val anchor: View, private val holder: PopularBrandViewHolder, private val item: CornerItem<*>?) : View.OnAttachStateChangeListener {
        override fun onViewDetachedFromWindow(view: View) {
        }

        override fun onViewAttachedToWindow(view: View) {
            anchor.removeOnAttachStateChangeListener(this)

            val popularBrands: ArrayList<PopularBrand>? = holder.setData(item)

            when (CommonUtil.isEmpty(popularBrands)) {
                true -> {
                    holder.setTitle(holder.binding.cornerTitle, holder.brandData, false)
                    holder.setEmptyView()
                }
                else -> {
                    holder.setTitle(holder.binding.cornerTitle, holder.brandData, true)
                    holder.setView(popularBrands)
                }
            }
        }
    }


    /**
     * Runs the deferred setup on the first attach, so its collectors are already active when
     * ObserverListener sees the same attach and skips.
     */
    class BrandInitListener(private val anchor: View, private val holder: PopularBrandViewHolder) : View.OnAttachStateChangeListener {
        override fun onViewDetachedFromWindow(view: View) {
        }

        override fun onViewAttachedToWindow(view: View) {
            anchor.removeOnAttachStateChangeListener(this)

            AppLog.error("doOnAttach   HomePopularBrandViewHolder")
            holder.initView()
            holder.initializeObserver()
            AppLog.error("doOnAttach   HomePopularBrandViewHolder finish")
        }
    }

    /**
     * Cancels the like-result collectors when the holder leaves the window (scrolled off, recycled,
     * or the screen closed), and starts them again when it comes back. The first attach is left to
     * BrandInitListener, which was added before this listener and so runs first.
     */
    class ObserverListener(private val holder: PopularBrandViewHolder) : View.OnAttachStateChangeListener {
        override fun onViewDetachedFromWindow(view: View) {
            // cancelChildren stops the collectors but leaves the scope's own Job alive, so the
            // scope can launch again on reattach. Cancelling the scope itself would make later
            // launches do nothing.
            holder.observerScope.coroutineContext.cancelChildren()
        }

        override fun onViewAttachedToWindow(view: View) {
            // Cancelled children may still be listed until they finish, so the check looks at
            // isActive rather than emptiness. With no children at all, none() is true.
            if (holder.observerScope.coroutineContext.job.children.none { it.isActive }) {
                holder.initializeObserver()
            }
        }
    }

    /**
     * Only unregisters itself on the first detach, after logging.
     */
    class BrandDetachListener(private val anchor: View) : View.OnAttachStateChangeListener {
        override fun onViewDetachedFromWindow(view: View) {
            anchor.removeOnAttachStateChangeListener(this)
            AppLog.error("doOnDetach   HomePopularBrandViewHolder")
        }

        override fun onViewAttachedToWindow(view: View) {
        }
    }
}
