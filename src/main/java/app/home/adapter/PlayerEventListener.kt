/*
 * Listens to an ExoPlayer for a LiveViewHolder. It logs play-state callbacks and turns
 * playback-state changes into VideoPlayerListener calls. Buffering is passed on as is. Reaching
 * READY hides the overlay image with a fade, reports the duration, and also reports that playback
 * started when playWhenReady is set. ENDED brings the overlay back, while IDLE is only logged.
 */
package app.home.adapter

import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import app.util2.AppLog
import app.video.VideoPlayerListener
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player

class PlayerEventListener internal constructor(
    private val player: ExoPlayer,
    private val listener: VideoPlayerListener,
    private val overlayView: ImageView,
    private val host: LiveViewHolder
) : Player.Listener {

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        super.onIsPlayingChanged(isPlaying)
        AppLog.e("뷰티라이브 callback  onIsPlayingChanged   $isPlaying")
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        super.onPlayWhenReadyChanged(playWhenReady, reason)
        AppLog.e("뷰티라이브 callback  onPlayWhenReadyChanged   $playWhenReady")
    }

    /**
     * ExoPlayer enters READY again after each rebuffer or seek, so the duration callback and
     * onStartedPlaying can fire several times for one video.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {
        AppLog.e("뷰티라이브   onPlaybackStateChanged   $playbackState    player.playWhenReady : ${player.playWhenReady}")
        when {
            playbackState == Player.STATE_BUFFERING -> {
                listener.onVideoBuffering(player)
            }
            playbackState == Player.STATE_READY -> {
                // Ready: fade out the overlay and report the duration
                overlayView.visibility = View.GONE
                overlayView.startAnimation(
                    AnimationUtils.loadAnimation(
                        host.activityContext,
                        android.R.anim.fade_out
                    )
                )
                listener.onVideoDurationRetrieved(player.duration, player)
                // READY with playWhenReady false means the media is loaded but paused, so only the
                // duration is reported.
                if (player.playWhenReady) {
                    listener.onStartedPlaying(player)
                }
            }
            playbackState == Player.STATE_READY && player.playWhenReady -> {
                listener.onStartedPlaying(player)
            }
            playbackState == Player.STATE_ENDED -> {
                // Playback finished: show the overlay again
                overlayView.visibility = View.VISIBLE
            }
        }
    }
}
