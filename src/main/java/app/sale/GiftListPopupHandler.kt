/*
 * Turns a list of award products into bottom sheet rows and shows them from the sale tab fragment,
 * with a listener that ignores every popup callback.
 */
package app.sale

import app.analytics.TabTagging
import app.bottomsheet.BottomSheetItem
import app.filter.listener.PopupListener
import app.sale.model.AwardProduct
import com.alvobex.amorepacificmall.app.screen.sale.SaleTabFragment

class GiftListPopupHandler(
    private val fragment: SaleTabFragment
) : Function2<String?, List<AwardProduct>, Unit> {

    override fun invoke(tag: String?, giftList: List<AwardProduct>) {
        TabTagging.sendSaleTabTagging("세일매장_사은품 더보기 버튼", "")

        // Every row gets the same title, the caller's tag, which may be null, and shows its
        // quantity with the 개 suffix.
        val giftItems = giftList.map { gift ->
            BottomSheetItem(
                iconUrl = gift.imgUrl,
                title = tag,
                subtitle = gift.freeGiftName,
                rightText = "${gift.awardUnitQty}개"
            )
        }

        // The header counts rows, so three gifts give 사은품 3종.
        val headerTitle = "사은품 ${giftItems.size}종"

        fragment.showBottomSheet(
            4370,
            headerTitle,
            ArrayList(giftItems),
            EmptyPopupListener()
        )
    }

    class EmptyPopupListener : PopupListener {
        override fun onBasicPopupListener(type: Int) {}
        override fun onRecyclerListener(type: Int, position: Int) {}
    }
}
