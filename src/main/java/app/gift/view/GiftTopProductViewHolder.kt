/*
 * Shows a titled corner of free-product groups in a vertical RecyclerView, with TopProductAdapter
 * supplying the rows. List setup and each bind wait until the item view is attached to a window;
 * when it is detached, a one-shot attach listener does the work and then removes itself. A bind
 * reads the corner's contents into cornerData, then either sets the title with content and passes
 * the groups to setView, or sets it without content and shows the empty state. cornerAdapter stays
 * null until initView runs, and every adapter call is a safe call, so calls made before then are
 * skipped.
 */
package app.gift.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.badge.CornerItem
import app.binding.GiftCornerFreePrdBinding
import app.gift2.GiftFreeProductGroup
import app.home.view.CornerTitleViewHolder
import app.home2.HomeHost
import app.home2.HomeHostImpl
import app.model.data.CornerContentData
import app.ui.decor.LastItemSpacingDecoration
import app.ui.extension.ViewExtensions
import app.util2.CommonUtil

class GiftTopProductViewHolder(
    private val activityContext: Context,
    viewType: Int,
    private val binding: GiftCornerFreePrdBinding
) :
    CornerTitleViewHolder<CornerItem<*>, ArrayList<*>?>(
        viewType,
        binding.root
    ), HomeHost by HomeHostImpl(activityContext) {

    companion object {
        fun newInstance(
            activityContext: Context,
            parent: ViewGroup,
            viewType: Int
        ): GiftTopProductViewHolder {
            return GiftTopProductViewHolder(
                activityContext,
                viewType,
                GiftCornerFreePrdBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
        }
    }


    private var cornerAdapter: TopProductAdapter? = null
    /**
     * Written by setData on each bind and read by setTitle right after, so setData must run first.
     */
    private var cornerData: CornerContentData? = null

    init {
        // When already attached, the list is set up at once; otherwise on the first attach only,
        // because the listener removes itself before calling initView.
        if (itemView.isAttachedToWindow) {
            initView()
        } else {
            itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    itemView.removeOnAttachStateChangeListener(this)
                    initView()
                }

                override fun onViewDetachedFromWindow(v: View) {
                }
            })
        }
        // Listener that only removes itself on the first detach.
        if (itemView.isAttachedToWindow) {
            itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {

                override fun onViewAttachedToWindow(v: View) {
                }

                override fun onViewDetachedFromWindow(v: View) {
                    itemView.removeOnAttachStateChangeListener(this)
                }
            })
        }
    }

    private fun initView() {
        // Exceptions are swallowed; one thrown before the adapter is assigned leaves cornerAdapter
        // null, so later data is dropped.
        try {
            val decoration = LastItemSpacingDecoration(
                0,
                with(ViewExtensions) { 60.fromDpToPx() }
            )
            val mLayoutManager = LinearLayoutManager(activityContext, LinearLayoutManager.VERTICAL, false)
            cornerAdapter = TopProductAdapter(activityContext)
            binding.cornerRecyclerView.run {
                itemAnimator = null
                setHasFixedSize(true)
                // The decoration receives 0 and 60 dp converted to pixels.
                addItemDecoration(decoration)
                layoutManager = mLayoutManager
                adapter = cornerAdapter
            }
        } catch (_: Exception) {
        }
    }

    override fun onActiveHolder(actikve: Boolean) {
    }

    override fun onHomeBindView(
        context: Context?,
        cornerItem: CornerItem<*>?
    ) {

        fun setData(): ArrayList<GiftFreeProductGroup>? {
            var groupData: ArrayList<GiftFreeProductGroup>? = null
            try {
                // A null item or null cornerData gives null; a failed cast throws and is caught,
                // leaving groupData null, so the corner takes the empty branch.
                cornerData = cornerItem?.cornerData as CornerContentData?
                if (cornerData != null) {
                    groupData = cornerData!!.contents
                }
            } catch (_: Exception) {
            }
            return groupData
        }

        if (itemView.isAttachedToWindow) {
            val groupData = setData()
            if (!CommonUtil.isEmpty(groupData)) {
                setTitle(binding.cornerTitle, cornerData, true)
                setView(groupData!!)
            } else {
                setTitle(binding.cornerTitle, cornerData, false)
                setEmptyView()
            }
        } else {
            itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // Removed before the bind runs, so it fires on the next attach only.
                    itemView.removeOnAttachStateChangeListener(this)
                    val groupData = setData()
                    if (!CommonUtil.isEmpty(groupData)) {
                        setTitle(binding.cornerTitle, cornerData, true)
                        setView(groupData!!)
                    } else {
                        setTitle(binding.cornerTitle, cornerData, false)
                        setEmptyView()
                    }
                }

                override fun onViewDetachedFromWindow(v: View) {
                }
            })
        }
    }

    override fun setView(data: ArrayList<*>?) {
        // The base handling runs first, then the list goes to the adapter.
        super.setView(data)
        // A list holding any other element type becomes null, which clears the adapter; an empty
        // or all-null list still passes the check.
        try {
            // Hand the list on only when every element is a product group.
            cornerAdapter?.setListData(
                if (data?.all { (it == null || it is GiftFreeProductGroup) } == true)
                    data as? ArrayList<GiftFreeProductGroup> else null
            )
        } catch (_: Exception) {
        }
    }

}
