/*
 * Event raised when paging settles, carrying the settled page index.
 */
package video.player.state

data class OnPageSettledEvent(val page: Int) : PlayerEvent()
