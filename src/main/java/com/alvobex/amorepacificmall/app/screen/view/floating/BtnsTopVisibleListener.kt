package com.alvobex.amorepacificmall.app.screen.view.floating

/**
 * Raises the floating event before the top button shows and lowers it once the top button hides.
 */
class BtnsTopVisibleListener(
    private val btns: FloatingBtns,
    private val isMain: Boolean,
    private val screenHeight: Int,
    private val bottomMenuHeight: Int
) : FloatingBtns.TopVisibleListener {

    override fun beforeTopVisible(visible: Boolean) {
        if(visible) {
            btns.floatingEventView.apply {
                if(isShowFloatingEvent(isMain) && isVisibleFloatingEvent()) {
                    upFloatingEvent(isMain, screenHeight, bottomMenuHeight)
                }
            }
        }
    }

    /**
     * No guard here because downFloatingEvent runs the same checks itself.
     */
    override fun topVisible(visible: Boolean) {
        if(!visible) {
            btns.floatingEventView.downFloatingEvent(isMain, screenHeight, bottomMenuHeight)
        }
    }
}
