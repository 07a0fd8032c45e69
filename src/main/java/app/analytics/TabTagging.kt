/*
 * Forwards tab and header click tags to EventTracker.sendApClick, with one method per store
 * section. Each method passes its section name as both of the first two arguments. Callers supply
 * the action and label, except that the header method fixes the action and the like-popup method
 * fixes both action and label.
 */
package app.analytics

object TabTagging {
    /**
     * BEST태그 클릭
     */
    @JvmStatic
    fun sendBestTabTagging(action: String, itemLabel: String?) {
        EventTracker.sendApClick("BEST매장", "BEST매장", action, itemLabel)
    }

    /**
     * 브랜드태그 클릭
     */
    @JvmStatic
    fun sendBrandTabTagging(action: String, itemLabel: String?) {
        EventTracker.sendApClick("브랜드매장", "브랜드매장", action, itemLabel)
    }

    /**
     * 이벤트태그 클릭
     */
    @JvmStatic
    fun sendEventTabTagging(action: String, itemLabel: String?) {
        EventTracker.sendApClick("이벤트매장", "이벤트매장", action, itemLabel)
    }

    /**
     * 선물태그 클릭
     */
    @JvmStatic
    fun sendGiftTagging(action: String, itemLabel: String?) {
        EventTracker.sendApClick("선물매장", "선물매장", action, itemLabel)
    }

    /**
     * 헤더태그 클릭
     */
    @JvmStatic
    fun sendHeaderTagging(label: String) {
        // Header clicks all share one fixed section and action and differ only by the label the
        // caller passes.
        EventTracker.sendApClick("공통", "공통", "공통_Header", label)
    }

    /**
     * 공통 HOME TAB
     */
    @JvmStatic
    fun sendHomeTabTagging(action: String, itemLabel: String?) {
        // The home tab uses MAIN for both leading arguments instead of a store section name.
        EventTracker.sendApClick("MAIN", "MAIN", action, itemLabel)
    }

    /**
     * 좋아요[팝업]바로가기 버튼 클릭
     */
    @JvmStatic
    fun sendLikeToastTagging() {
        EventTracker.sendApClick("공통", "공통", "공통_리스트_좋아요_[팝업]바로가기", "바로가기 버튼")
    }

    /**
     * NEW 태그 클릭
     */
    @JvmStatic
    fun sendNewTabTagging(action: String, itemLabel: String?) {
        EventTracker.sendApClick("NEW매장", "NEW매장", action, itemLabel)
    }

    /**
     * 퍼시픽샵 태그 클릭
     */
    @JvmStatic
    fun sendPacificShopTabTagging(action: String, itemLabel: String?) {
        EventTracker.sendApClick("퍼시픽샵", "퍼시픽샵", action, itemLabel)
    }

    /**
     * 세일태그 클릭
     */
    @JvmStatic
    fun sendSaleTabTagging(action: String, itemLabel: String?) {
        EventTracker.sendApClick("세일매장", "세일매장", action, itemLabel)
    }
}
