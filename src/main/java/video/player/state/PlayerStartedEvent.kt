/*
 * Singleton event signalling the player has started; carries no data.
 */
package video.player.state

object PlayerStartedEvent : PlayerEvent()
