/*
 * Binds one beauty-live row: its title, thumbnail, an optional representative product and a status
 * area. While the broadcast is on air, that area shows the remaining time and view count; once it
 * ends, it shows a flag text. bindView draws the state once and stores a closure so that
 * setTimeData can redraw the same item on each tick. updateLiveState marks the BeautyLive as ended
 * once its end time passes and stops playback. playVideo and stopVideo post a PlayerRunnable to
 * the main looper, which starts or stops the player in this row.
 */
package app.home.adapter

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import io.ralvotro.mpm.event.IMQAOnClickListener
import java.util.concurrent.TimeUnit
import kotlin.math.floor
import app.binding.LiveItemBinding
import app.brand.BeautyLive
import app.video.VideoPlayerListener
import app.util.isVisible
import app.util.toGone
import app.util.toVisible
import app.util2.AppLog
import app.util2.ImageUtils

class LiveViewHolder(@JvmField val activityContext: Context, @JvmField val binding: LiveItemBinding, @JvmField val callback: VideoPlayerListener): RecyclerView.ViewHolder(binding.root) {
    init {
        binding.lyItem.setOnClickListener(IMQAOnClickListener.newInstance(LiveItemClickListener(this, 0), 43))
        binding.product.setOnClickListener(IMQAOnClickListener.newInstance(LiveItemClickListener(this, 1), 51))
    }

    /**
     * Set by the adapter; LiveItemClickListener calls it with the tapped BeautyLive after opening
     * it.
     */
    var itemClick: ((live: BeautyLive) -> Unit)? = null
    /**
     * Redraw closure for the last bound item; null until the first non-null bind.
     */
    private var timeTicker: (() -> Unit)? = null

    /**
     * Mutates the passed BeautyLive: when liveEndDt is null or not after now, onAir becomes false
     * and liveFlag is set, so later calls take the ended path.
     */
    fun updateLiveState(live: BeautyLive) {
        if (live.onAir == true) {
            val liveEndDt: Long? = live.liveEndDt
            val currentTime = System.currentTimeMillis()

            if(liveEndDt != null && liveEndDt > currentTime) {
                val timeForLive = live.liveEndDt!! - System.currentTimeMillis()
                binding.liveDescRemainTime.toVisible()

                // The divisions are on Longs, so they already truncate. Example: 3,725,000 ms
                // gives 3725 seconds, which is 1 hour with 125 seconds left, or 2 minutes and 5
                // seconds, shown as 01:02:05.
                val hour = TimeUnit.MILLISECONDS.toSeconds(timeForLive)                 // 전체초
                val hourtHMS = floor((hour / 3600).toDouble()).toInt()                   // 시간
                val hourtMS = hour - hourtHMS * 3600                                     // 시간을 초로 더한 나머지
                val minMS = floor((hourtMS / 60).toDouble()).toInt()                     // 분
                val secMS = floor((hourtMS - minMS * 60).toDouble()).toInt()             // 초로 더한 나머지 초

                // Under an hour the hour field is dropped (mm:ss); under a minute the minutes show
                // as 00; an hour or more shows hh:mm:ss.
                if (hourtHMS == 0 && minMS > 0) {
                    binding.liveDescRemainTime.text = "${String.format("%02d", minMS)}${":"}${
                        String.format(
                            "%02d",
                            secMS
                        )
                    }${" 남음"}"
                } else if (hourtHMS == 0 && minMS == 0) {
                    binding.liveDescRemainTime.text =
                        "00:${String.format("%02d", secMS)} 남음"
                } else {
                    binding.liveDescRemainTime.text =
                        "${String.format("%02d", hourtHMS)}:${String.format("%02d", minMS)}:${
                            String.format(
                                "%02d",
                                secMS
                            )
                        } 남음"
                }
            } else {
                live.liveFlag = "방송 종료"
                live.onAir = false
                binding.liveDescRemainTime.toGone()
                stopVideo()
            }
        } else if(live.onAir == false && binding.liveDescRemainTime.isVisible()) {
            live.liveFlag = "방송 종료"
            live.onAir = false
            binding.liveDescRemainTime.toGone()
            stopVideo()
        }

        // The visibility checks make these switches run only on a state change; viewCount is
        // written on every call while the broadcast is on air.
        if(live.onAir == true) {
            binding.liveDescLiveCount.text = live.viewCount.toString()
        }
        if(live.onAir == true && !binding.liveDescLiveMark.isVisible()) {
            binding.liveDescLiveMark.toVisible()
            binding.liveDescLiveCount.toVisible()
            binding.liveDescLivePlayTime.toGone()
        } else if(live.onAir == false && !binding.liveDescLivePlayTime.isVisible()) {
            binding.liveDescLiveMark.toGone()
            binding.liveDescLiveCount.toGone()

            if(live.liveFlag.isNullOrEmpty()) {
                binding.liveDescLivePlayTime.toGone()
                binding.liveDescRemainTime.toGone()
            } else {
                binding.liveDescLivePlayTime.toVisible()
                binding.liveDescLivePlayTime.text = live.liveFlag
            }
        }
    }
    /**
     * pos is used only for logging.
     */
    fun bindView(pos: Int, live: BeautyLive?) {
        with (binding) {
            live?.run {
                itemView.tag = live
                binding.root.visibility = View.VISIBLE
                AppLog.e("뷰티라이브 doOnAttach   ${pos}")
                // LiveItemClickListener index 0 reads lyItem's tag, and PlayerRunnable reads
                // itemView's tag to start playback.
                binding.lyItem.tag = live
                binding.liveTitle.text = live.liveName

                val imgUrl = live.bannerImageUrl
                ImageUtils.displayImage(activityContext, imgUrl, binding.liveThumb, 0, "600:*")

                updateLiveState(live)
                // The closure captures this item, so setTimeData redraws whichever item was bound
                // most recently.
                this@LiveViewHolder.timeTicker = { updateLiveState(live) }

                live.repProduct?.let {
                    val product = it
                    binding.lyRoot.toVisible()

                    binding.product.bindView(product)
                    // LiveItemClickListener's product branch reads this tag, and lyRoot's tag
                    // supplies the live name for its tagging label.
                    binding.product.tag = product

                    binding.lyRoot.tag = live.liveName
                } ?: run {
                    binding.lyRoot.toGone()
                }
            } ?: run {
                this.root.visibility = View.GONE
            }
        }
    }

    /**
     * Posting to the main looper runs player work on the main thread, whatever thread calls this;
     * exceptions are swallowed.
     */
    fun playVideo() {
        try {
            Handler(Looper.getMainLooper()).post(PlayerRunnable(this, 1))
        } catch (e: Exception) {
        }
    }

    /**
     * Called on each tick to refresh the remaining time, count and ended state; it does nothing
     * before the first bind.
     */
    fun setTimeData() {
        timeTicker?.invoke()
    }

    /**
     * Posts PlayerRunnable index 0, which brings the thumbnail back and stops a playing player
     * without releasing it.
     */
    fun stopVideo() {
        try {
            AppLog.e("뷰티라이브 stopVideo  currentPos : ${this.bindingAdapterPosition}")
            Handler(Looper.getMainLooper()).post(PlayerRunnable(this, 0))
        } catch (e: Exception) {
        }
    }
}
