/*
 * When MediaPlayer reports that playback has finished, this asks the main activity to stop its
 * header video.
 */
package app.main.popup

import android.media.MediaPlayer
import com.alvobex.amorepacificmall.app.screen.activity.main.component.MainActivity

/** 헤더 영상 재생 완료 리스너 */
internal class MainVideoCompletionListener(
    private val activity: MainActivity
) : MediaPlayer.OnCompletionListener {

    override fun onCompletion(player: MediaPlayer?) {
        activity.stopVideoHeader()
    }
}
