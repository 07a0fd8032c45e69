package app.video

import app.brand.BeautyLive
import kotlinx.coroutines.flow.Flow as i_2

interface VideoItemsProvider {
    /**
     * The list inside i_2 is non-null; implementations must not emit null.
     */
    fun videoItems(): i_2<List<BeautyLive>>
}
