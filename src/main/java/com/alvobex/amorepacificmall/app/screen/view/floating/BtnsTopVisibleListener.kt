/*
 * Lifts the floating event view of the given FloatingBtns just before the top control appears and
 * lowers it once that control hides, using the same main flag and margins both ways.
 */
package com.alvobex.amorepacificmall.app.screen.view.floating

class BtnsTopVisibleListener(
    private val btns: FloatingBtns,
    private val isMain: Boolean,
    private val upMargin: Int,
    private val downMargin: Int
) : FloatingBtns.TopVisibleListener {

    override fun beforeTopVisible(visible: Boolean) {
        if(visible) {
            btns.floatingEventView.apply {
                if(isShowFloatingEvent(isMain) && isVisibleFloatingEvent()) {
                    upFloatingEvent(isMain, upMargin, downMargin)
                }
            }
        }
    }

    override fun topVisible(visible: Boolean) {
        // Only hiding is handled here, because showing was already handled in beforeTopVisible.
        if(!visible) {
            btns.floatingEventView.downFloatingEvent(isMain, upMargin, downMargin)
        }
    }
}
