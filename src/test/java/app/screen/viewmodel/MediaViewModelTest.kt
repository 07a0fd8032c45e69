/*
 * Exercises MediaViewModel as a collector sees it. The view model is built over a fixed list of
 * two lives and an inactive starting ViewState, and its states flow is collected on the main
 * dispatcher into a local variable. Events go in through processEvent, and the main looper is
 * idled after each step so the new state is in place before it is checked. The steps run in order:
 * loading, then a page change, then a stop, and the settled page must survive the stop.
 */
package app.screen.viewmodel

import android.app.Application
import android.os.Looper
import app.brand.BeautyLive
import app.video.VideoItemsSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import video.player.state.OnPageSettledEvent
import video.player.state.PlayerStoppedEvent
import video.player.state.ViewState

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MediaViewModelTest {

    /** The home live corner's player: watching loads the lives, a settled page is kept, stopping deactivates. */
    @Test
    fun livePlayerStatesFollowStartPageAndStop() {
        val lives = listOf(BeautyLive(liveName = "Serum live", onAir = true), BeautyLive(liveName = "Lip live"))
        // The source wraps a flow that already holds both lives, so no further emission is needed.
        // activeScreen starts false, so reading true later shows the view model set it.
        val viewModel = MediaViewModel(VideoItemsSource(MutableStateFlow<List<BeautyLive>?>(lives)), ViewState(activeScreen = false))
        var state = ViewState()
        // Collection runs on the main dispatcher, which under Robolectric moves only when the main
        // looper is idled.
        val job = CoroutineScope(Dispatchers.Main).launch { viewModel.states.collect { state = it } }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(state.activeScreen)
        assertEquals(listOf("Serum live", "Lip live"), state.videoData?.map { it.liveName })

        // Page index 1 is the second live in the list, the one named Lip live.
        viewModel.processEvent(OnPageSettledEvent(1))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, state.page)

        viewModel.processEvent(PlayerStoppedEvent)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(state.activeScreen)
        // The page is still 1 after the stop, so stopping leaves the settled page in place.
        assertEquals(1, state.page)
        // Cancelling the collector ends the coroutine so it does not keep running past the test.
        job.cancel()
    }
}
