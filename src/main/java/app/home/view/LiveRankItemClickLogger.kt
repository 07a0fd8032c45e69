/*
 * Sends a home-tab tagging event for a live-ranking product click, with the 1-based rank and the
 * product name; a null item sends nothing.
 */
package app.home.view

import app.analytics.TabTagging.sendHomeTabTagging
import app.brand.OnlineProduct

class LiveRankItemClickLogger : (Int, OnlineProduct?) -> Unit {
    override fun invoke(position: Int, item: OnlineProduct?){
        if (item != null) {
            //(컨텐츠영역명_상품(CTA영역)): 순번,상품명
            sendHomeTabTagging("MAIN_실시간랭킹_상품", "${(position + 1)},${item?.onlineProdName ?:""}")
        }
    }


}
