/*
 * Wraps a media view model as a suspend callback that forwards each player event to its
 * processEvent.
 */
package app.home.view

import app.screen.viewmodel.MediaViewModel
import video.player.state.PlayerEvent

class ProcessEventReference(private val receiver: MediaViewModel) : suspend (PlayerEvent) -> Unit {
    override suspend fun invoke(event: PlayerEvent) {
        receiver.processEvent(event)
    }
}
