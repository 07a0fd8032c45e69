/*
 * Shows one category-ranking tab's products in a vertical grid, at most six per page, and sends
 * tagging events when products are clicked or liked. onCreateView inflates the binding and calls
 * initView. initView builds the grid, decorations and adapter on the main dispatcher and then
 * calls setView to load items. Like clicks start LikeRequestCoroutine on the IO dispatcher, and
 * responseLikeData passes replies to LikeResponseCoroutine on the main dispatcher. The binding is
 * the shared view state, and onDestroyView clears it, so initView does nothing once the view is
 * gone.
 */
package app.home.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.SimpleItemAnimator
import app.analytics.TabTagging
import app.binding.HomeItemCategoryRankBinding
import app.brand.CategoryRankTab
import app.brand.OnlineProduct
import app.home.adapter.ProductLayoutFactory
import app.like.LikeResponse
import app.ui.extension.ViewExtensions
import ui.grid.GridEdgeDecoration
import app.ui.decor.GridSpacingDecoration
import com.alvobex.amorepacificmall.app.GlobalApplication
import com.alvobex.amorepacificmall.app.screen.home.ValnoRenViewModel
import io.ralvotro.mpm.IMQAMpmAgent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * itemWidth is passed to GridColumns as spanCount; with the no-argument constructor it is 0.
 */
class CategoryRankPrdItemFragment(
    val activityContext: Context,
    val rankData: CategoryRankTab?,
    val viewModel: ValnoRenViewModel?,
    val itemWidth: Int
): Fragment() {

    /**
     * Fills the context from GlobalApplication and leaves rankData and viewModel null, so setView
     * returns at once when called with rankData.
     */
    constructor() : this(GlobalApplication.context, null, null, 0)

    /**
     * Set in onCreateView and cleared in onDestroyView; any code that runs while it is null skips
     * its view work.
     */
    private var binding: HomeItemCategoryRankBinding? = null

    /**
     * Replaced with a new adapter on every initView call.
     */
    var productAdapter: CategoryRankProductAdapter? = null

    fun initView(tab: CategoryRankTab?) {
        try {
            // Dispatchers.Main posts this block rather than running it inline, so the grid setup
            // runs after onCreateView has returned the root view.
            CoroutineScope(Dispatchers.Main).launch {
                binding?.let { b ->
                    val horizontalPaddingPx = ViewExtensions.fromDpToPx(20f) * 2
                    val cellSpacingPx = ViewExtensions.fromDpToPx(6f)
                    val mainArrowSpacePx = ViewExtensions.fromDpToPx(30f)

                    val grid = ProductLayoutFactory.GridColumns(
                        context = activityContext,
                        spanCount = itemWidth,
                        spanSpacing = cellSpacingPx,
                        spanPadding = horizontalPaddingPx
                    )

                    // The layout manager and both decorations use the same columnCount, so spacing
                    // lines up with the columns.
                    val layoutManager =
                        ProductLayoutFactory.makeVerticalGrid(activityContext, grid.columnCount)

                    val innerItemDecoration =
                        GridSpacingDecoration(grid.columnCount, cellSpacingPx)

                    // Gets 0 and the 30dp value as its edge arguments.
                    val endEdgeDecoration = GridEdgeDecoration(
                        grid.columnCount,
                        0,
                        mainArrowSpacePx
                    )

                    productAdapter = CategoryRankProductAdapter(activityContext).apply {
                        setOnProductClick { p ->
                            val prdName = p?.onlineProdName ?: ""
                            TabTagging.sendHomeTabTagging("MAIN_\uce74\ud14c\uace0\ub9ac\ub7ad\ud0b9_\uc0c1\ud488", prdName)
                        }
                        // The like request goes out first, and the tag is chosen from isLike at
                        // click time; a null isLike takes the second branch.
                        setOnLikeClick { p ->
                            requestLike(p)

                            if (p != null) {
                                // For example, a null brandName with onlineProdName "X" gives
                                // "_X".
                                val prdName = "${p.brandName ?: ""}_${p.onlineProdName ?: ""}"
                                if (p.isLike == true) {
                                    TabTagging.sendHomeTabTagging(
                                        "MAIN_\uce74\ud14c\uace0\ub9ac\ub7ad\ud0b9_\uc0c1\ud488_\uc88b\uc544\uc694\ud574\uc81c",
                                        prdName
                                    )
                                } else {
                                    TabTagging.sendHomeTabTagging(
                                        "MAIN_\uce74\ud14c\uace0\ub9ac\ub7ad\ud0b9_\uc0c1\ud488_\uc88b\uc544\uc694",
                                        prdName
                                    )
                                }
                            }
                        }
                    }

                    b.productRecyclerView.apply {
                        (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
                        addItemDecoration(innerItemDecoration)
                        addItemDecoration(endEdgeDecoration)
                        this.layoutManager = layoutManager
                        adapter = productAdapter
                    }

                    // Runs last, so the adapter is already attached when items arrive.
                    setView(tab)
                }
            }
        } catch (e: Exception) {}
    }

    private fun requestLike(product: OnlineProduct?) {
        if (product != null) {
            // A null product sends no request; the fragment is passed along with the product.
            CoroutineScope(Dispatchers.IO).launch {
                LikeRequestCoroutine(this@CategoryRankPrdItemFragment, product).execute()
            }
        }
    }

    fun responseLikeData(data: LikeResponse?) {
        try {
            // The response is handled on the main dispatcher, so it may touch views.
            CoroutineScope(Dispatchers.Main).launch {
                LikeResponseCoroutine(data, this@CategoryRankPrdItemFragment).execute()
            }
        } catch (e: Exception) {}
    }

    companion object {
        @JvmStatic
        fun newInstance(itemWidth: Int, context: Context, rankData: CategoryRankTab?, valnoRenViewModel: ValnoRenViewModel) =
            CategoryRankPrdItemFragment(context, rankData, valnoRenViewModel, ViewExtensions.fromDpToPx(102f))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        IMQAMpmAgent.getInstance()
            .setActivityContext(context)
            .startFragmentRender(CategoryRankPrdItemFragment::class.java.name.replace(".", "/"), "onCreateView")
        binding = HomeItemCategoryRankBinding.inflate(inflater, container, false)

        initView(rankData)
        // Starts a new observer on the IO dispatcher for each view creation.
        CoroutineScope(Dispatchers.IO).launch {
            LikeProductObserverCoroutine(this@CategoryRankPrdItemFragment).run()
        }

        val v = binding!!.root
        // The end marker is recorded after initView has only posted its setup, so the grid setup
        // time falls outside this span.
        IMQAMpmAgent.getInstance()
            .setActivityContext(context)
            .endFragmentRender(CategoryRankPrdItemFragment::class.java.name.replace(".", "/"), "onCreateView")
        return v
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so pending initView blocks skip their work.
        binding = null
    }

    override fun onResume() {
        // Start and end render markers wrap super.onResume, as they do in onStart and onCreate.
        IMQAMpmAgent.getInstance()
            .setActivityContext(context)
            .startFragmentRender(CategoryRankPrdItemFragment::class.java.name.replace(".", "/"), "onResume")
        super.onResume()
        IMQAMpmAgent.getInstance()
            .setActivityContext(context)
            .endFragmentRender(CategoryRankPrdItemFragment::class.java.name.replace(".", "/"), "onResume")
    }

    override fun onStart() {
        IMQAMpmAgent.getInstance()
            .setActivityContext(context)
            .startFragmentRender(CategoryRankPrdItemFragment::class.java.name.replace(".", "/"), "onStart")
        super.onStart()
        IMQAMpmAgent.getInstance()
            .setActivityContext(context)
            .endFragmentRender(CategoryRankPrdItemFragment::class.java.name.replace(".", "/"), "onStart")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        IMQAMpmAgent.getInstance()
            .setActivityContext(context)
            .startFragmentRender(CategoryRankPrdItemFragment::class.java.name.replace(".", "/"), "onCreate")
        super.onCreate(savedInstanceState)
        IMQAMpmAgent.getInstance()
            .setActivityContext(context)
            .endFragmentRender(CategoryRankPrdItemFragment::class.java.name.replace(".", "/"), "onCreate")
    }

    fun setView(rankData: CategoryRankTab?) {
        try {
            val items = rankData?.list
            // Null or empty lists leave the adapter unchanged.
            if (items.isNullOrEmpty()) return

            // Lists of six or fewer are shown whole, whatever tabPage is.
            if (items.size <= 6) {
                productAdapter?.setListData(items)
            } else {
                // 안전한 슬라이싱
                val tabPage  = rankData?.tabPage!!
                // Page n starts at item n*6; with 14 items and tabPage 2, start is 12 and end is
                // 14, giving two items. A negative page is raised to 0.
                val start = (tabPage * 6).coerceAtLeast(0)
                val end = (start + 6).coerceAtMost(items.size)
                productAdapter?.setListData(ArrayList(items.subList(start, end)))
            }
        } catch (e: Exception) {}
    }

}
