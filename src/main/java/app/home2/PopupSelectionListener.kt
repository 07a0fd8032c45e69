/*
 * Reacts to events from a bottom sheet popup. A terms popup result always sends a tagging event,
 * and a confirmation also saves the terms. A list item change rescans the shared items list and
 * switches the sheet's all-check button to match.
 */
package app.home2

import com.alvobex.amorepacificmall.app.screen.home.HomeTabFragmentNew
import com.alvobex.amorepacificmall.app.screen.view.bottomsheet.BottomSheetController
import app.filter.listener.PopupListener
import app.bottomsheet.BottomSheetItem

internal class PopupSelectionListener(
    private val fragment: HomeTabFragmentNew,
    private val items: ArrayList<BottomSheetItem>,
    private val bottomSheet: BottomSheetController,
) : PopupListener {

    override fun onBasicPopupListener(code: Int) {
        // 8466: the terms popup was confirmed
        if (code == 8466) {
            fragment.sendSkinFinderTagging("\uc2a4\ud0a8\ud30c\uc778\ub354_\uc57d\uad00 \ub3d9\uc758\ud568")
            fragment.requestSaveTerms()
        } else {
            // Any code other than 8466 counts as not agreeing, so only the other tagging label is
            // sent and nothing is saved.
            fragment.sendSkinFinderTagging("\uc2a4\ud0a8\ud30c\uc778\ub354_\uc57d\uad00 \ub3d9\uc758\ud558\uc9c0\uc54a\uc74c")
        }
    }

    /**
     * Position and status are ignored; the whole list is rescanned on each change. For example, 3
     * items with 2 selected give checkCount 2, so the all-check button is turned off.
     */
    override fun onRecyclerListener(position: Int, status: Int) {
        var checkCount = 0
        for (index in items.indices) {
            if (items[index].isSelect) {
                checkCount++
            }
        }

        // An empty list gives 0 == 0, so the all-check button is turned on.
        if (checkCount == items.size) {
            bottomSheet.setAllCheckBtn(true)
        } else {
            bottomSheet.setAllCheckBtn(false)
        }
    }
}
