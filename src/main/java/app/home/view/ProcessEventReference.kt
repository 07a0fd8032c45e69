package app.home.view

import app.screen.viewmodel.MediaViewModel
import video.player.state.Event2

/**
 * Suspend function object that forwards each event to processEvent.
 */
class ProcessEventReference(private val receiver: MediaViewModel) : suspend (Event2) -> Unit {
    override suspend fun invoke(event: Event2) {
        receiver.processEvent(event)
    }
}
