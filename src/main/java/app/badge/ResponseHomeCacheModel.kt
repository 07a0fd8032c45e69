package app.badge

/**
 * Every corner defaults to null, so callers must null-check each one. Only atypeProduct and
 * recommendValnoRen cannot be reassigned after construction.
 */
data class ResponseHomeCacheModel(
    val atypeProduct: CornerAtypeProduct? = null,
    var brandLogo: CornerBrandLogo? = null,
    var btypeProduct: CornerBtypeProduct? = null,
    var categoryRankProduct: CornerCategoryRankProduct? = null, // 카테고리별 랭킹
    var eventBandBanner: CornerEventBandBanner? = null, // 이벤트 밴드 배너
    var feedBanner: CornerFeedBanner? = null,  // 피드 배너
    var myLikeBrand: CornerMyLikeBrand? = null, // 관심 브랜드
    var paymentBenefitBandBanner: CornerPaymentBandBanner? = null,
    var popularBrand: CornerPopularBrand? = null,  // 인기 브랜드
    var productBanner: CornerProductBanner? = null,
    val recommendValnoRen: CornerRecommValnoRen? = null,
    var serviceQuickMenu: CornerServiceQuickMenu? = null, // 퀵 메뉴
)
