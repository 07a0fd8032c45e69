/*
 * Supplies rows of live-broadcast items to a RecyclerView and starts or stops their videos as rows
 * attach and detach. AsyncListDiffer diffs each new list and matches items by linkUrl. The latest
 * attach and detach positions feed onTickTimer, which computes a startIndex..endIndex window that
 * startCurrentVideo walks. Start and stop work is posted to the RecyclerView held between
 * onAttachedToRecyclerView and onDetachedFromRecyclerView, so these calls do nothing while no
 * RecyclerView is held.
 */
package app.home.view

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.LiveItemBinding
import app.brand.BeautyLive
import app.home.adapter.LiveViewHolder
import app.util.AutoScrollAction
import app.text.TextFormat
import app.util2.AppLog
import app.video.VideoPlayerListener
import com.google.android.exoplayer2.Player
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LivePlayerController(private val mContext: Context) : RecyclerView.Adapter<LiveViewHolder>(),
    VideoPlayerListener {
    /**
     * Items with the same linkUrl are treated as the same row, and that row is rebound only when
     * the two objects are not equal.
     */
    object ItemDiffCallback : DiffUtil.ItemCallback<BeautyLive>() {
        override fun areContentsTheSame(oldItem: BeautyLive, newItem: BeautyLive): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(oldItem: BeautyLive, newItem: BeautyLive): Boolean {
            return oldItem.linkUrl == newItem.linkUrl
        }
    }

    private val differ = AsyncListDiffer(this, ItemDiffCallback)
    private var recyclerView: RecyclerView? = null
    /**
     * Called with the clicked item and the label chosen in onCreateViewHolder.
     */
    var onItemClick: ((BeautyLive?, String) -> Unit)? = null

    /**
     * Returns null when no RecyclerView is held, the list is empty, the position is past the last
     * item, no holder is laid out there, or the lookup throws.
     */
    fun findHolderAt(position: Int): LiveViewHolder? {
        try {
            if (recyclerView == null) {
                return null
            }
            if (differ.currentList.isNotEmpty() && position <= itemCount - 1) {
                return recyclerView!!.findViewHolderForAdapterPosition(
                    position
                ) as LiveViewHolder?
            }
            AppLog.error("뷰티라이브  awaitViewHolder at position $position, but the list was empty")
        } catch (e: Exception) {
        }
        return null
    }

    override fun getItemCount(): Int {
        return try {
            differ.currentList.size
        } catch (e: Exception) {
            0
        }
    }

    override fun onStartedPlaying(player: Player) {
    }

    override fun onFinishedPlaying(player: Player) {
    }

    override fun onVideoBuffering(player: Player) {
    }

    /**
     * Posts a ListUpdateRunnable with 1, where onTickTimer posts one with 0.
     */
    fun onAllStopVideo() {
        AppLog.error("뷰티라이브 올스탑")
        recyclerView?.post(ListUpdateRunnable(this, 1))
    }

    /**
     * Posts an AutoScrollAction for the position with 10; nothing is posted when no RecyclerView
     * is held.
     */
    fun onStartVideo(position: Int) {
        AppLog.error(TextFormat.format("뷰티라이브 onStartVideo ", position))
        recyclerView?.post(
            AutoScrollAction(
                this,
                position,
                10
            )
        )
    }

    // Recomputes the playable range around the last attached position and clamps it to the list.
    fun onTickTimer(mode: Int, tick: Int) {
        try {
            // Example: mode 1 with attached 7, detached 5 and tick 3 gives 4..7; attached 2,
            // detached 5, tick 3 gives 2..5; mode 0 with tick 3 gives 0..3. With four items,
            // endIndex is capped at 4, so 2..5 becomes 2..4.
            if (mode == 0) {
                startIndex = 0
                endIndex = tick
            } else if (attachedPosition > detachedPosition) {
                startIndex = attachedPosition - tick
                endIndex = attachedPosition
            } else {
                startIndex = attachedPosition
                endIndex = attachedPosition + tick
            }
            if (startIndex < 0) startIndex = 0
            if (endIndex > itemCount) endIndex = itemCount

            recyclerView?.post(ListUpdateRunnable(this, 0))

        } catch (e: Exception) {

        }
    }

    override fun onVideoDurationRetrieved(duration: Long, player: Player) {
    }




    /**
     * The diff runs off the main thread and currentList changes only when it finishes; a null list
     * clears the rows.
     */
    public fun setListData(list: List<BeautyLive?>?) {
        try {
            differ.submitList(list)
        } catch (e: Exception) {
        }

    }


    /**
     * The range includes both ends, so startIndex and endIndex are both posted; when startIndex is
     * greater than endIndex nothing runs.
     */
    fun startCurrentVideo() {
        try {
            for (i in startIndex..endIndex) {
                onStartVideo(i)
            }
        } catch (e: Exception) {
        }

    }

    override fun onBindViewHolder(holder: LiveViewHolder, position: Int) {
        try {
            holder.bindView(position, differ.currentList[position])
        } catch (
            e: Exception,
        ) {

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LiveViewHolder {
        val binding: LiveItemBinding =
            LiveItemBinding.inflate(LayoutInflater.from(parent.context), parent, false);
        // The label depends on the item: onAir false with liveFlag equal to the ended-broadcast
        // value gives one label, any other onAir false gives a second, and onAir true or a null
        // item gives the live-detail label.
        return LiveViewHolder(mContext, binding, this).also { holder ->
            holder.itemClick = { v ->
                val type = if (v?.onAir == false) {
                    if ("방송 종료" == v?.liveFlag) {
                        "방송종료상세"
                    } else {
                        "예고상세"
                    }
                } else {
                    "라이브상세"
                }
                onItemClick?.invoke(v, type)
            }
        }
    }

    /**
     * Both are set from holder.layoutPosition; onTickTimer compares them to decide whether the
     * window runs before or after attachedPosition.
     */
    private var attachedPosition = 0
    private var detachedPosition = 0
    public var startIndex = 0
    public var endIndex = 0

    override fun onViewAttachedToWindow(holder: LiveViewHolder) {
        super.onViewAttachedToWindow(holder)
        attachedPosition = holder.layoutPosition
        try {

            AppLog.error("뷰티라이브 callback onViewAttachedToWindow   ${attachedPosition}")
            // The coroutine reads attachedPosition when it runs, not when it is launched, and
            // onStartVideo only posts work to the RecyclerView.
            CoroutineScope(Dispatchers.IO).launch {
                onStartVideo(attachedPosition)
            }
        } catch (e: Exception) {
        }

    }

    override fun onViewDetachedFromWindow(holder: LiveViewHolder) {
        super.onViewDetachedFromWindow(holder)
        try {
            detachedPosition = holder.layoutPosition
            AppLog.error("뷰티라이브 callback onViewDetachedFromWindow   $detachedPosition")
            // As with attach, detachedPosition is read when the coroutine runs, so a later detach
            // can change which position is stopped.
            CoroutineScope(Dispatchers.Main).launch {
                onStopVideo(detachedPosition)
            }
        } catch (e: Exception) {
        }
    }

    private fun onStopVideo(pos: Int) {
        AppLog.error("뷰티라이브 onStopVideo $pos")
        // The holder is looked up twice, and the second lookup is the one whose video is stopped.
        if (findHolderAt(pos) != null) {
            findHolderAt(pos)?.stopVideo()
        } else {
            AppLog.error("뷰티라이브 onStopVideo awaitViewHolder null")
        }
    }

    /**
     * findHolderAt and every post rely on this reference, and it is cleared again when the adapter
     * is detached.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        AppLog.error("뷰티라이브 : onAttachedToRecyclerView")
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        AppLog.error("뷰티라이브 : onDetachedFromRecyclerView")
        this.recyclerView = null
    }
}
