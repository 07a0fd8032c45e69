/*
 * Runs on the main thread to stop or start video in a LiveViewHolder's playerView. Index 0 fades
 * the thumbnail back in and stops a playing player. Any other index starts playback for the
 * BeautyLive stored in the holder's itemView tag. A player is built only when playerView has none;
 * later starts reuse it and just call prepare.
 */
package app.home.adapter

import android.net.Uri
import android.view.View
import android.view.animation.AnimationUtils
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import app.brand.BeautyLive
import app.util.isVisible
import app.util.toVisible
import app.util2.AppLog

class PlayerRunnable(val owner: LiveViewHolder, val index: Int): Runnable {
    override fun run() {
        when (index) {
            0 ->{
                owner.binding.apply {
                    // The fade-in runs only when the thumbnail was hidden, so repeated stops do
                    // not restart the animation.
                    if(!liveThumb.isVisible()) {
                        liveThumb.toVisible()
                        liveThumb.startAnimation(AnimationUtils.loadAnimation(owner.activityContext, android.R.anim.fade_in))
                    }
                    if(playerView.player != null && playerView.player!!.isPlaying) {
                        playerView.player?.stop()
                    }
                }
            }
            else ->{
                AppLog.e("뷰티라이브 playVideo  currentPos : ${owner.bindingAdapterPosition}")
                owner.itemView.tag?.let {
                    val live = it as BeautyLive
                    // Playback starts only while the item is on air and has a non-empty video URL.
                    if (live.onAir == true && live.videoFileUrl != null) {
                        owner.binding.apply {
                            val playerView = this.playerView
                            val videoUrl = live.videoFileUrl!!
                            val thumbView = this.liveThumb

                            if (videoUrl.isNotEmpty()) {
                                if(playerView.player != null) {
                                    if(!playerView.player!!.isPlaying) {
                                        AppLog.e("뷰티라이브 플레이어가 널이 아니라서 다시 시작만 시킴.")
                                        // After stop the player is idle, so prepare lets the
                                        // reused player, still set to playWhenReady, play again.
                                        playerView.player!!.prepare()
                                    }
                                } else {
                                    // New players are muted, play as soon as they are ready and
                                    // loop the video; keeping content on reset leaves the last
                                    // frame showing after a stop.
                                    val player = ExoPlayer.Builder(owner.activityContext).build()
                                    player.volume = 0f
                                    player.playWhenReady = true
                                    player.repeatMode = Player.REPEAT_MODE_ALL
                                    playerView.setKeepContentOnPlayerReset(true)
                                    playerView.useController = false

                                    val media = MediaItem.fromUri(Uri.parse(videoUrl))
                                    player.setMediaItem(media)
                                    player.prepare()

                                    // The thumbnail is left visible here and handed, with the
                                    // holder's callback, to the PlayerEventListener added below.
                                    thumbView.visibility = View.VISIBLE
                                    playerView.player = player
                                    playerView.player!!.addListener(PlayerEventListener(player, owner.callback, thumbView, owner))
                                }
                            }
                        }
                    }
                }

            }
        }
    }
}
