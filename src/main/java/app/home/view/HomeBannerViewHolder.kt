/*
 * Shows a corner of event banners in a paged, auto-scrolling pager inside a home list holder. The
 * pager, adapter and auto scroller are built at construction when the item view is already
 * attached; otherwise a one-shot attach listener builds them. Binding follows the same pattern,
 * running setData and setView only once the view is attached. setData casts the item's payload and
 * stores it in bannerData, which the title reads. onActiveHolder starts or pauses scrolling with
 * the interval returned by setCustomViewPager, so nothing scrolls until initView has run.
 */
package app.home.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.badge.CornerEventBandBanner
import app.badge.CornerItem
import app.binding.HomeCornerEventBannerBinding
import app.brand.Banner
import app.slider.AutoScroller
import app.slider.setCustomViewPager
import app.slider.setStartPosition
import app.util2.CommonUtil

/**
 * activityContext goes to the banner adapter, while the binding supplies both the root passed to
 * the base holder and the pager this class drives.
 */
class HomeBannerViewHolder(private val activityContext: Context, viewType: Int, private val binding: HomeCornerEventBannerBinding) : CornerTitleViewHolder<CornerItem<*>, ArrayList<*>>(viewType, binding.root) {

    init {

        // binding root view 생성이 아직 완료되지 않았을 경우를 대응하기위해 필요
        when (itemView.isAttachedToWindow) {
            true -> {
                initView()
            }
            else -> {
                // The listener removes itself on its first attach, so a detached holder runs
                // initView exactly once, when it first reaches the window.
                itemView.addOnAttachStateChangeListener(
                    BannerInitListener(
                        itemView,
                        this
                    )
                )
            }
        }

        // A detach listener is registered only when the view is already attached; on the next
        // detach it unregisters itself and does nothing more.
        when (itemView.isAttachedToWindow) {
            false -> {
            }
            else -> {
                itemView.addOnAttachStateChangeListener(
                    BannerDetachListener(itemView)
                )
            }
        }
    }

    companion object {
        /**
         * The layout is inflated with attachToRoot false because the list attaches holder views
         * itself.
         */
        fun newInstance(activityContext: Context, parent: ViewGroup, viewType: Int): HomeBannerViewHolder {
            val binding = HomeCornerEventBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return HomeBannerViewHolder(activityContext, viewType, binding)
        }
    }

    private var bannerAdapter: BannerAdapter? = null

    private var bannerData: CornerEventBandBanner? = null
    private var autoScroller : AutoScroller? = null
    /**
     * Stays 0 until initView stores the value returned by setCustomViewPager, and onActiveHolder
     * passes it to the scroller unchanged.
     */
    private var autoScrollInterval = 0

    private fun initView() {
        try {

            // The scroller is created first, so forceNextScroll and onActiveHolder have a target
            // even if a later step throws into the empty catch.
            autoScroller = AutoScroller(binding.autoViewPager, 300L, 3000L)

            bannerAdapter = BannerAdapter(activityContext)

            bannerAdapter?.let {
                it.onBannerClick = EventTaggingLambda
                binding.autoViewPager.adapter = it

                autoScrollInterval = binding.autoViewPager.setCustomViewPager(320, 10)

                binding.autoViewPager.registerOnPageChangeCallback(PageSelectListener(this))
            }
        } catch (e: Exception) {
        }


    }

    // 자동 스크롤러에 다음 스크롤을 강제로 요청
    fun forceNextScroll() {
        // Does nothing while autoScroller is null, that is, before initView has run.
        autoScroller?.forceNextScroll()
    }

    private fun moveToStartPosition() {
        try {
            // Only repositions when the adapter reports more than one real banner, so with 0 or 1
            // banner the pager keeps its position. When it does reposition, the start position is
            // the adapter's itemCount, not the real count.
            if (bannerAdapter?.getRealItemCount() ?: 0 > 1) {

                val currentPosition: Int = bannerAdapter?.itemCount ?: 0

                binding.autoViewPager.setStartPosition(currentPosition)
            }
        } catch (e: Exception) {
        }

    }

    private fun setData(item: CornerItem<*>?): ArrayList<Banner>? {
        return try {
            // If the cast throws, the assignment never happens, so bannerData keeps the value from
            // the previous bind while this method returns null.
            bannerData = item?.cornerData as CornerEventBandBanner?
            bannerData?.banners
        } catch (e: Exception) {
            null
        }
    }

    override fun onActiveHolder(active: Boolean) {
        autoScroller?.let {
            // true starts scrolling with the stored interval and false pauses it. Before initView
            // there is no scroller, so the call is ignored.
            when (active) {
                true -> it.startAutoScroll(autoScrollInterval)
                else -> it.pauseAutoScroll()
            }
        }

    }

    override fun onHomeBindView(context: Context?, item: CornerItem<*>?) {

        // When the view is detached, the item is captured by a BannerAttachListener and the bind
        // is replayed on attach. Each detached bind adds its own listener.
        when (itemView.isAttachedToWindow) {
            true -> {

                val banners: ArrayList<Banner>? = setData(item)
                when (CommonUtil.isEmpty(banners)) {
                    true -> {
                        binding.cornerTitle.setTitle(bannerData, false)
                        setEmptyView()
                    }
                    else -> {
                        binding.cornerTitle.setTitle(bannerData, true)
                        setView(banners)
                        // Runs after setView, so the adapter already holds the new list when its
                        // counts are read.
                        moveToStartPosition()
                    }
                }
            }
            else -> {
                itemView.addOnAttachStateChangeListener(
                    BannerAttachListener(
                        itemView,
                        this,
                        item
                    )
                )
            }
        }
    }


    @Suppress("UNCHECKED_CAST")
    override fun setView(list: ArrayList<*>?) {
        super.setView(list)

        try {
            bannerAdapter?.let {

                // 모든 항목이 Banner 일 때만 어댑터에 전달
                val data: ArrayList<Banner>? = when {
                    list == null -> null
                    // all() is true for an empty list, so an empty list reaches the adapter, and
                    // nulls are allowed through. A list with any other element type sends null
                    // instead. The unchecked cast rests on this check.
                    list.all { null == it || it is Banner } -> list as ArrayList<Banner>
                    else -> null
                }

                it.setData(data)
            }
        } catch (e: Exception) {

        }
    }
    /**
     * Replays the attached branch of onHomeBindView with the captured item, then drops itself so
     * later attaches do not rebind.
     */
    class BannerAttachListener(private val anchor: View, private val holder: HomeBannerViewHolder, private val item: CornerItem<*>?) : View.OnAttachStateChangeListener {
        override fun onViewDetachedFromWindow(view: View) {
        }

        override fun onViewAttachedToWindow(view: View) {
            anchor.removeOnAttachStateChangeListener(this)

            val banners: ArrayList<Banner>? = holder.setData(item)
            when (CommonUtil.isEmpty(banners)) {
                true -> {
                    holder.run { binding.cornerTitle.setTitle(bannerData, false) }
                    holder.setEmptyView()
                }
                else -> {
                    holder.run { binding.cornerTitle.setTitle(bannerData, true) }
                    holder.setView(banners)
                    holder.moveToStartPosition()
                }
            }
        }
    }

    /**
     * Defers initView to the first attach and then unregisters itself.
     */
    class BannerInitListener(private val anchor: View, private val holder: HomeBannerViewHolder) : View.OnAttachStateChangeListener {
        override fun onViewDetachedFromWindow(view: View) {
        }

        override fun onViewAttachedToWindow(view: View) {
            anchor.removeOnAttachStateChangeListener(this)
            holder.initView()
        }
    }

    /**
     * Only unregisters itself on the first detach.
     */
    class BannerDetachListener(private val anchor: View) : View.OnAttachStateChangeListener {
        override fun onViewDetachedFromWindow(view: View) {
            anchor.removeOnAttachStateChangeListener(this)
        }

        override fun onViewAttachedToWindow(view: View) {
        }
    }

}
