/*
 * Shows the liked brands as a corner of the home list, using an inner vertical RecyclerView backed
 * by BrandLikeAdapter. The inner list is built once, when the holder's view first reaches a
 * window, and BrandLikeObserverCoroutine.observe is then started on Dispatchers.IO. Binding reads
 * CornerMyLikeBrand data into cornerData and brands, then setView passes the list to the adapter,
 * so the adapter must exist before any data shows. requestBrandLike sends a request on IO, and
 * responseBrandLikeData hands a BrandLikeResult to a coroutine on Main.
 */
package app.home.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import app.badge.CornerItem
import app.badge.CornerMyLikeBrand
import app.binding.HomeCornerMylikeBrandBinding
import app.brand.LikeBrand
import app.home2.HomeHost
import app.home2.HomeHostImpl
import app.like.BrandLikeResult
import app.ui.extension.ViewExtensions
import app.util2.AppLog
import app.util2.CommonUtil
import com.alvobex.amorepacificmall.app.screen.home.ValnoRenViewModel
import com.alvobex.amorepacificmall.app.screen.home.HomeTabViewModel
import com.alvobex.amorepacificmall.app.screen.view.custom.CustomLayoutManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui.decor.SpaceItemDecoration

/**
 * HomeHost members are not implemented here but forwarded to a HomeHostImpl made from the same
 * activity context.
 */
class HomeMyLikeBrandViewHolder(
    activityContext: Context,
    viewType: Int,
    val binding: HomeCornerMylikeBrandBinding
) : CornerTitleViewHolder<CornerItem<*>, ArrayList<*>>(viewType, binding.root), HomeHost{

    val context = activityContext

    private val delegate = HomeHostImpl(activityContext)

    private var cornerData: CornerMyLikeBrand? = null

    private var brands: ArrayList<LikeBrand>? = null

    /**
     * Stays null until the attach-time setup assigns it; while it is null, setView passes nothing
     * to an adapter.
     */
    var brandAdapter: BrandLikeAdapter? = null

    /**
     * Active state changes are ignored by this corner.
     */
    override fun onActiveHolder(isActive: Boolean) {
    }

    override var homeTabViewModel: HomeTabViewModel
        get() = delegate.homeTabViewModel
        set(value) {
            delegate.homeTabViewModel = value
        }

    override val activity: FragmentActivity
        get() = delegate.activity

    override var valnoRenViewModel: ValnoRenViewModel
        get() = delegate.valnoRenViewModel
        set(value) {
            delegate.valnoRenViewModel = value
        }

    companion object {
        /**
         * Inflates without attaching to the parent, since the RecyclerView adds the holder's view
         * itself; activityContext, not parent.context, becomes the holder's context.
         */
        fun newInstance(activityContext: Context, parent: ViewGroup, viewType: Int): HomeMyLikeBrandViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = HomeCornerMylikeBrandBinding.inflate(inflater, parent, false)
            return HomeMyLikeBrandViewHolder(activityContext, viewType,binding)
        }
    }

    /**
     * Setup must wait for attachment: if the view is already in a window it runs now, otherwise a
     * one-shot attach listener runs the same steps.
     */
    init {
        if (itemView.isAttachedToWindow()) {
            AppLog.e("doOnAttach   HomeMyLikeBrandViewHolder")

            try {
                // ✅ 여기서 초기화 (1회)
                val px104 = ViewExtensions.fromDpToPx(60)
                val lmgr: RecyclerView.LayoutManager =
                    CustomLayoutManager(context, RecyclerView.VERTICAL, false)

                val dividerItemDecoration =
                    SpaceItemDecoration(0, px104)
                brandAdapter = BrandLikeAdapter(context)

                brandAdapter?.onBrandLikeClick = BrandLikeRequester(this)
                // ---- 값 대입 ----

                binding.cornerRecyclerView.itemAnimator?.let {

                     // Turning off change animations stops the cross-fade RecyclerView plays when
                     // a single item is rebound with notifyItemChanged.
                     if (it is DefaultItemAnimator){
                         it.supportsChangeAnimations = false
                     }
                }

                binding.cornerRecyclerView.addItemDecoration(dividerItemDecoration)
                binding.cornerRecyclerView.layoutManager = lmgr
                binding.cornerRecyclerView.setHasFixedSize(true)

                binding.cornerRecyclerView.adapter = brandAdapter
            }catch (error: Exception) {

            }


            // The observer is launched whether or not the try block above succeeded.
            CoroutineScope(Dispatchers.IO).launch {
                BrandLikeObserverCoroutine(this@HomeMyLikeBrandViewHolder).observe()
            }

        } else {
            itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // Removing the listener first limits the setup to the first attach, so a later
                    // re-attach does not build a second adapter or observer.
                    itemView.removeOnAttachStateChangeListener(this)
                    AppLog.e("doOnAttach   HomeMyLikeBrandViewHolder")

                    try {
                        // ✅ 여기서 초기화 (1회)
                        val px104 = ViewExtensions.fromDpToPx(60)
                        val lmgr: RecyclerView.LayoutManager =
                            CustomLayoutManager(context, RecyclerView.VERTICAL, false)

                        val dividerItemDecoration =
                            SpaceItemDecoration(0, px104)
                        brandAdapter = BrandLikeAdapter(context)

                        brandAdapter?.onBrandLikeClick = BrandLikeRequester(this@HomeMyLikeBrandViewHolder)

                        // ---- 값 대입 ----

                        binding.cornerRecyclerView.itemAnimator?.let {

                            if (it is DefaultItemAnimator){
                                it.supportsChangeAnimations = false
                            }
                        }

                        binding.cornerRecyclerView.addItemDecoration(dividerItemDecoration)
                        binding.cornerRecyclerView.layoutManager = lmgr
                        binding.cornerRecyclerView.setHasFixedSize(true)

                        binding.cornerRecyclerView.adapter = brandAdapter
                    }catch (error: Exception) {

                    }


                    CoroutineScope(Dispatchers.IO).launch {
                        BrandLikeObserverCoroutine(this@HomeMyLikeBrandViewHolder).observe()
                    }
                }

                override fun onViewDetachedFromWindow(v: View) {
                }
            })
        }


        // Logs at once if the view is already detached; otherwise a one-shot listener logs at the
        // first detach.
        if (!itemView.isAttachedToWindow()) {
            AppLog.e("doOnDetach   HomeMyLikeBrandViewHolder")
        } else {
            itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                }

                override fun onViewDetachedFromWindow(v: View) {
                    itemView.removeOnAttachStateChangeListener(this)
                    AppLog.e("doOnDetach   HomeMyLikeBrandViewHolder")
                }
            })
        }
    }

    /**
     * A null item makes no request; otherwise BrandLikeRequestCoroutine runs with this holder on
     * an IO thread.
     */
    fun requestBrandLike(position: Int, item: LikeBrand?) {
        if (item != null) {
            CoroutineScope(Dispatchers.IO).launch {
                BrandLikeRequestCoroutine(this@HomeMyLikeBrandViewHolder, item).run()
            }
        }
    }

    /**
     * Null data is passed on unchanged; the try covers only the launch call, since exceptions
     * inside a launched coroutine do not propagate back to it.
     */
    fun responseBrandLikeData(data: BrandLikeResult?) {
        try {
            CoroutineScope(Dispatchers.Main).launch {
                BrandLikeResponseCoroutine(data, this@HomeMyLikeBrandViewHolder).run()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Binding is deferred until the view is attached. A failed cast is caught before the fields
     * are assigned, so cornerData and brands keep their previous values.
     */
    override fun onHomeBindView(context: Context?, item: CornerItem<*>?) {
        if (itemView.isAttachedToWindow()) {
            try {
                val cor:CornerMyLikeBrand? = item?.cornerData as CornerMyLikeBrand?
                cornerData = cor
                brands = cor?.brands
                brands?.size
            } catch (error: Exception) {
            }
            // A non-empty list, e.g. three LikeBrand entries, gets the title with its last flag
            // true and fills the list; otherwise the flag is false and the empty view is shown.
            if (!CommonUtil.isEmpty(brands)) {
                setTitle(true,binding.cornerTitle, cornerData, true)
                setView(brands)
            } else {
                setTitle(true,binding.cornerTitle, cornerData, false)
                setEmptyView()
            }
        } else {
            // The item is captured here, and the listener removes itself on first attach, so each
            // call binds once even if the view is reattached later.
            itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    itemView.removeOnAttachStateChangeListener(this)

                    try {
                        val cor:CornerMyLikeBrand? = item?.cornerData as CornerMyLikeBrand?
                        cornerData = cor
                        brands = cor?.brands
                        brands?.size
                    } catch (error: Exception) {
                    }
                    if (!CommonUtil.isEmpty(brands)) {
                        setTitle(true,binding.cornerTitle, cornerData, true)
                        setView(brands)
                    } else {
                        setTitle(true,binding.cornerTitle, cornerData, false)
                        setEmptyView()
                    }
                }

                override fun onViewDetachedFromWindow(v: View) {
                }
            })
        }
    }

    /**
     * super.setView runs before filtering. The list reaches the adapter only when every element is
     * null or LikeBrand: [LikeBrand, LikeBrand] passes, an empty list passes, [LikeBrand, String]
     * becomes null, and a null list stays null.
     */
    override fun setView(listData: ArrayList<*>?) {
        super.setView(listData)
        try {
            if (brandAdapter != null) {
                var dataList:ArrayList<*>? = null
                listData?.let {
                    val isAllLikeBrandType = it.isEmpty() || it.all { item -> item == null || item is LikeBrand }
                    dataList = if (!isAllLikeBrandType) null else listData //브랜드 List 만...
                }
                // The unchecked cast does not check elements; the all-check above is what keeps
                // the list to LikeBrand or null.
                brandAdapter?.setListData(dataList as List<LikeBrand>?)
            }
        } catch (e: Exception) {
        }
    }

}
