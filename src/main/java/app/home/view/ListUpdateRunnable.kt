package app.home.view

class ListUpdateRunnable(private val owner: LivePlayerController, private val kind: Int) : Runnable {
    override fun run() {
        when (this.kind) {
            // Kind 0 refreshes time data for positions startIndex up to endIndex, excluding
            // endIndex. Any other kind stops video on every position. Positions without a holder
            // are skipped.
            0 -> {
                val i = owner.startIndex
                val i2 = owner.endIndex
                var i3 = i
                while (i3 < i2) {
                    if (owner.findHolderAt(i3) != null) {
                        owner.findHolderAt(i3)?.setTimeData()
                    }
                    i3++
                }
            }
            else -> {
                val count = owner.itemCount
                for (k in 0 until count) {
                    if (owner.findHolderAt(k) != null) {
                        owner.findHolderAt(k)?.stopVideo()
                    }
                }
            }
        }
    }
}
