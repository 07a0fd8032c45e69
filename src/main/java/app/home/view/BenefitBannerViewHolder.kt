/*
 * Shows a strip of payment-benefit banners in an auto-scrolling ViewPager2 inside a home list
 * item. Setup and binding both need the item view attached to a window, so each runs at once when
 * attached and otherwise from a one-shot attach listener. Setup creates the adapter, AutoScroller
 * and page callback. Binding stores the corner data, sets the title, feeds the banners to the
 * adapter and jumps to a start page. Visibility changes then start or pause the scroller, and
 * every page selection forces the next scroll.
 */
package app.home.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import app.badge.CornerItem
import app.badge.CornerPaymentBandBanner
import app.binding.HomeCornerBenefitBannerBinding
import app.brand.Banner
import app.slider.AutoScroller
import app.slider.setCustomViewPager
import app.slider.setStartPosition
import app.util2.CommonUtil

class BenefitBannerViewHolder(
    val activityContext: Context, viewType: Int, private val binding: HomeCornerBenefitBannerBinding)
    : CornerTitleViewHolder<CornerItem<*>, ArrayList<*>>(viewType, binding.root) {

    /**
     * Written by setData and passed to the title on each bind.
     */
    private var cornerData: CornerPaymentBandBanner? = null
    private var autoScroller: AutoScroller? = null
    /**
     * Returned by setCustomViewPager in initView and passed to startAutoScroll when the holder
     * becomes visible; stays 0 until initView gets that far.
     */
    private var scrollSpeed = 0
    private var bannerAdapter: BannerAdapter? = null

    companion object {
        fun newInstance(activityContext: Context, parent: ViewGroup, viewType: Int): BenefitBannerViewHolder {
            val binding: HomeCornerBenefitBannerBinding = HomeCornerBenefitBannerBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
            return BenefitBannerViewHolder(activityContext, viewType, binding)
        }
    }

    /**
     * initView runs once: now if already attached, otherwise on the first attach through a
     * listener that removes itself.
     */
    init {
        if (ViewCompat.isAttachedToWindow(itemView)) {
            initView()

        }  else {
            itemView.addOnAttachStateChangeListener(BannerInitOnAttachListener(itemView, this))
        }

        // The detach listener is added only when already attached, and on detach it only removes
        // itself.
        if (ViewCompat.isAttachedToWindow(itemView)) {
            itemView.addOnAttachStateChangeListener(BannerDetachListener(itemView))
        }
    }

    internal class BannerInitOnAttachListener(
        private val itemView: View,
        private val holder: BenefitBannerViewHolder) : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            itemView.removeOnAttachStateChangeListener(this)
            holder.initView()
        }

        override fun onViewDetachedFromWindow(v: View) {
        }
    }

    internal class BannerDetachListener(private val itemView: View) : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
        }
        override fun onViewDetachedFromWindow(v: View) {
            itemView.removeOnAttachStateChangeListener(this)
        }
    }

    /**
     * Called on every page selection; does nothing until initView has created the scroller.
     */
    fun forceNextScroll() {
        autoScroller?.forceNextScroll()
    }

    /**
     * Any exception stops setup midway and leaves later fields null, so the null-safe calls
     * elsewhere do nothing.
     */
    private fun initView() {

        try {
            val autoViewPager = binding.autoViewPager
            autoScroller = AutoScroller(autoViewPager,
                    300L,
                    3000L)

            // Every banner click sends the fixed payment-benefit tag through
            // PaymentBenefitTagLambda.
            bannerAdapter = BannerAdapter(activityContext).apply {
                onBannerClick = PaymentBenefitTagLambda
            }
            autoViewPager.adapter = bannerAdapter

            scrollSpeed = autoViewPager.setCustomViewPager(320, 10)
            // Each page selection comes back to forceNextScroll through this callback.
            autoViewPager.registerOnPageChangeCallback(BenefitBannerPageChangeListener(this))
        } catch (e: Exception) {
        }
    }

    private fun moveToStartPosition() {
        try {
            // With no adapter the count is 0, so nothing moves; a single banner also stays on its
            // page.
            if ((bannerAdapter?.getRealItemCount() ?: 0) > 1) {
                // The start page is the adapter's full item count, not the real banner count.
                val startPosition = bannerAdapter?.getItemCount() ?: 0
                val autoViewPager = binding.autoViewPager
                autoViewPager.setStartPosition(startPosition)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Returns the stored corner data's banners, or null when the item or its data is null or the
     * cast throws; exceptions are swallowed.
     */
    private fun setData(item: CornerItem<*>?): ArrayList<Banner>? {
        var data: ArrayList<Banner>? = null
        try {
            cornerData = item?.cornerData as CornerPaymentBandBanner?
            cornerData?.let { cornerData ->
                data = cornerData.banners
            }
        } catch (e: Exception) {
        }

        return data
    }

    /**
     * Nothing happens before initView has created the scroller.
     */
    override fun onActiveHolder(isVisible: Boolean) {
        autoScroller?.let { autoScroller ->
            if (isVisible) {
                autoScroller.startAutoScroll(scrollSpeed)
            } else {
                autoScroller.pauseAutoScroll()
            }
        }
    }

    /**
     * When the view is not yet in a window, binding waits for the first attach and uses the item
     * passed here.
     */
    override fun onHomeBindView(activityContext: Context?, item: CornerItem<*>?) {
        if (ViewCompat.isAttachedToWindow(itemView)) {
            val data: ArrayList<Banner>? = setData(item)
            if (!CommonUtil.isEmpty(data)) {
                // The flag is true here and false in the empty branch, where cornerData may also
                // be null.
                binding.cornerTitle.setTitle(cornerData, true)
                setView(data!!)
                moveToStartPosition()
            } else {
                binding.cornerTitle.setTitle(cornerData, false)
                setEmptyView()
            }
        } else {
            itemView.addOnAttachStateChangeListener(BannerAttachListener(itemView, this, item))
        }
    }

    /**
     * Runs the same bind steps as onHomeBindView on first attach, removing itself first so it
     * fires only once.
     */
    internal class BannerAttachListener(
        private val itemView: View,
        private val holder: BenefitBannerViewHolder,
        private val item: CornerItem<*>?) : View.OnAttachStateChangeListener {

        override fun onViewAttachedToWindow(v: View) {
            itemView.removeOnAttachStateChangeListener(this)
            val data = holder.setData(item)
            if (!CommonUtil.isEmpty(data)) {
                with(holder) { binding.cornerTitle.setTitle(cornerData, true) }
                holder.setView(data!!)
                holder.moveToStartPosition()
            } else {
                with(holder) { binding.cornerTitle.setTitle(cornerData, false) }
                holder.setEmptyView()
            }
        }
        override fun onViewDetachedFromWindow(v: View) {
        }
    }

    /**
     * A list with any other element type reaches the adapter as null; an empty list passes the
     * check and is handed on.
     */
    override fun setView(list: ArrayList<*>?) {
        super.setView(list)
        try {
            // the list is handed on only when every element is a banner (or null)
            @Suppress("UNCHECKED_CAST")
            bannerAdapter?.setData(list?.takeIf { items -> items.all { it is Banner? } } as ArrayList<Banner>?)
        } catch (e: Exception) {
        }
    }
}
