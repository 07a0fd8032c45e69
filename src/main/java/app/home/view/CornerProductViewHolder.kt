/*
 * Binds a home corner of products into a horizontal grid with two rows, plus a title, an optional
 * subtitle and an optional view-more button. Grid setup and the like observer wait until the item
 * view is attached to a window, and binding waits for attachment too. Like requests run on the IO
 * dispatcher. Like results are collected from the shared view model on IO and then applied on the
 * main dispatcher. View model access goes through a HomeHostImpl built from the same context.
 */
package app.home.view

import android.content.Context
import android.text.SpannableString
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.badge.CornerBtypeProduct
import app.api.ApiResource
import app.badge.CornerItem
import app.binding.HomeCornerBtypePrdBinding
import app.brand.Product
import app.feed.ClickDispatcher
import app.home2.HomeHost
import app.home2.HomeHostImpl
import app.like.LikeResponse
import app.ui.extension.ViewExtensions
import app.text.SpanUtils
import ui.grid.GridSpacingItemDecoration
import app.util2.AppLog
import app.util2.CommonUtil
import com.alvobex.amorepacificmall.app.screen.home.ValnoRenViewModel
import com.alvobex.amorepacificmall.app.screen.home.HomeTabViewModel
import com.alvobex.amorepacificmall.app.screen.view.custom.CustomGridLayoutManager
import io.ralvotro.mpm.event.IMQAOnClickListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * activityContext feeds the presenter, the grid layout manager and the product adapter; the base
 * class is typed to CornerItem items with an ArrayList payload.
 */
class CornerProductViewHolder(val activityContext: Context, viewType: Int, private val binding: HomeCornerBtypePrdBinding) :
    CornerTitleViewHolder<CornerItem<*>, ArrayList<*>>(viewType, binding.root), HomeHost {
    /**
     * Holds the view models that the HomeHost properties at the end of the class read and write.
     */
    private val presenter: HomeHostImpl = HomeHostImpl(activityContext)
    /**
     * Set by setData from the bound item; when it is null, setView hides the view-more button.
     */
    private var cornerData: CornerBtypeProduct? = null
    private var products: ArrayList<Product>? = null
    /**
     * Created in initView on first attach; it stays null before that or if setup throws, and
     * setView then skips the list update.
     */
    var adapter: HomeProductAdapter? = null
    /**
     * Job of the like-result collector; it stays null until the first initializeObserver call,
     * which limits the attach listener to one registration.
     */
    private var likeJob: Job? = null

    /**
     * Setup runs on the first attach only. The listener removes itself, so a later reattach never
     * builds another adapter; the observer stops on detach and starts again on reattach.
     */
    init {
        // When the view is already attached, setup runs at once instead of waiting for an attach
        // event.
        if (itemView.isAttachedToWindow) {
            AppLog.error("doOnAttach   HomeBtypePrdViewHolder")
            initView()
            initializeObserver()
        } else {
            itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(view: View) {
                    itemView.removeOnAttachStateChangeListener(this)
                    AppLog.error("doOnAttach   HomeBtypePrdViewHolder")
                    initView()
                    initializeObserver()
                }
                override fun onViewDetachedFromWindow(view: View) {}
            })
        }
        // This second listener only logs the first detach, and it is registered only when the view
        // was attached at construction.
        if (!itemView.isAttachedToWindow) {
            AppLog.error("doOnDetach   HomeBtypePrdViewHolder")
        } else {
            itemView.addOnAttachStateChangeListener(object :
                View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(view: View) {}
                override fun onViewDetachedFromWindow(view: View) {
                    itemView.removeOnAttachStateChangeListener(this)
                    AppLog.error("doOnDetach   HomeBtypePrdViewHolder")
                }
            })
        }
    }

    companion object {
        fun newInstance(activityContext: Context, parent: ViewGroup, viewType: Int): CornerProductViewHolder {
            return CornerProductViewHolder(
                activityContext, viewType,
                HomeCornerBtypePrdBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }
    }

    private fun initView() {
        // Any failure here is swallowed and can leave adapter null or partly wired.
        try {
            // Spacings are given in dp and converted to pixels before they reach the decoration.
            val itemSpacing = ViewExtensions.fromDpToPx(20)
            val groupSpacing = ViewExtensions.fromDpToPx(102.0f)
            val decoSpacing = ViewExtensions.fromDpToPx(6)
            val lastSpacing = ViewExtensions.fromDpToPx(30)
            // In a horizontal grid the span count is the number of rows, so products lay out in
            // two rows that scroll sideways.
            val gridLayoutManager = CustomGridLayoutManager(
                activityContext,
                2,
                RecyclerView.HORIZONTAL,
                false
            )
            val gridDecoration = GridSpacingItemDecoration(2, itemSpacing, lastSpacing, decoSpacing)
            // Product taps go to the shared tagging lambda; like taps go to a lambda that holds
            // this holder.
            adapter = HomeProductAdapter(activityContext).apply {
                onItemClick = HomeTabTagLambda
                onLikeClick = CornerProductLikeTagLambda(this@CornerProductViewHolder)
            }
            binding.cornerRecyclerView.let {
                (it.itemAnimator as? SimpleItemAnimator)?.setSupportsChangeAnimations(false)
                it.layoutManager = gridLayoutManager
                it.addItemDecoration(gridDecoration)
                it.setHasFixedSize(true)
                it.adapter = adapter
            }
        } catch (e: Exception) {
        }
    }

    private fun initializeObserver() {
        // Observation runs on the IO dispatcher in a scope of its own, while itemView is attached.
        if (likeJob == null) itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            // On reattach, a collector cancelled by detach starts again; likeJob is non-null by
            // then, so no second listener is added.
            override fun onViewAttachedToWindow(view: View) { if (likeJob?.isActive == false) initializeObserver() }
            override fun onViewDetachedFromWindow(view: View) { likeJob?.cancel() }
        })
        // Each call starts a new collector in its own scope, and only the detach listener cancels
        // it.
        likeJob = CoroutineScope(Dispatchers.IO).launch {
            valnoRenViewModel.likeProductData.collect {
                // Only Success and ErrorState results with non-null data reach responseLikeData;
                // all other states are dropped.
                if (it is ApiResource.Success || it is ApiResource.ErrorState) it.data?.let { data -> responseLikeData(data) }
            }
        }
    }

    /**
     * A null product is ignored; otherwise RequestLikeLambda runs on the IO dispatcher in a scope
     * not tied to this holder.
     */
    fun requestLike(product: Product?) {
        if (product != null) {
            CoroutineScope(Dispatchers.IO).launch { RequestLikeLambda(this@CornerProductViewHolder, product)() }
        }
    }

    fun responseLikeData(response: LikeResponse) {
        try {
            // Results arrive from the IO collector, so handling moves to the main dispatcher;
            // errors thrown while launching are swallowed.
            CoroutineScope(Dispatchers.Main).launch { ResponseLikeLambda(response, this@CornerProductViewHolder)() }
        } catch (e: Exception) {
        }
    }

    /**
     * With a null item both fields become null. If the cast throws, cornerData and products keep
     * their earlier values, and those are returned.
     */
    private fun setData(item: CornerItem<*>?): ArrayList<Product>?  {
        try {
            this.cornerData = item?.cornerData as CornerBtypeProduct?
            this.products = this.cornerData?.onlineProducts
            val size = this.products?.size?:0
        } catch (e: Exception) {
        }
        return products
    }

    /**
     * Null or empty text clears the subtitle and hides it.
     */
    private fun setSubTitle(subTitle: String?) {
        if (!TextUtils.isEmpty(subTitle)) {
            binding.cornerTitleSubText.text = subTitle
            binding.cornerTitleSubText.visibility = View.VISIBLE
        } else {
            binding.cornerTitleSubText.text = ""
            binding.cornerTitleSubText.visibility = View.GONE
        }
    }

    /**
     * The tap is wrapped in an IMQAOnClickListener around a ClickDispatcher that carries this
     * holder and the url.
     */
    fun showViewMore(title: String?, url: String?, visible: Boolean) {
        val cornerMoreLayout = binding.cornerMore.cornerMoreLayout
        if (visible) {
            if (!TextUtils.isEmpty(title)) {
                // Only the title part is coloured: for the title "Sale", the span covers
                // characters 0 to 4 of the combined text.
                binding.cornerMore.cornerMoreTitle.text = SpanUtils.color(
                    SpannableString("${title} 더 보기"), "#457cdb", 0, title?.length ?: 0
                )
            }
            else {
                // With no title, the fixed text is shown alone and uncoloured.
                binding.cornerMore.cornerMoreTitle.text = "더 보기"
            }
            cornerMoreLayout.setOnClickListener(IMQAOnClickListener.newInstance(ClickDispatcher(28, this, url), 180))
            cornerMoreLayout.visibility = View.VISIBLE
        } else {
            cornerMoreLayout.visibility = View.GONE
        }
    }

    /**
     * Changes to the active state are ignored by this holder.
     */
    override fun onActiveHolder(active: Boolean) {
    }

    /**
     * Binds at once if attached; otherwise the same steps run on the next attach. A non-empty list
     * shows the title, a subtitle from cornerData.title and the grid; an empty list hides the
     * subtitle and shows the empty view.
     */
    override fun onHomeBindView(context: Context?, item: CornerItem<*>?) {
        if (itemView.isAttachedToWindow) {
            val products = this.setData(item)
            if (!CommonUtil.isEmpty(products)) {
                setTitle(binding.cornerTitle, this.cornerData, true)
                this.setSubTitle(this.cornerData?.title)
                this.setView(products!!)
            } else {
                setTitle(binding.cornerTitle, this.cornerData, false)
                this.setSubTitle("")
                this.setEmptyView()
            }
        } else {
            // Each bind made before attach registers its own one-shot listener, and all of them
            // run on that attach.
            itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(view: View) {
                    itemView.removeOnAttachStateChangeListener(this)
                    val products = setData(item)
                    if (!CommonUtil.isEmpty(products)) {
                        setTitle(binding.cornerTitle, cornerData, true)
                        setSubTitle(cornerData?.title)
                        setView(products!!)
                    } else {
                        setTitle(binding.cornerTitle, cornerData, false)
                        setSubTitle("")
                        setEmptyView()
                    }
                }
                override fun onViewDetachedFromWindow(view: View) {}
            })
        }
    }

    /**
     * The base class receives the list before the adapter does, and exceptions from the adapter or
     * view-more setup are swallowed.
     */
    override fun setView(list: ArrayList<*>?) {
        super.setView(list)
        try {
            // the list is handed on only if every element is a Product or null
            adapter?.setListData(list?.takeIf { arr ->
                arr.all { it == null || it is Product }
            } as ArrayList<Product?>?)
            // The button shows only when viewMoreButtonYn is exactly "Y"; with no cornerData it is
            // hidden.
            cornerData?.let { data ->
                showViewMore(data.viewMoreButtonName, data.viewMoreButtonUrl, "Y" == data.viewMoreButtonYn)
            } ?: kotlin.run {
                showViewMore(null, null, false)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Both view model properties pass straight through to the presenter, so a collector reads
     * whichever model was set when it was launched.
     */
    override var valnoRenViewModel: ValnoRenViewModel
        get() = presenter.valnoRenViewModel
        set(model) {
            this.presenter.valnoRenViewModel = model
        }

    override var homeTabViewModel: HomeTabViewModel
        get() = presenter.homeTabViewModel
        set(model) {
            this.presenter.homeTabViewModel = model
        }

    /**
     * Comes from the presenter built from activityContext.
     */
    override val activity: FragmentActivity
        get() = presenter.activity
}
