package app.home.view

import app.analytics.TabTagging.sendHomeTabTagging
import app.brand.OnlineProduct

class BrandLikeClickLambda(val owner: RecommPopularPrdViewHolder) : (OnlineProduct?) -> Unit {
    override fun invoke(item: OnlineProduct?) {
        // The like request is sent even for a null item. Only the tagging below is skipped.
        owner.requestLike(item)
        if(item != null){
            //맥락태깅)MAIN_실시간랭킹_상품_좋아요해제: [클릭]실시간랭킹코너 > 좋아요 버튼 > 좋아요 해제 시
            //          ==(컨텐츠영역명): (CTA영역): 브랜드명_상품명
            //맥락태깅)MAIN_실시간랭킹_상품_좋아요:   [클릭]실시간랭킹코너 > 좋아요 버튼 > 좋아요 시
            //          ==(컨텐츠영역명): (CTA영역): 브랜드명_상품명
            val keyStrLike = "${item?.brandName?:""}_${item?.onlineProdName ?:""}"
            // isLike is read as it stands at click time, so true logs the unlike tag. The label is
            // brand_product, with a missing name as empty text.
            if(item?.isLike==true){ //좋아요 해제
                val oldentags01 = "MAIN_실시간랭킹_상품_좋아요해제"
                sendHomeTabTagging(oldentags01,keyStrLike)
            }else{ //좋아요
                val oldentags01 = "MAIN_실시간랭킹_상품_좋아요"
                sendHomeTabTagging(oldentags01,keyStrLike)
            }




        }
    }

}
