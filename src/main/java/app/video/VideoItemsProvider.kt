package app.video

import app.brand.BeautyLive
import kotlinx.coroutines.flow.Flow

interface VideoItemsProvider {
    /**
     * The list inside Flow is non-null; implementations must not emit null.
     */
    fun videoItems(): Flow<List<BeautyLive>>
}
