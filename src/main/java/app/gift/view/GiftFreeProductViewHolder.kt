/*
 * Shows one gift-corner group as a titled product grid with an optional "more" button, and keeps
 * the like state of each grid item in step with like responses. Setup waits until the item view is
 * attached: initView builds the grid and its adapter, and initializeObserver starts collecting
 * like results. bindGroupView stores the group and then either fills the grid through setView or
 * hides the whole row. A like click sends a toggle request through valnoRenViewModel, and the
 * result that comes back through the collected flow is applied to the adapter on the main thread.
 * Collection is cancelled when the view is detached and restarted when it is attached again.
 */
package app.gift.view

import app.text.SpanUtils
import android.content.Context
import android.text.SpannableString
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.analytics.TabTagging
import app.api.ApiResource
import app.binding.GiftCornerFreePrdSubBinding
import app.brand.Product
import app.gift2.GiftFreeProductGroup
import app.home.adapter.ProductLayoutFactory
import app.home2.HomeHost
import app.home2.HomeHostImpl
import app.like.LikeResponse
import com.alvobex.amorepacificmall.app.listener.GroupMoreClickListener
import app.ui.extension.ViewExtensions
import ui.grid.GridEdgeDecoration
import app.ui.decor.GridSpacingDecoration
import app.util2.CommonUtil
import io.ralvotro.mpm.event.IMQAOnClickListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * HomeHost members are delegated to a HomeHostImpl built from the same activity context.
 */
class GiftFreeProductViewHolder(
    activityContext: Context,
    groupType: Int,
    private val binding: GiftCornerFreePrdSubBinding
) : RecyclerView.ViewHolder(binding.root), HomeHost by HomeHostImpl(activityContext) {

    val context = activityContext

    /**
     * Stays null until initView runs on the first attach, so setView and like responses that
     * arrive earlier have no effect on the grid.
     */
    var adapter: GiftProductAdapter? = null
    /**
     * Set by setData and read by setView to configure the more button.
     */
    private var groupData: GiftFreeProductGroup? = null
    /**
     * The coroutine that collects like results; it is cancelled on every detach.
     */
    private var likeJob: Job? = null

    companion object {
        fun newInstance(activityContext: Context, parent: ViewGroup, groupType: Int): GiftFreeProductViewHolder {
            val binding = GiftCornerFreePrdSubBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return GiftFreeProductViewHolder(activityContext, groupType, binding)
        }
    }

    /**
     * The first listener runs the one-time setup on the first attach and then removes itself. If
     * the view is already attached, setup runs at once instead.
     */
    init {
        if (itemView.isAttachedToWindow) {
            initView()
            initializeObserver()
        } else {
            itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    itemView.removeOnAttachStateChangeListener(this)
                    initView()
                    initializeObserver()
                }

                override fun onViewDetachedFromWindow(v: View) {
                }
            })
        }

        if (itemView.isAttachedToWindow) {
            itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {

                }

                override fun onViewDetachedFromWindow(v: View) {
                    itemView.removeOnAttachStateChangeListener(this)
                }
            })
        }

        // This listener stays registered for the holder's lifetime and stops or restarts like
        // collection as the view leaves and returns.
        itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // On the first attach likeJob is either null or still active, so this does not
                // start a second collector.
                if (likeJob?.isCancelled == true) initializeObserver()
            }

            override fun onViewDetachedFromWindow(v: View) {
                likeJob?.cancel()
            }
        })
    }

    private fun initView () {
        try {
            // The margin is 20dp counted for both sides, 40dp in total. Together with the 102dp
            // item width and the 6dp spacing it is passed to GridColumns to get the column count.
            val parentHorizontalMargin = with(ViewExtensions) { 20f.fromDpToPx() } * 2
            val itemWidth = with(ViewExtensions) { 102f.fromDpToPx() }
            val columnSpacing = with(ViewExtensions) { 6f.fromDpToPx() }

            val columns = ProductLayoutFactory.GridColumns(context, itemWidth, columnSpacing, parentHorizontalMargin)

            val layoutManager =
                ProductLayoutFactory.makeVerticalGrid(context, columns.columnCount)

            val topPadding = with(ViewExtensions) { 30f.fromDpToPx() }
            val spacingDecoration = GridSpacingDecoration(columns.columnCount, columnSpacing)
            val edgeDecoration = GridEdgeDecoration(columns.columnCount, 0, topPadding)

            // The position is ignored; a product click only sends tagging.
            val itemClickListener = {
                position : Int, product: Product? ->
                sendProductTagging(product)
            }

            // A like click sends the toggle request first and then the like tagging.
            val likeClickListener = {
                product : Product? ->
                requestLike(product)
                sendLikeTagging(product)
            }

            val newAdapter = GiftProductAdapter(context).apply {
                onItemClick = itemClickListener
                onLikeClick = likeClickListener
            }

            adapter = newAdapter
            binding.freePrdRecyclerView.apply {
                // With no item animator, the rebinds that like updates trigger happen without a
                // change animation.
                itemAnimator = null
                setHasFixedSize(true)
                addItemDecoration(spacingDecoration)
                addItemDecoration(edgeDecoration)
                this.layoutManager = layoutManager
                adapter = newAdapter
            }
        } catch (e: Exception) {
        }
    }

    private fun initializeObserver() {
        // Cancelling the previous job first keeps exactly one collector running.
        likeJob?.cancel()
        likeJob = CoroutineScope(Dispatchers.IO).launch {
            valnoRenViewModel.likeProductData.collect {
                // Loading is ignored. Both Success and ErrorState pass their data on, and
                // responseLikeData applies it only when the result is true.
                when (it) {
                    is ApiResource.Loading -> {
                    }
                    is ApiResource.Success -> {
                        responseLikeData(it.data)
                    }
                    is ApiResource.ErrorState -> {
                        responseLikeData(it.data)
                    }
                    else -> {}
                }
            }
        }
    }

    private fun requestLike(product: Product?) {
        if (product == null) return
        // Requests the opposite of the current state. A null isLike counts as not liked, so it
        // asks for a like; isLike true asks for an unlike.
        product.let { CoroutineScope(Dispatchers.IO).launch { valnoRenViewModel.requestProductLike(context, product.onlineProdSn, product.isLike != true) } }
    }

    private fun responseLikeData(data : LikeResponse?) {
        try {
            // Switches from the IO collector to Main before touching the adapter.
            CoroutineScope(Dispatchers.Main).launch {
                // Null data or a false result leaves the grid unchanged.
                if (data != null && data.result) {
                    adapter?.changeLikeStatus(data.onlineProdSn, data.isLike)
                }
            }
        } catch (e: Exception) {
        }
    }

    // Like clicks send no tagging
    private fun sendLikeTagging(prd: Product?) {
    }

    private fun sendProductTagging(prd: Product?) {
        // A null product sends nothing.
        if (prd == null) {
            return
        }
        // The label is brand and product name joined by an underscore, with null parts left empty,
        // so two null names give "_".
        TabTagging.sendGiftTagging("선물매장_자유코너_상품", "${prd.brandName ?: ""}_${prd.onlineProdName ?: ""}")
    }

    /**
     * Keeps the group for setView and returns its product list, which is null when the group is
     * null.
     */
    private fun setData(groupData : GiftFreeProductGroup?) :  ArrayList<Product>? {
        try {
            this.groupData = groupData
            return groupData?.onlineProducts
        } catch (e : Exception) {
            return null
        }
    }

    private fun setGroupTitle(title: String?) {
        // TextUtils.isEmpty treats both null and "" as empty, and an empty title hides the title
        // view.
        if (!TextUtils.isEmpty(title)) {
            binding.freePrdTitle.text = title
            binding.freePrdTitle.visibility = View.VISIBLE
        } else {
            binding.freePrdTitle.text = ""
            binding.freePrdTitle.visibility = View.GONE
        }
    }

    fun setGroupMore(buttonName: String?, buttonUrl: String?, isVisibleYn: Boolean) {
        binding.groupMore.apply {
            if (isVisibleYn) {
                // With no name the label is only the fixed text. Otherwise the name comes before
                // it and only the name is colored; for "Gift", characters 0 to 4 are colored.
                if (TextUtils.isEmpty(buttonName)) {
                    groupMoreTitle.text = "더 보기"
                } else {
                    val mSpan = SpannableString("$buttonName 더 보기")
                    groupMoreTitle.text = SpanUtils.color(
                        mSpan,
                        "#457cdb",
                        0,
                        buttonName?.length ?: 0
                    )
                }
                groupMoreLayout.setOnClickListener(
                    IMQAOnClickListener.newInstance(
                        GroupMoreClickListener(
                            this@GiftFreeProductViewHolder,
                            3,
                            buttonUrl,
                            buttonName
                        ),
                        157
                    )
                )
                groupMoreLayout.visibility = View.VISIBLE
            } else {
                groupMoreLayout.visibility = View.GONE
            }
        }
    }

    /**
     * When the view is detached, binding waits for the first attach. Each call made while detached
     * adds its own listener, and they run on attach in the order they were added, so the group
     * from the last call is the one left on screen.
     */
    fun bindGroupView(item : GiftFreeProductGroup) {
        if (itemView.isAttachedToWindow) {
            val favList = setData(item)
            // A null or empty product list hides the whole row instead of showing an empty grid.
            if (!CommonUtil.isEmpty(favList)) {
                setGroupTitle(item.title)
                setView(favList!!)
            } else {
                setGroupTitle("")
                setEmptyView()
            }
        } else {
            itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    itemView.removeOnAttachStateChangeListener(this)
                    val favList = setData(item)
                    if (!CommonUtil.isEmpty(favList)) {
                        setGroupTitle(item.title)
                        setView(favList!!)
                    } else {
                        setGroupTitle("")
                        setEmptyView()
                    }
                }

                override fun onViewDetachedFromWindow(v: View) {
                }
            })
        }
    }

    /**
     * Hides the entire root. setView makes it visible again when a non-empty group is bound.
     */
    fun setEmptyView() {
        binding.root.visibility = View.GONE
    }

    fun setView(favList : ArrayList<Product>?) {
        // The root has to be made visible again because an earlier empty group may have hidden it.
        binding.root.visibility = View.VISIBLE
        try {
            adapter?.apply {
                // The list is only passed on when every entry is a product
                this.setListData(favList?.takeIf { list -> list.all { it is Product? } })
            }

            if (groupData != null) {
                // Only an exact "Y" shows the more button; any other value, or null, hides it.
                val isVisibleYn = groupData!!.viewMoreButtonYn == "Y"
                setGroupMore(
                    groupData!!.viewMoreButtonName,
                    groupData!!.viewMoreButtonUrl,
                    isVisibleYn
                )
            } else {
                setGroupMore(null, null, false)
            }

        } catch (e : Exception) {
        }

    }
}
