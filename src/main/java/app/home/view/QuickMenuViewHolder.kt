/*
 * Home corner holder that shows a horizontal quick-menu list. The init block sets up the
 * RecyclerView once with its layout manager, spacing and a QuickMenuAdapter. On each bind,
 * onHomeBindView pulls quickBanners out of the corner item's CornerQuickMenu. It hides the row
 * when that list is empty, and otherwise shows the row and hands the list to the adapter.
 */
package app.home.view

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.badge.CornerItem
import app.badge.CornerQuickMenu
import app.binding.HomeCornerHeaderQuickMenuBinding
import app.brand.QuickBanner
import app.ui.extension.ViewExtensions
import app.util2.CommonUtil
import com.alvobex.amorepacificmall.app.screen.view.custom.CustomLayoutManager
import app.ui.decor.SpaceItemDecoration
import android.content.Context

class QuickMenuViewHolder(
    val activityContext: Activity,
    val binding: HomeCornerHeaderQuickMenuBinding,
    position: Int,
) : CornerTitleViewHolder<CornerItem<*>, ArrayList<*>>(position, binding.root) {


    private var quickBanners: ArrayList<QuickBanner>? = null

    private var adapter: QuickMenuAdapter? = null

    init {

        try {

            // 레이아웃 매니저
            val layoutManager = CustomLayoutManager(activityContext, RecyclerView.HORIZONTAL, false)

            // 좌우, 상하 간격 설정
            val spacingWidth = ViewExtensions.fromDpToPx(15)
            val spacingHeight = ViewExtensions.fromDpToPx(2)

            // 그리드 간격 설정
            val decoration = SpaceItemDecoration(spacingWidth, spacingHeight)

            // 어댑터 생성
            adapter = QuickMenuAdapter(activityContext)

            // 전체 그리드
            binding.cornerRecyclerView.run {

                this.layoutManager = layoutManager
                this.addItemDecoration(decoration)
                // This tells RecyclerView that adapter changes never resize the list itself, so
                // updates can skip a full relayout.
                this.setHasFixedSize(true)

                this.adapter = this@QuickMenuViewHolder.adapter

            }

        } catch (e: Exception) {

        }

    }


    override fun onHomeBindView(context: Context?, binding: CornerItem<*>?) {

        val datas = setData(binding)

        if (CommonUtil.isEmpty(datas)) setEmptyView()
        else setView(datas)

    }


    fun setData(binding: CornerItem<*>?):ArrayList<QuickBanner>? {

        try {

            // A cornerData that is not a CornerQuickMenu throws here, and quickBanners then keeps
            // the value from the previous bind.
            quickBanners = (binding?.cornerData as CornerQuickMenu?)?.quickBanners

            quickBanners?.size


        } catch (e: Exception) {

        }

        return quickBanners

    }


    override fun onActiveHolder(activeStatus: Boolean) {

    }


    override fun setEmptyView() {

        // Hiding the root collapses the whole corner; setView makes it visible again on the next
        // non-empty bind.
        binding.root.visibility = View.GONE


    }

    override fun setView(other: ArrayList<*>?) { // 레이아웃 설정


        // 퀵메뉴 설정
        binding.root.visibility = View.VISIBLE

        try {

            // 어댑터에 데이터 설정
            adapter?.run {

                // Any non-null element that is not a QuickBanner turns the whole list into null,
                // which clears the adapter. Empty lists, null elements and lists of only
                // QuickBanner pass through unchanged.
                val list = if(!other.isNullOrEmpty() && other.any{ it != null && it !is QuickBanner}) null
                else other

                setListData(list as ArrayList<QuickBanner>?)

            }

        } catch (e: Exception) {

        }

    }


    // 팩토리 생성
    companion object {

        /**
         * The item is inflated with attachToParent false, because RecyclerView adds the item view
         * to the parent itself.
         */
        fun newInstance(
            activityContext: Activity,
            parent: ViewGroup,
            position: Int
        ) = QuickMenuViewHolder(activityContext, HomeCornerHeaderQuickMenuBinding.inflate( LayoutInflater.from(parent.context), parent, false), position)

    }


}
