/*
 * Shows a titled grid of brand logos in a home-screen corner, with a search button. The init block
 * builds the grid, the spacing decoration, the BrandListAdapter and the bottom padding once the
 * root view is attached. It runs at once if the view is already attached, otherwise on the first
 * attach. onHomeBindView reads the brands from the item's CornerBrandLogo, sets the corner title,
 * and either passes the list through setView to cornerAdapter or shows the empty view. Binding
 * waits for attachment in the same way, so cornerAdapter has to exist before setView can pass any
 * data on.
 */
package app.home.view

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.badge.CornerBrandLogo
import app.badge.CornerItem
import app.binding.HomeCornerBrandLogoBinding
import app.brand.BrandLogo
import app.home.adapter.ProductLayoutFactory
import app.home.holder.TypedClickListener
import app.ui.extension.ViewExtensions
import app.util2.AppLog
import app.util2.CommonUtil
import com.minevel.aideal.ext.dpToPx
import io.ralvotro.mpm.event.IMQAOnClickListener
import app.ui.decor.GridSpacingDecoration

/**
 * view goes unchanged to CornerTitleViewHolder along with the binding root; isSpaceNull only
 * chooses the bottom padding set in init.
 */
class CornerBrandViewHolder(
    private val activityContext: Activity,
    view: Int,
    val binding: HomeCornerBrandLogoBinding,
    private val isSpaceNull: Boolean,
) : CornerTitleViewHolder<CornerItem<*>, ArrayList<*>>(view, binding.root) {
    val activity get() = activityContext
    /**
     * Holds the last CornerBrandLogo read in onHomeBindView; it is passed to setTitle in both the
     * filled and the empty case, so it may be null.
     */
    private var cornerData: CornerBrandLogo? = null
    /**
     * Stays null until init's setup has run, which may be on a later attach, and setView skips the
     * data while it is null. It is declared above init so that its null initializer runs first and
     * does not overwrite the adapter that init assigns.
     */
    private var cornerAdapter: BrandListAdapter? = null

    override fun onActiveHolder(activeScreen: Boolean) {
    }

    companion object {
        fun newInstance(
            activityContext: Activity,
            parent: ViewGroup,
            view: Int,
            isSpaceNull: Boolean,
        ): CornerBrandViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = HomeCornerBrandLogoBinding.inflate(inflater, parent, false)
            return CornerBrandViewHolder(activityContext, view, binding, isSpaceNull)
        }
    }

    override fun onHomeBindView(context: Context?, homeAdapterItem: CornerItem<*>?) {
        if (binding.root.isAttachedToWindow) {
            var arrayListData: ArrayList<BrandLogo>? = null
            try {
                // If the item's data is not a CornerBrandLogo, this cast throws. The exception is
                // swallowed and arrayListData stays null, which leads to the empty view.
                cornerData = homeAdapterItem?.cornerData as CornerBrandLogo?
                cornerData?.brands?.size
                arrayListData = cornerData?.brands
            } catch (e: Exception) {
            }
            // When CommonUtil.isEmpty does not report the list as empty, the title gets true and
            // the grid is filled. Otherwise the title gets false and setEmptyView runs.
            if (!CommonUtil.isEmpty(arrayListData)) {
                binding.cornerTitle.setTitle(cornerData, true)
                setView(arrayListData!!)
            } else {
                binding.cornerTitle.setTitle(cornerData, false)
                setEmptyView()
            }
        } else {
            // While the view is detached, binding waits for the first attach. Each such call
            // registers its own listener, which holds that call's homeAdapterItem and removes
            // itself before binding, so it fires only once.
            binding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(view: View) {
                    binding.root.removeOnAttachStateChangeListener(this)
                    var arrayListData: ArrayList<BrandLogo>? = null
                    try {
                        cornerData = homeAdapterItem?.cornerData as CornerBrandLogo?
                        cornerData?.brands?.size
                        arrayListData = cornerData?.brands
                    } catch (e: Exception) {
                    }
                    if (!CommonUtil.isEmpty(arrayListData)) {
                        binding.cornerTitle.setTitle(cornerData, true)
                        setView(arrayListData!!)
                    } else {
                        binding.cornerTitle.setTitle(cornerData, false)
                        setEmptyView()
                    }
                }

                override fun onViewDetachedFromWindow(view: View) {

                }
            })
        }
    }

    /**
     * Grid setup needs the holder attached; otherwise it waits for the first attach, and the
     * listener removes itself so setup runs once. An exception during setup is swallowed and
     * leaves cornerAdapter null.
     */
    init {
        if (binding.root.isAttachedToWindow) {
            AppLog.error("doOnAttach   HomeBrandLogoViewHolder")
            try {
                // Horizontal padding is 20 dp on each side (40 dp in total), gaps are 10 dp and a
                // column is at most 100 dp wide. GridColumns turns these into columnCount, and
                // both the layout manager and the decoration use it, so the two agree.
                val paddingPx = ViewExtensions.fromDpToPx(20f) * 2
                val spacingPx = ViewExtensions.fromDpToPx(10f)
                val maxSpanWidth = ViewExtensions.fromDpToPx(100f)
                val gridColumns =
                    ProductLayoutFactory.GridColumns(activityContext, maxSpanWidth, spacingPx, paddingPx)
                val rvlayout = ProductLayoutFactory.makeVerticalGrid(
                    activityContext,
                    gridColumns.columnCount,
                )

                val giftItemDecoration = GridSpacingDecoration(gridColumns.columnCount, spacingPx)
                cornerAdapter = BrandListAdapter(activityContext).apply { onItemClick = BrandNameClickAction }
                binding.cornerRecyclerView.apply {
                    setHasFixedSize(true)
                    addItemDecoration(giftItemDecoration)
                    layoutManager = rvlayout
                    adapter = cornerAdapter
                }
                // Left, top and right padding are always reset to 0. Only the bottom changes: 0
                // when isSpaceNull is true and 60 dp otherwise.
                if (isSpaceNull) {
                    binding.root.setPadding(0, 0, 0, 0)
                } else {
                    binding.root.setPadding(0, 0, 0, 60.dpToPx())
                }
                // Search clicks go to a TypedClickListener for this holder with type 1, wrapped by
                // IMQAOnClickListener.newInstance with 125.
                binding.cornerSearch.setOnClickListener(
                    IMQAOnClickListener.newInstance(
                        TypedClickListener(this, 1),
                        125,
                    ),
                )
            } catch (e: Exception) {
            }
        } else {
            // This listener is registered in the constructor, before any listener from
            // onHomeBindView, so on the same attach it is expected to create cornerAdapter before
            // the deferred bind calls setView.
            binding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(view: View) {
                    binding.root.removeOnAttachStateChangeListener(this)
                    AppLog.error("doOnAttach   HomeBrandLogoViewHolder")
                    try {
                        val paddingPx = ViewExtensions.fromDpToPx(20f) * 2
                        val spacingPx = ViewExtensions.fromDpToPx(10f)
                        val maxSpanWidth = ViewExtensions.fromDpToPx(100f)
                        val gridColumns =
                            ProductLayoutFactory.GridColumns(
                                activityContext,
                                maxSpanWidth,
                                spacingPx,
                                paddingPx,
                            )
                        val rvlayout = ProductLayoutFactory.makeVerticalGrid(
                            activityContext,
                            gridColumns.columnCount,
                        )
                        val giftItemDecoration =
                            GridSpacingDecoration(gridColumns.columnCount, spacingPx)
                        cornerAdapter =
                            BrandListAdapter(activityContext).apply { onItemClick = BrandNameClickAction }
                        binding.cornerRecyclerView.apply {
                            setHasFixedSize(true)
                            addItemDecoration(giftItemDecoration)
                            layoutManager = rvlayout
                            adapter = cornerAdapter
                        }
                        if (isSpaceNull) {
                            binding.root.setPadding(0, 0, 0, 0)
                        } else {
                            binding.root.setPadding(0, 0, 0, 60.dpToPx())
                        }
                        // Inside the anonymous listener a plain this would mean the listener, so
                        // the holder is named with this@CornerBrandViewHolder.
                        binding.cornerSearch.setOnClickListener(
                            IMQAOnClickListener.newInstance(
                                TypedClickListener(this@CornerBrandViewHolder, 1),
                                125,
                            ),
                        )
                    } catch (e: Exception) {
                    }
                }

                override fun onViewDetachedFromWindow(view: View) {
                }
            })
        }

        // An unattached holder logs at once. An attached holder logs on its first detach, and that
        // listener then removes itself.
        if (!binding.root.isAttachedToWindow) {
            AppLog.error("doOnDetach   HomeBrandLogoViewHolder")
        } else {
            binding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(view: View) {
                }

                override fun onViewDetachedFromWindow(view: View) {
                    binding.root.removeOnAttachStateChangeListener(this)
                    AppLog.error("doOnDetach   HomeBrandLogoViewHolder")
                }
            })
        }
    }


    override fun setView(arrayListData: ArrayList<*>?) {
        super.setView(arrayListData)
        try {
            // With no adapter, because setup has not run or failed, the data is dropped. A list
            // holding any element that is not a BrandLogo reaches setListData as null; for
            // example, [logo, "x"] gives null.
            if (cornerAdapter != null) {
                // The list is handed on only if every element is a BrandLogo (or null)
                @Suppress("UNCHECKED_CAST")
                cornerAdapter!!.setListData(
                    arrayListData?.takeIf { list -> list.all { it is BrandLogo? } } as ArrayList<BrandLogo>?
                )

            }
        } catch (e: Exception) {
        }
    }
}
