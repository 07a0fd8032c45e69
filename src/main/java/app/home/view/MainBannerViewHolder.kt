/*
 * Shows the home main banner corner: an auto-scrolling banner pager with a page counter and a
 * title and subtitle tinted from each banner's color. onHomeBindView calls setData, which stores
 * cornerInfo, cornerName, banners and bannerCount for later steps, then shows the view with
 * setView or hides it with setEmptyView. setView fills the adapter, sets the total count,
 * positions the pager, starts or stops auto-scroll, binds the first banner's texts and sends a
 * promotion view event. The page-change listener attached in init is given this holder, and
 * setSelectedMainBanner maps endless pager positions back into the list. Many steps catch and drop
 * exceptions, so a failure leaves the views as they were.
 */
package app.home.view

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.analytics.PromotionTracker
import app.analytics.TabTagging
import app.badge.CornerItem
import app.badge.CornerMainBanner
import app.binding.HomeCornerHeaderBannerBinding
import app.brand.BannerInfo
import app.home.holder.TypedClickListener
import app.home.pagetransform.CardTitleTransformer
import app.home2.NavigationHelper
import app.util2.CommonUtil
import app.util2.DisplayUtils
import com.alvobex.amorepacificmall.app.screen.activity.main.component.MainMenuBuilder
import io.ralvotro.mpm.event.IMQAOnClickListener

class MainBannerViewHolder(
    private val activity: Activity,
    val binding: HomeCornerHeaderBannerBinding,
    viewType: Int
) : CornerTitleViewHolder<CornerItem<*>, ArrayList<*>>(viewType, binding.root) {

    companion object {
        /**
         * The binding is inflated with attachToParent false because the RecyclerView attaches the
         * holder itself. onMoreClick reads onShowMainBannerMore only when it runs, so the caller
         * can assign that callback after newInstance returns.
         */
        fun newInstance(activityContext: Activity, parent: ViewGroup, viewType: Int): MainBannerViewHolder {
            val binding = HomeCornerHeaderBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            val holder = MainBannerViewHolder(activityContext, binding, viewType)
            holder.onMoreClick = { data -> 
                holder.onShowMainBannerMore?.invoke(data)
                TabTagging.sendHomeTabTagging("MAIN_메인배너 더보기", "")
            }
            return holder
        }
    }

    private var cornerInfo: CornerMainBanner? = null
    private var cornerName: String? = null
    var banners: ArrayList<BannerInfo>? = null
    private var bannerCount: Int = 0

    private var bannerAdapter: BannerPagerAdapter? = null
    var onShowMainBannerMore: ((ArrayList<BannerInfo>?) -> Unit)? = null
    var onMoreClick: ((ArrayList<BannerInfo>?) -> Unit)? = null

    val activityContext: Activity
        get() = activity

    init {
        try {
            // A banner tap opens its linkUrl and tags it with a 1-based index, so position 0 with
            // mainText "Sale" is sent as "1_Sale". cornerName is read at tap time, so it is the
            // value from the latest setData.
            bannerAdapter = BannerPagerAdapter(activity, 273).apply {
                onItemClick = { item, position ->
                    NavigationHelper.gotoWebUrl(activity, item?.linkUrl)
                    TabTagging.sendHomeTabTagging("MAIN_메인배너", "${position + 1}_${item?.mainText ?: ""}")
                    PromotionTracker.sendPromotionSelect(cornerName, position + 1, item)
                }
            }

            // The same value 273 is passed here and to the adapter above, so change both together.
            DisplayUtils.setResolutionRectangle(activity, binding.autoViewPager.layoutParams, 273)
            binding.autoViewPager.apply {
                measure(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                clipToPadding = false
                setScrollEnable(true)
                interval = 3000L
                setScrollDurationFactor(1.0)
                setPageTransformer(false, CardTitleTransformer())
                // Clearing first leaves this holder's listener as the only one on the pager.
                clearOnPageChangeListeners()
                addOnPageChangeListener(MainBannerPageChangeListener(this@MainBannerViewHolder))
                adapter = bannerAdapter
            }

             binding.btnBannerMore.setOnClickListener(IMQAOnClickListener.newInstance(TypedClickListener(this, 3), 114))
        } catch (ignored: Exception) {

        }
    }

    // Maps an endless pager position onto the banner list and shows that banner's texts
    fun setSelectedMainBanner(position: Int) {
        // Example: position 7 with 3 banners gives 1. A null or empty list makes the modulo divide
        // by zero, and the catch falls back to 0.
        val pos = try { position % (banners?.size ?: 0) } catch (ignored: Exception) { 0 }

        try {
            bindBanner(bannerAdapter?.getItem(pos), pos)
        } catch (e: Exception) {

        }
    }

    private fun bindBanner(item: BannerInfo?, position: Int) {
        try {
            // The counter is 1-based, so pos 0 shows "1".
            binding.tvPageCnt.text = (position + 1).toString()
            item?.let {
                binding.tvBannerTitle.text = it.mainText ?: ""
                binding.tvBannerMsg.text = it.subText ?: ""
            } ?: run {
                binding.tvBannerTitle.text = ""
                binding.tvBannerMsg.text = ""
            }
        } catch (e: Exception) {

        }

        try {
            // A non-empty textColor that Color.parseColor accepts tints both texts. An empty or
            // missing color, or one it rejects, resets them to white. The color is set on every
            // bind, so one banner's color never carries over to the next.
            item?.getTextColorInfo()?.let {
                if (!TextUtils.isEmpty(it.textColor)) {
                    val color = it.textColor!!
                    try {
                        binding.tvBannerTitle.setTextColor(Color.parseColor(color))
                        binding.tvBannerMsg.setTextColor(Color.parseColor(color))
                    } catch (e: Exception) {
                        resetTextColor()
                    }
                } else {
                    resetTextColor()
                }
            } ?: run {
                resetTextColor()
            }
        } catch (ex: Exception) {
            resetTextColor()
        }
    }

    private fun resetTextColor() {
        try {
            binding.tvBannerTitle.setTextColor(Color.WHITE)
            binding.tvBannerMsg.setTextColor(Color.WHITE)
        } catch (ignored: Exception) {

        }
    }

    /**
     * Auto-scroll runs only while the holder is active and MainMenuBuilder.isNextMainPopup() is
     * true. Any other case stops it.
     */
    override fun onActiveHolder(active: Boolean) {
        var isActive = active
        val nextMainPopup = MainMenuBuilder.isNextMainPopup()
        isActive = isActive && nextMainPopup
        try {
            if (isActive) {
                binding.autoViewPager.startAutoScroll()
            } else {
                binding.autoViewPager.stopAutoScroll()
            }
        } catch (ignored: Exception) {

        }
    }

    /**
     * setData must run before setView, because setView reads bannerCount, banners and cornerName
     * from it.
     */
    override fun onHomeBindView(context: Context?, data: CornerItem<*>?) {
        val banners = setData(data)
        if (!CommonUtil.isEmpty(banners)) {
            setView(banners)
        } else {
            setEmptyView()
        }
    }

    fun setData(data: CornerItem<*>?): ArrayList<BannerInfo>? {
        try {
            // If cornerData is not a CornerMainBanner, the cast throws before any field is
            // assigned. The catch then keeps all four fields from the previous bind, and that
            // earlier list is returned.
            cornerInfo = data?.cornerData as CornerMainBanner?
            cornerName = cornerInfo?.cornerName
            banners = cornerInfo?.banners
            bannerCount = banners?.size ?: 0
        } catch (e: Exception) {

        }
        return banners
    }

    override fun setEmptyView() {
        // The whole corner, header included, is removed from layout rather than left blank.
        binding.root.visibility = View.GONE
    }

    override fun setView(data: ArrayList<*>?) {
        binding.root.visibility = View.VISIBLE
        if (data?.isNotEmpty() == true) {
            try {
                // The adapter is filled before the pager's current item is set, so the positioning
                // sees the new list.
                bannerAdapter?.setListData(data as ArrayList<BannerInfo>?)
                binding.tvPageTotalCnt.text = bannerCount.toString()
                binding.autoViewPager.setInfinityCurrentItem(bannerCount)

                val nextMainPopup = MainMenuBuilder.isNextMainPopup()
                try {
                    if (nextMainPopup) {
                        binding.autoViewPager.startAutoScroll()
                    } else {
                        binding.autoViewPager.stopAutoScroll()
                    }
                } catch (e: Exception) {

                }

                // 0 % size is 0 for any non-zero size, and an empty list falls back to 0, so the
                // first banner is always bound here.
                val pos = try { 0 % (banners?.size ?: 0) } catch (ignored: Exception) { 0 }

                try {
                    bindBanner(bannerAdapter?.getItem(pos), pos)
                } catch (e: Exception) {

                }

                // A view event for the full list is sent on every setView, not only on the first.
                PromotionTracker.sendPromotionView(cornerName, data as? ArrayList<BannerInfo?>?)
            } catch (e: Exception) {

            }
        }
    }
}
