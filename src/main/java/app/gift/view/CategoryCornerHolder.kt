/*
 * Displays a corner of gift categories as a sideways-scrolling two-row grid with a title. The init
 * block builds the grid and a CategoryAdapter whose clicks are relayed to bannerClick.
 * onHomeBindView runs setData to pull categories from the corner item, then either shows the title
 * and submits the list through setView or hides the corner with setEmptyView. Setup and data steps
 * are wrapped in runCatching, so a failing step is skipped instead of crashing.
 */
package app.gift.view

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.badge.CornerItem
import app.binding.GiftCornerQuickCategoryBinding
import app.gift2.GiftCategory
import app.home.view.CornerTitleViewHolder
import app.model.data.CategoryCornerData
import app.ui.extension.ViewExtensions
import app.util2.CommonUtil
import ui.grid.GridSpacingItemDecoration

/**
 * 카테고리 코너 홀더
 *
 * @property activityContext 액티비티 컨텍스트
 * @property binding 뷰 바인딩
 *
 * @param viewType 아이템 타입
 */
class CategoryCornerHolder(
    val activityContext : Activity,
    val binding : GiftCornerQuickCategoryBinding,
    viewType: Int,
) : CornerTitleViewHolder<CornerItem<*>, ArrayList<*>>(viewType, binding.root) {

    /** 코너 데이터 */
    private var cornerData : CategoryCornerData? = null

    /** 카테고리 데이터 */
    private var categories : ArrayList<GiftCategory>? = null

    /** 카테고리 어댑터 */
    private var adapter : CategoryAdapter? = null

    /** 배너 클릭 콜백 */
    var bannerClick : ((category: GiftCategory?, position: Int) -> Unit)? = null

    init {
        // If any step here throws, the rest is skipped; adapter may then stay null, and setView
        // has nothing to fill.
        kotlin.runCatching {
            val gridSpacing = with(ViewExtensions) { 20.fromDpToPx() }
            val gridHSpacing = with(ViewExtensions) { 4.fromDpToPx() }
            val gridVSpacing = with(ViewExtensions) { 8.fromDpToPx() }

            // With HORIZONTAL orientation, the span count of 2 gives two rows that scroll
            // sideways.
            val gridLayoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL)
            val itemDecoration = GridSpacingItemDecoration(2,
                                                           gridSpacing,
                                                           gridVSpacing,
                                                           gridHSpacing)

            adapter = CategoryAdapter(activityContext).apply {
                // bannerClick is looked up on each click, so it can be assigned after the holder
                // is built.
                onCategoryClick = { category, position ->
                    bannerClick?.invoke(category, position)
                }
            }

            binding.cornerRecyclerView.apply {
                // Without change animations, items the differ reports as changed are rebound
                // without a crossfade.
                runCatching { (itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false }
                addItemDecoration(itemDecoration)
                layoutManager = gridLayoutManager
                setHasFixedSize(true)
                // Qualified because, inside apply, a bare adapter would name the RecyclerView's
                // own property.
                adapter = this@CategoryCornerHolder.adapter
            }
        }
    }

    override fun onActiveHolder(isActivity : Boolean) {
    }

    /**
     * 코너 데이터에 따라 타이틀과 뷰를 설정.
     *
     * @param context 컨텍스트
     * @param cornerItem 홈 카테고리 공통 정보
     */
    override fun onHomeBindView(context : Context?, cornerItem : CornerItem<*>?) {
        // setData must run first because it also stores cornerData, which both setTitle calls
        // read.
        val data = setData(cornerItem)
        if (! CommonUtil.isEmpty(data)) {
            setTitle(binding.cornerTitle, cornerData, true)
            setView(data!!)
        }
        else {
            setTitle(binding.cornerTitle, cornerData, false)
            setEmptyView()
        }
    }

    /**
     * 데이터 설정.
     *
     * @param cornerItem 홈 카테고리 공통 정보
     *
     * @return 카테고리 리스트
     */
    fun setData(cornerItem : CornerItem<*>?) : ArrayList<GiftCategory>? {
        kotlin.runCatching {
            // A null cornerItem gives null here. A cornerData of another type throws; neither
            // field is then reassigned, and the method returns the categories left from an earlier
            // bind.
            this.cornerData = cornerItem?.cornerData as CategoryCornerData?
            categories = this.cornerData?.categories
            val count = (categories?.size ?: 0)
        }

        return categories
    }

    override fun setEmptyView() {
        binding.root.visibility = View.GONE
    }

    /**
     * 뷰 설정
     *
     * @param data 카테고리 리스트
     */
    override fun setView(data : ArrayList<*>?) {
        binding.root.visibility = View.VISIBLE

        kotlin.runCatching {
            // The list is passed on only if every element is null or a GiftCategory. Otherwise
            // null goes to setListData and empties the grid; for example, a list holding one
            // String yields no items.
            adapter?.setListData(data?.takeIf { it.all { item -> item == null || item is GiftCategory } } as? ArrayList<GiftCategory> ?: null)
        }
    }

    companion object {
        /**
         * 카테고리 코너 홀더 생성
         *
         * @param activityContext 액티비티 컨텍스트
         * @param parent 부모
         * @param viewType 아이템 타입
         *
         * @return 카테고리 코너 홀더
         */
        fun newInstance(activityContext : Activity, parent : ViewGroup, viewType: Int) : CategoryCornerHolder {
            // attachToRoot is false because the RecyclerView adds the holder's view itself.
            val binding = GiftCornerQuickCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return CategoryCornerHolder(activityContext = activityContext, binding = binding, viewType = viewType)
        }
    }
}
