/*
 * Once the header video's MediaPlayer is prepared, this starts the activity's videoView and sends
 * the header-video exposure event.
 */
package app.main.popup

import android.media.MediaPlayer
import app.analytics.EventTracker
import com.alvobex.amorepacificmall.app.screen.activity.main.component.MainActivity

/** 헤더 영상 재생 준비 리스너 */
internal class MainVideoPreparedListener(
    private val activity: MainActivity
) : MediaPlayer.OnPreparedListener {

    override fun onPrepared(player: MediaPlayer?) {
        activity.binding.videoView.start()
        EventTracker.sendApClick("MAIN", "MAIN", "MAIN_헤더영상노출")
    }
}
