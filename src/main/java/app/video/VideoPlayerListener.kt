package app.video

import com.google.android.exoplayer2.Player

/**
 * Playback callbacks of the live video rows; each names the player it comes from.
 */
interface VideoPlayerListener {
    fun onStartedPlaying(player: Player)
    fun onFinishedPlaying(player: Player)
    fun onVideoBuffering(player: Player)
    fun onVideoDurationRetrieved(duration: Long, player: Player)
}
