/*
 * Runs the holder's scrap action, then sends one of two tags: the first when scrapFeedYn reads "Y"
 * after executeScrap returns, otherwise, including a null item, the second.
 */
package app.home.view

import app.analytics.TabTagging
import app.brand.ValnoRen

/**
 * 홈탭 추천피드 스크랩 클릭 콜백 — 스크랩 토글 + 태깅.
 */
internal class ScrapTaggingAction(
    private val holder: HomeRecommValnoRenViewHolder
) : (ValnoRen?, Int) -> Unit {

    override fun invoke(valnoRen: ValnoRen?, position: Int) {
        holder.executeScrap(valnoRen, position)
        if (valnoRen?.scrapFeedYn == "Y") {
            TabTagging.sendHomeTabTagging("MAIN_추천피드_스크랩해제", "")
        } else {
            TabTagging.sendHomeTabTagging("MAIN_추천피드_스크랩", "")
        }
    }
}
