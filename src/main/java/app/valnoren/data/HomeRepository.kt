/*
 * Gathers home-screen requests behind one injectable type. The feed, popular-product,
 * activity-check, scrap and like calls go straight to ValnoRenDataSource, and the three
 * home-section flows go straight to HomeDataSource, with no caching, mapping or merging here. The
 * home flows are built with callbackFlow and are cold, so a request is queued only when its
 * returned Flow is collected.
 */
package app.valnoren.data

import android.content.Context
import app.badge.CornerItem
import app.badge.CornerSection
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import model.feed.FeedScrapInfo

/**
 * Both data sources come in through the injected constructor, and the repository holds no other
 * state, so every result is exactly what the data source returns.
 */
class HomeRepository @Inject constructor(private val homeDataSource: HomeDataSource, private val valnoRenDataSource: ValnoRenDataSource) {


    //뷰티피드 목록, 인기 상품 데이터
    fun getValnoRenList(context: Context?) = valnoRenDataSource.getValnoRenList(context)
    fun getRecommendPopularProduct(context: Context) = valnoRenDataSource.getRecommendPopularProduct(context)


    fun getValnoRenIsActive(context: Context?, feedId: String, custId: String) = valnoRenDataSource.getValnoRenIsActive(context, feedId, custId)


    //피드 스크랩하기, 브랜드 좋아요하기, 상품 좋아요하기
    fun requestValnoRenScrap(context: Context?, request: FeedScrapInfo) = valnoRenDataSource.requestScrap(context, request)
    fun requestBrandLike(context: Context, brandId: Long, likeYn: Boolean) = valnoRenDataSource.requestBrandLike(context, brandId, likeYn)
    fun requestProductLike(context: Context, productId: Long, likeYn: Boolean) = valnoRenDataSource.requestProductLike(context, productId, likeYn)


    //홈화면 데이터 캐시
    fun requestHomeDataCache(context: Context, refresh: Boolean): Flow<CornerSection?> = homeDataSource.requestHomeDataCache(context, refresh)

    //홈화면 데이터 상단 고정
    fun requestHomeDataFixedTop(context: Context, refresh: Boolean): Flow<CornerSection?> = homeDataSource.requestHomeDataFixedTop(context, refresh)

    //홈화면 데이터 지금 뜨는 아이템
    fun requestHomeDataRealTime(context: Context, refresh: Boolean): Flow<CornerSection?> = homeDataSource.requestHomeDataRealTime(context, refresh)


    fun debugging(tag: String, data: List<CornerItem<*>>?) {
        // 디버그 출력 없음
    }

}
