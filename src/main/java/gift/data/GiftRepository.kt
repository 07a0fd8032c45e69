/*
 * Exposes gift screen data as Flows by passing each request straight to a data source. Display and
 * filter requests go to GiftDataSource, and the repository returns its flows unchanged, so the
 * request is made when a collector starts collecting. Nothing is cached or transformed here.
 */
package gift.data

import android.content.Context
import app.badge.CornerSection
import app.valnoren.data.ValnoRenDataSource
import app.model.data.TopGiftCornerData
import app.badge.CornerItem
import app.model2.ApiResult
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GiftRepository @Inject constructor(
    private val giftDataSource: GiftDataSource,
    private val valnoRenDataSource: ValnoRenDataSource,
) {
    fun requestGiftData(context: Context, innerLinkYn: Boolean): Flow<CornerSection> {
        return giftDataSource.requestGiftData(context, innerLinkYn)
    }

    /**
     * All nullable filter arguments are forwarded in the same order without defaults or checks, so
     * null handling is left to GiftProductFilterCall.
     */
    fun requestProductByFilter(
        context: Context,
        categoryId: Long?,
        exceptReserveYn: Boolean?,
        innerLinkYn: String?,
        filter: String?

    ): Flow<TopGiftCornerData?> {
        return giftDataSource.requestGiftDataByFilter(context, categoryId, exceptReserveYn, innerLinkYn, filter)
    }

    /**
     * The result type is a nullable ApiResult flow, unlike the gift flows above.
     */
    fun requestProductLike(
        context: Context,
        id: Long,
        likeYn: Boolean,
    ): Flow<ApiResult?> {
        // Like requests go through ValnoRenDataSource, not GiftDataSource.
        return valnoRenDataSource.requestProductLike(context, id, likeYn)
    }

    fun debugging(from: String, items: List<CornerItem<*>>?) {
    }
}
