/*
 * Shows one home corner as a horizontal row of live broadcasts with autoplaying video and a
 * countdown timer. When the view attaches, init finds the view tree's lifecycle owner and builds
 * the row's adapter. Binding extracts the BeautyLive list from the CornerLive data. A non-empty
 * list drives a MediaViewModel: its state flow and the lifecycle and page-scroll events are merged
 * into one job in the owner's lifecycleScope. An empty list shows the empty view. onActiveHolder
 * starts or stops the videos and the timer. adapter and lifecycleOwner exist only after
 * attachment, so binding defers its work until then.
 */
package app.home.view

import android.content.Context
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.badge.CornerItem
import app.badge.CornerLive
import app.binding.HomeCornerLiveBinding
import app.brand.BeautyLive
import app.home.holder.TypedClickListener
import app.screen.viewmodel.MediaViewModel
import app.ui.decor.SpaceItemDecoration
import app.text.SpanUtils
import com.alvobex.amorepacificmall.utils.NavigationUtils
import app.util2.AppLog
import app.util2.CommonUtil
import app.util2.DisplayUtils
import app.video.VideoItemsSource
import com.alvobex.amorepacificmall.app.screen.home.view.ViewEventsEventMap
import com.alvobex.amorepacificmall.app.screen.home.view.ViewEventsFilter
import com.alvobex.amorepacificmall.app.screen.home.view.ViewEventsPageMap
import com.alvobex.amorepacificmall.app.screen.view.custom.CustomLayoutManager
import app.prefs.PrefHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import video.player.state.ViewState
import viewstate.events
import viewstate.pageScroll
import androidx.core.view.ViewCompat

class HomeLiveViewHolder(
    private val activityContext: Context,
    viewType: Int, val binding: HomeCornerLiveBinding
) : CornerTitleViewHolder<CornerItem<*>, ArrayList<*>>(viewType, binding.root) {

    val activity get() = activityContext
    private var initialState = 0

    /**
     * Last CornerLive successfully cast in setData, passed to the corner title.
     */
    private var cornerData: CornerLive? = null

    /**
     * Set when the view attaches and cleared on detach; initPlayer needs it to listen to lifecycle
     * events and to launch its job.
     */
    private var lifecycleOwner: LifecycleOwner? = null
    /**
     * Null until initView runs on attach, so the ?. calls before then do nothing.
     */
    var adapter : LivePlayerController? = null
    /**
     * At most one timer is kept; every start path cancels the previous one first.
     */
    private var countDownTimer: CountdownTickTimer? = null
    /**
     * Merged collection started by the latest initPlayer; each new call cancels it.
     */
    private var playerJob: Job? = null


    /**
     * Activation resumes the current video and restarts the timer from the current time.
     * Deactivation stops every video and drops the timer.
     */
    override fun onActiveHolder(isActive: Boolean) {
        AppLog.error("뷰티라이브 isActive : $isActive")
        if (isActive) {
            adapter?.startCurrentVideo()
            try {
                if (countDownTimer != null) {
                    countDownTimer?.cancel()
                    countDownTimer = null
                }
            } catch (e: Exception) { }
            try {
                countDownTimer = CountdownTickTimer(this, System.currentTimeMillis())
                countDownTimer?.start()
            } catch (e: Exception) { }
        } else {
            adapter?.onAllStopVideo()
            try {
                if (countDownTimer != null) {
                    countDownTimer?.cancel()
                    countDownTimer = null
                }
            } catch (e: Exception) { }
        }
    }

    fun cancelTimer() {
        try {
            if (countDownTimer != null) {
                countDownTimer?.cancel()
                countDownTimer = null
            }
        } catch (e: Exception) { }
    }

    /**
     * Cancelling first means two timers never tick at the same time.
     */
    fun countDownTimer() {
        cancelTimer()
        try {
            countDownTimer = CountdownTickTimer(this, System.currentTimeMillis())
            countDownTimer?.start()
        } catch (e: Exception) { }
    }

    // Tablets fall back to 3 and phones to 1; otherwise one less than the given position
    fun getVisibleItemCount(position: Int): Int {
        // Stays 1 if isTablet throws.
        var count = 1
        try {
            if (PrefHelper.isTablet(activityContext)) {
                if (position <= 1) {
                    return 3
                }
            } else if (position <= 1) {
                return count
            }
            // For example, position 5 gives 4.
            count = position - 1
        } catch (e: Exception) { }
        return count
    }


    /**
     * A holder not yet attached registers a one-shot listener and runs the bind on attach. The
     * init listener was added earlier, so it has already set lifecycleOwner and the adapter by
     * then. The attached branch does the same work immediately.
     */
    override fun onHomeBindView(context: Context?, item: CornerItem<*>?) {
        if (!ViewCompat.isAttachedToWindow(itemView)) {
            itemView.addOnAttachStateChangeListener(object: View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(view: View) {
                    itemView.removeOnAttachStateChangeListener(this)
                    val liveData = setData(item)
                    AppLog.error("뷰티라이브 onHomeBindView")
                    // A non-empty list marks the title as having content and starts the player. An
                    // empty list marks it empty and shows the empty view.
                    if (!CommonUtil.isEmpty(liveData)) {
                        binding.cornerTitle.setTitle(cornerData, true)
                        initPlayer(liveData)
                    } else {
                        binding.cornerTitle.setTitle(cornerData, false)
                        setEmptyView()
                    }
                }

                override fun onViewDetachedFromWindow(view: View) {
                }
            })
        } else {
            val liveData = setData(item)
            AppLog.error("뷰티라이브 onHomeBindView")
            if (!CommonUtil.isEmpty(liveData)) {
                binding.cornerTitle.setTitle(cornerData, true)
                initPlayer(liveData)
            } else {
                binding.cornerTitle.setTitle(cornerData, false)
                setEmptyView()
            }
        }
    }

    /**
     * If the corner data is not a CornerLive, the cast throws and cornerData keeps its earlier
     * value. That case, and a null beautyLives, return an empty list.
     */
    private fun setData(item: CornerItem<*>?): List<BeautyLive> {
        var liveData = arrayListOf<BeautyLive>()
        try {
            cornerData = item?.cornerData as CornerLive?
            cornerData?.beautyLives?.let {
                liveData = it
            }
        } catch (e: Exception){ }
        return liveData
    }

    /**
     * Each call builds a new model, cancels the previous collection and launches a new one in the
     * owner's lifecycleScope. If lifecycleOwner is null, the !! throws and the catch skips the
     * player wiring.
     */
    private fun initPlayer(liveData: List<BeautyLive>) {
        try {
            // The controller receives the list before the states start flowing.
            adapter?.setListData(liveData)
            val model =
                MediaViewModel(
                    VideoItemsSource(MutableStateFlow(liveData)),
                    ViewState(videoData = liveData)
                )

            playerJob?.cancel()
            // States go to HomeLiveStatesLambda for this holder. Filtered lifecycle events and
            // RecyclerView page scrolls are mapped into model events and passed to processEvent.
            // lifecycleScope cancels the job when the owner is destroyed.
            playerJob = merge(
                model.states.onEach { HomeLiveStatesLambda(this)(it) },
                merge(
                    ViewEventsEventMap(ViewEventsFilter(lifecycleOwner!!.lifecycle.events()), this),
                    ViewEventsPageMap(binding.rvLive.pageScroll(), this)
                ).onEach(model::processEvent)
            ).launchIn(lifecycleOwner!!.lifecycleScope)

        } catch (e: Exception) { }
    }

    /**
     * Clicking a broadcast opens its linkUrl through moveToPip. The row scrolls horizontally with
     * spacing of 20, 4 and 20 dp, converted to pixels. The "more" row is shown with a typed click
     * listener.
     */
    private fun initView() {
        adapter =  LivePlayerController(activityContext).apply {
            onItemClick = { it, _ ->
                NavigationUtils.moveToPip(activityContext, it?.linkUrl)
            }
        }
        binding.rvLive.also {
            it.setHasFixedSize(true)
            it.setClipToPadding(false)
            it.layoutManager = CustomLayoutManager(it.context, LinearLayoutManager.HORIZONTAL, false)
            it.addItemDecoration(
                SpaceItemDecoration(
                    DisplayUtils.convertDpToPixel(it.context, 20),
                    DisplayUtils.convertDpToPixel(it.context, 4),
                    DisplayUtils.convertDpToPixel(it.context, 20)
                )
            )
            it.adapter = adapter
        }
        // Colours characters 0 to 6 of the label.
        binding.cornerMore.cornerMoreTitle.text = SpanUtils.color(SpannableString("라이브 방송 더 보기"), "#457cdb", 0, 6)
        binding.cornerMore.cornerMoreLayout.visibility = View.VISIBLE
        binding.cornerMore.cornerMoreLayout.setOnClickListener(
            TypedClickListener(
                this@HomeLiveViewHolder,
                2
            )
        )
    }


    var videoStopped = false
    var visibleItemCount = 0
    var currentPage = 0


    /**
     * The lifecycle owner can be looked up only once the view is in a window, so setup waits for
     * attachment.
     */
    init {
        // The lifecycle owner can only be looked up once the view is attached
        if (!ViewCompat.isAttachedToWindow(itemView)) {
            itemView.addOnAttachStateChangeListener(object: View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(view: View) {
                    itemView.removeOnAttachStateChangeListener(this)

                    AppLog.error("doOnAttach   HomeLiveViewHolder")
                    // This can be null when no owner is set on the view tree; initPlayer then
                    // fails inside its catch.
                    lifecycleOwner = itemView.findViewTreeLifecycleOwner()
                    initView()
                }

                override fun onViewDetachedFromWindow(view: View) {
                }
            })
        } else {
            AppLog.error("doOnAttach   HomeLiveViewHolder")
            lifecycleOwner = itemView.findViewTreeLifecycleOwner()
            initView()
        }

        // A detach listener that clears lifecycleOwner is added only if the view was already
        // attached during construction.
        if (!ViewCompat.isAttachedToWindow(itemView)) {
            lifecycleOwner = null
            AppLog.error("doOnDetach   HomeLiveViewHolder")
        } else {
            itemView.addOnAttachStateChangeListener(object: View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(view: View) {
                }

                override fun onViewDetachedFromWindow(view: View) {
                    itemView.removeOnAttachStateChangeListener(this)
                    lifecycleOwner = null
                    AppLog.error("doOnDetach   HomeLiveViewHolder")
                }
            })
        }

        // Marks construction as finished.
        initialState = 1
    }

    companion object {
        fun newInstance(
            activityContext: Context,
            parent: ViewGroup,
            viewType: Int
        ): HomeLiveViewHolder {
            // The view is not attached to the parent here, because RecyclerView adds item views
            // itself.
            val binding = HomeCornerLiveBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return HomeLiveViewHolder(activityContext, viewType, binding)
        }
    }
}
