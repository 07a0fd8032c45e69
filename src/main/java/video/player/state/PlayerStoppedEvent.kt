/*
 * Singleton event signalling the player has stopped; carries no data.
 */
package video.player.state

object PlayerStoppedEvent : PlayerEvent()
