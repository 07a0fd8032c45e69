/*
 * Turns player lifecycle and paging events into a ViewState. On start it loads video items from
 * the repository, on stop it cancels that loading and marks the screen inactive, and on a settled
 * page it records the page number. The three result streams run side by side through merge, and
 * reduce applies each result to the current state.
 */
package app.screen.viewmodel

import app.util2.AppLog
import app.video.VideoItemsSource
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.merge
import video.player.state.ClearStateResult
import video.player.state.PlayerEvent
import video.player.state.LoadVideoDataResult
import video.player.state.OnNewPageSettledResult
import video.player.state.OnPageSettledEvent
import video.player.state.PlayerStartedEvent
import video.player.state.PlayerResult
import video.player.state.PlayerStoppedEvent
import video.player.state.ViewState

/**
 * 동영상 관리 viewModel
 *
 */
class MediaViewModel(
    val repository: VideoItemsSource,
    initialState: ViewState,
) : BaseViewModel<PlayerEvent, PlayerResult, ViewState>(initialState) {

    /**
     * Runs once, when states first gets a collector, so the first load starts without any caller
     * sending PlayerStartedEvent.
     */
    override fun onInit() {
        processEvent(PlayerStartedEvent)
    }

    @ExperimentalCoroutinesApi
    override fun SharedFlow<PlayerEvent>.transform(): Flow<PlayerResult> =
        merge(
            toLoadVideoDataResults(),
            toPageSettledResults(),
            toStopVideoDataResults(),
        )

    /**
     * flatMapLatest cancels the running videoItems() collection whenever a new start or stop
     * arrives; a stop switches to emptyFlow, so no LoadVideoDataResult follows until the next
     * start.
     */
    private fun Flow<PlayerEvent>.toLoadVideoDataResults(): Flow<LoadVideoDataResult> =
        filter { it is PlayerStartedEvent || it is PlayerStoppedEvent }
            .flatMapLatest { if (it is PlayerStartedEvent) repository.videoItems() else emptyFlow() }
            .map(::LoadVideoDataResult)

    private fun Flow<PlayerEvent>.toPageSettledResults(): Flow<OnNewPageSettledResult> =
        filterIsInstance<OnPageSettledEvent>()
            .mapLatest { OnNewPageSettledResult(it.page) }

    private fun Flow<PlayerEvent>.toStopVideoDataResults(): Flow<ClearStateResult> =
        filterIsInstance<PlayerStoppedEvent>()
            .map {
                ClearStateResult
            }

    /**
     * 화면 동작관련
     */
    override fun reduce(result: PlayerResult, state: ViewState): ViewState {
        AppLog.error("뷰티라이브 : reduce     $result")

        // A clear keeps videoData and page and only turns activeScreen off; any other result type
        // leaves the state unchanged.
        return when (result) {
            is LoadVideoDataResult -> {
                state.copy(activeScreen = true, videoData = result.videoData)
            }
            is ClearStateResult -> {
                state.copy(activeScreen = false)
            }
            is OnNewPageSettledResult -> state.copy(activeScreen = true, page = result.page)
            else -> state
        }

    }
}
