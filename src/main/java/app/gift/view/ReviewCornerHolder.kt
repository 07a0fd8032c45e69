/*
 * Displays a corner of gift reviews in an auto-scrolling view pager with a colored title. The
 * pager setup, its AutoScroller and the ProductListAdapter are created in initView once the item
 * view is attached to a window. onHomeBindView likewise defers binding until attach, so binding
 * finds the adapter already made. Binding runs setData to store the corner data and extract
 * reviews, then sets the title and its background. It then either fills the carousel through
 * setView or shows the empty view. Feed and product clicks each send a tagging event labeled with
 * brand and product name.
 */
package app.gift.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics.TabTagging
import app.badge.CornerItem
import app.binding.GiftCornerReviewBinding
import app.gift2.GiftReview
import app.home.view.CornerTitleViewHolder
import app.model.data.ReviewCornerData
import app.slider.AutoScroller
import app.slider.setCustomViewPager
import app.util2.CommonUtil
import com.alvobex.amorepacificmall.R

/**
 * 리뷰 코너 홀더
 *
 * @property binding 뷰 바인딩
 * @param activityContext 컨텍스트
 * @param viewType 아이템 타입
 */
class ReviewCornerHolder(
    activityContext : Context,
    viewType: Int,
    private val binding : GiftCornerReviewBinding
) : CornerTitleViewHolder<CornerItem<*>, ArrayList<*>>(viewType, binding.root) {

    /** 컨텍스트 */
    private val context = activityContext

    /** 캐루젤 어댑터 */
    private var carouselAdapter : ProductListAdapter? = null

    /** 리뷰 코너 데이터 */
    private var reviewData : ReviewCornerData? = null

    /**
     * A freshly inflated view is not yet attached, so initView normally waits for the first
     * attach. The listener removes itself, so initView runs once per holder.
     */
    init {
        // 화면 초기화
        if (itemView.isAttachedToWindow) {
            initView()
        }
        else {
            itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(view : View) {
                    itemView.removeOnAttachStateChangeListener(this)

                    initView()
                }

                override fun onViewDetachedFromWindow(view : View) {
                }
            })
        }

        // 분리 시 리스너 해제
        itemView.takeIf { it.isAttachedToWindow }?.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(view : View) {
            }

            override fun onViewDetachedFromWindow(view : View) {
                itemView.removeOnAttachStateChangeListener(this)
            }
        })
    }

    /** 화면 초기화 */
    private fun initView() {
        kotlin.runCatching {
            // The scroller is created for the pager and not kept in a field.
            AutoScroller(binding.autoViewPager, 300, 3000)
            carouselAdapter = ProductListAdapter(context).apply {
                // The tagging label joins brand and product name with an underscore and uses empty
                // strings for missing values; for example, brand A with no name gives A_.
                onFeedClick = { _, review ->
                    TabTagging.sendGiftTagging(
                        "선물매장_리뷰코너_상품평",
                        "${review?.brandName ?: ""}_${review?.onlineProdName ?: ""}"
                    )
                }

                onProductClick = { _, review ->
                    TabTagging.sendGiftTagging(
                        "선물매장_리뷰코너_상품",
                        "${review?.brandName ?: ""}_${review?.onlineProdName ?: ""}"
                    )
                }
            }
            binding.autoViewPager.apply {
                adapter = carouselAdapter
                setCustomViewPager(320, 8)
            }
        }
    }

    /**
     * 데이터 설정
     *
     * @param cornerItem 홈 카테고리 공통 정보
     *
     * @return 리뷰 리스트
     */
    private fun setData(cornerItem : CornerItem<*>?) : ArrayList<GiftReview>? {
        var reviews : ArrayList<GiftReview>? = null
        kotlin.runCatching {
            // If the cast throws, reviews stays null and the empty branch runs, while reviewData
            // keeps its value from an earlier bind.
            this.reviewData = cornerItem?.cornerData as ReviewCornerData?
            reviews = this.reviewData?.reviews
        }
        return reviews
    }

    override fun onActiveHolder(isActivity : Boolean) {
    }

    /**
     * 코너 데이터에 따라 타이틀과 뷰를 설정.
     *
     * @param cornerItem 홈 카테고리 공통 정보
     */
    override fun onHomeBindView(context : Context?, cornerItem : CornerItem<*>?) {
        // While detached, each call adds its own one-shot listener. On attach they all run in
        // order, so the data from the last call is what stays shown.
        if (itemView.isAttachedToWindow) {
            val data = setData(cornerItem)
            if (! CommonUtil.isEmpty(data)) {
                setTitle(binding.cornerTitle, reviewData, true)
                // The title background uses the same color whether or not there is data.
                setTitleBackground(binding.cornerTitle.cornerTitleLayout, R.color.gift_corner_review)
                setView(data!!)
            }
            else {
                setTitle(binding.cornerTitle, reviewData, false)
                setTitleBackground(binding.cornerTitle.cornerTitleLayout, R.color.gift_corner_review)
                setEmptyView()
            }
        }
        else {
            // The init listener was registered before this one, so on the first attach initView
            // creates carouselAdapter before this binding fills it.
            itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(view : View) {
                    itemView.removeOnAttachStateChangeListener(this)

                    val data = setData(cornerItem)
                    if (! CommonUtil.isEmpty(data)) {
                        setTitle(binding.cornerTitle, reviewData, true)
                        setTitleBackground(binding.cornerTitle.cornerTitleLayout,
                                           R.color.gift_corner_review)
                        setView(data!!)
                    }
                    else {
                        setTitle(binding.cornerTitle, reviewData, false)
                        setTitleBackground(binding.cornerTitle.cornerTitleLayout,
                                           R.color.gift_corner_review)
                        setEmptyView()
                    }
                }

                override fun onViewDetachedFromWindow(view : View) {
                }
            })
        }
    }

    /**
     * 뷰 설정
     *
     * @param data 리뷰 리스트
     */
    override fun setView(data : ArrayList<*>?) {
        super.setView(data)

        kotlin.runCatching {
            // This uses the same filter as the category corner: any element that is not null or a
            // GiftReview sends null to the adapter. Nothing happens if initView has not created
            // the adapter.
            carouselAdapter?.setData(data?.takeIf { it.all { item -> item == null || item is GiftReview } } as? ArrayList<GiftReview> ?: null)
        }
    }

    companion object {
        /**
         * 리뷰 코너 홀더 생성
         *
         * @param activityContext 컨텍스트
         * @param parent 부모
         * @param viewType 아이템 타입
         *
         * @return 리뷰 코너 홀더
         */
        fun newInstance(activityContext : Context, parent : ViewGroup, viewType: Int) : ReviewCornerHolder {
            // The layout is inflated with the parent's context, while the stored activityContext
            // is what ProductListAdapter receives.
            val binding = GiftCornerReviewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ReviewCornerHolder(activityContext, viewType, binding)
        }
    }
}
