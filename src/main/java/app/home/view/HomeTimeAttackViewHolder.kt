/*
 * A RecyclerView holder that shows a time-attack product corner in an auto-scrolling pager, runs a
 * one-second tick timer and handles wish (like) clicks. Setup runs once, as soon as the item view
 * is attached. It creates the AutoScroller, the adapter, the page callback and an IO-side like
 * collector. onHomeBindView takes the products out of the CornerItem, sets the title, fills the
 * adapter and moves the pager to its start position, waiting for attachment if needed.
 * onActiveHolder then starts or stops auto-scroll and the timer. A like goes out through
 * requestLike on IO, and its answer comes back through responseLikeData on the main dispatcher.
 */
package app.home.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import app.binding.HomeCornerTimeAttackBinding
import app.badge.CornerItem
import app.badge.CornerTimeAttack
import app.like.LikeResponse
import app.brand.TimeAttackOnlineProduct
import app.home2.HomeHost
import app.home2.HomeHostImpl
import app.slider.AutoScroller
import app.slider.setCustomViewPager
import app.slider.setStartPosition
import app.util2.CommonUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Every HomeHost member is forwarded to a HomeHostImpl built from the same activity context.
 */
class HomeTimeAttackViewHolder(
    val activityContext: Context,
    itemType: Int,
    private val binding: HomeCornerTimeAttackBinding
) : CornerTitleViewHolder<CornerItem<*>, ArrayList<*>>(itemType, binding.root), HomeHost by HomeHostImpl(
    activityContext
) {
    companion object {
        /**
         * The binding is inflated with attachToRoot false because RecyclerView attaches the item
         * view itself.
         */
        fun newInstance(
            activityContext: Context,
            parent: ViewGroup,
            itemType: Int
        ): HomeTimeAttackViewHolder {
            return HomeTimeAttackViewHolder(
                activityContext,
                itemType,
                HomeCornerTimeAttackBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }
    }

    /**
     * Holds the value returned by setCustomViewPager in initView and is later handed to
     * startAutoScroll; it stays 0 until initView has run.
     */
    var pagerSetting = 0
    private var autoScroller: AutoScroller? = null
    var bannerAdapter: HomeTimeAttackAdapter? = null
    var cornerData: CornerTimeAttack? = null
    var likeRequestPosition: Int = 0
    /**
     * At most one timer is kept: onActiveHolder cancels and clears the old one before creating the
     * next, so two timers never tick the adapter at once.
     */
    private var countDownTimer: AutoScrollCountDownTimer? = null
    /**
     * Handed to the adapter on every timer tick; this class itself never changes it.
     */
    var tickCount = 0
    var currentPosition = 0

    init {
        // Setup needs an attached view; if it is not attached yet, a listener runs the same two
        // calls on the first attach and removes itself first, so a later re-attach does not repeat
        // them.
        if (ViewCompat.isAttachedToWindow(itemView)) {
            initializeObserver()
            initView()
        } else {
            itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    itemView.removeOnAttachStateChangeListener(this)
                    initializeObserver()
                    initView()
                }

                override fun onViewDetachedFromWindow(v: View) {

                }
            })
        }

        // Registered only when already attached; this listener does nothing except remove itself
        // on the next detach.
        if (ViewCompat.isAttachedToWindow(itemView)) {
            itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(view: View) {}

                override fun onViewDetachedFromWindow(view: View) {
                    itemView.removeOnAttachStateChangeListener(this)
                }

            })
        }
    }


    /**
     * 초기 view 설정
     */
    private fun initView() {
        // If any step throws, the error is dropped and bannerAdapter may stay null, which turns
        // the null-safe calls in onActiveHolder and setView into no-ops.
        try {
            with(binding) {
                autoScroller = AutoScroller(autoViewPager, 300L, 3000L)
                bannerAdapter = HomeTimeAttackAdapter(activityContext).apply {
                    onItemClick = TrendItemTracker

                    // A clicked item that is not a TimeAttackOnlineProduct arrives in requestLike
                    // as null and is ignored there.
                    onLikeClick = { item, position ->
                        requestLike(item as? TimeAttackOnlineProduct, position)
                    }
                }
                autoViewPager.adapter = bannerAdapter

                pagerSetting = autoViewPager.setCustomViewPager(280, 20)
                autoViewPager.registerOnPageChangeCallback(ProductPageChangeListener(this@HomeTimeAttackViewHolder))
            }
        } catch (e: Exception) {
        }
    }

    /**
     * 위시버튼 클릭 이벤트 Observer & Collector 생성
     */
    private fun initializeObserver() {
        // 좋아요 클릭 이벤트 생성
        CoroutineScope(Dispatchers.IO).launch {
            // The collector runs in its own IO scope, not tied to the view, and is started once
            // per holder.
            TimeAttackLikeCollectJob(this@HomeTimeAttackViewHolder).collectLikeProductData()
        }
    }

    /**
     * View Pager Start Position 강제 변경
     */
    private fun moveToStartPosition() {
        try {
            // Repositioning only matters with more than one real item; with 0 or 1 items the pager
            // stays where it is.
            if ((bannerAdapter?.getRealItemCount() ?: 0) > 1) {
                val realSize = bannerAdapter?.itemCount ?: 0
                binding.autoViewPager.setStartPosition(realSize)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * 자동 스크롤 다음 페이지로 강제 이동
     */
    fun forceNextScroll() {
        autoScroller?.forceNextScroll()
    }

    /**
     * 좋아요 클릭 전 처리
     */
    fun requestLike(product: TimeAttackOnlineProduct?, position: Int) {
        if (product != null) {
            // Recorded before the request, so it holds the position of the most recent like request.
            likeRequestPosition = position
            CoroutineScope(Dispatchers.IO).launch {
                requestTimeAttackLike(this@HomeTimeAttackViewHolder, product)
            }
        }
    }

    /**
     * 좋아요 클릭 후 처리
     */
    fun responseLikeData(likeData: LikeResponse?) {
        try {
            // The response is applied on the main dispatcher, so callers may pass it from any
            // thread.
            CoroutineScope(Dispatchers.Main).launch(block = TimeAttackLikeResponseLambda(likeData, this@HomeTimeAttackViewHolder))
        } catch (e: Exception) {
        }
    }

    /**
     * 데이터 셋팅
     */
    private fun setData(item: CornerItem<*>?): ArrayList<TimeAttackOnlineProduct>? {
        try {
            // If cornerData has another type, the cast throws and null is returned, leaving the
            // cornerData field at its previous value.
            cornerData = item?.cornerData as CornerTimeAttack?
            return cornerData?.timeAttackOnlineProducts
        } catch (e: Exception) {
            return null
        }
    }

    override fun onActiveHolder(state: Boolean) {
        // Example: 3 items start auto-scroll plus the timer; exactly 1 item gets only the timer; 0
        // items or no adapter do nothing.
        if ((bannerAdapter?.itemCount ?: 0) > 1) {
            try {
                autoScroller?.let {
                    if (state) {
                        it.startAutoScroll(pagerSetting)
                        // The old timer is cancelled before a new one is made, so repeated
                        // activation does not leave two timers ticking.
                        try { countDownTimer?.run {
                            cancel()
                            countDownTimer = null
                        } } catch(e: Exception) {}
                        // Ticks every 1000 ms, each tick passing tickCount to the adapter.
                        countDownTimer = AutoScrollCountDownTimer(this, System.currentTimeMillis())
                        countDownTimer?.start() // 타임 어택 추가용 Tick 카운팅
                    } else {
                        // Deactivation pauses scrolling and drops the timer, so nothing ticks
                        // while the holder is inactive.
                        it.pauseAutoScroll()
                        countDownTimer?.run {
                            cancel()
                            countDownTimer = null
                        }
                    }
                }
            } catch (e: Exception) {
            }
        } else {
            // A single item has nothing to scroll to, so only the tick timer runs.
            if ((bannerAdapter != null) && (bannerAdapter?.itemCount ?: 0) == 1) {
                if (state) {
                    try { countDownTimer?.run {
                        cancel()
                        countDownTimer = null
                    } } catch (e: Exception) {}
                    try {
                        countDownTimer = AutoScrollCountDownTimer(this, System.currentTimeMillis())
                        countDownTimer?.start() // 타임 어택 추가용 Tick 카운팅
                    } catch (e: Exception) {}
                } else {
                    try { countDownTimer?.run {
                        cancel()
                        countDownTimer = null
                    } } catch (e: Exception) {}
                }
            }
        }
    }

    override fun onHomeBindView(context: Context?, item: CornerItem<*>?) {
        // Binding waits for attachment, matching init, so initView has created the adapter before
        // data is set.
        if (ViewCompat.isAttachedToWindow(itemView)) {
            val list = setData(item)
            // 빈뷰일 경우 처리
            if (!CommonUtil.isEmpty(list)) {
                // The boolean passed to setTitle is true when products exist and false for the
                // empty view.
                binding.cornerTitle.setTitle(cornerData, true)
                setView(list)
                moveToStartPosition()
            } else {
                binding.cornerTitle.setTitle(cornerData, false)
                setEmptyView()
            }
        } else {
            itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(view: View) {
                    // Removed first so this deferred bind runs only once, on the first attach.
                    itemView.removeOnAttachStateChangeListener(this)
                    val list = setData(item)
                    // 빈뷰일 경우 처리
                    if (!CommonUtil.isEmpty(list)) {
                        binding.cornerTitle.setTitle(cornerData, true)
                        setView(list)
                        moveToStartPosition()
                    } else {
                        binding.cornerTitle.setTitle(cornerData, false)
                        setEmptyView()
                    }
                }

                override fun onViewDetachedFromWindow(view: View) {}
            })
        }
    }

    override fun setView(list: ArrayList<*>?) {
        super.setView(list)
        try {
            // Any element that is not a TimeAttackOnlineProduct (nulls pass) makes the adapter
            // receive null; for example, a list holding one product and one Banner yields null.
            bannerAdapter?.setData(if (list == null || list.any { p -> p !is TimeAttackOnlineProduct? }) null else list as ArrayList<TimeAttackOnlineProduct>)
        } catch (e: Exception) {
        }
    }
}
