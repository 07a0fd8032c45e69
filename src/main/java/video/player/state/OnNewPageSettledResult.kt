/*
 * Result reporting the index of the newly settled pager page.
 */
package video.player.state

data class OnNewPageSettledResult(val page: Int) : PlayerResult()
