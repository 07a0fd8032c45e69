/*
 * Walks the holders of LivePlayerController and skips positions that have no holder. Kind 0
 * refreshes time data from startIndex up to endIndex; any other kind stops video on every item.
 */
package app.home.view

class ListUpdateRunnable(private val owner: LivePlayerController, private val kind: Int) : Runnable {
    override fun run() {
        when (this.kind) {
            0 -> {
                val start = owner.startIndex
                val end = owner.endIndex
                var position = start
                // endIndex is exclusive, and nothing runs when it is not above startIndex.
                while (position < end) {
                    if (owner.findHolderAt(position) != null) {
                        owner.findHolderAt(position)?.setTimeData()
                    }
                    position++
                }
            }
            else -> {
                val count = owner.itemCount
                // For example, an itemCount of 3 visits positions 0, 1 and 2.
                for (k in 0 until count) {
                    if (owner.findHolderAt(k) != null) {
                        owner.findHolderAt(k)?.stopVideo()
                    }
                }
            }
        }
    }
}
