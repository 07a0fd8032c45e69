/*
 * Turns a flow of nullable lists into the provider's non-null flow by dropping null emissions.
 */
package app.video

import app.brand.BeautyLive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

class VideoItemsSource(val videos: Flow<List<BeautyLive>?>) : VideoItemsProvider {
    override fun videoItems(): Flow<List<BeautyLive>> {
        return videos.filterNotNull()
    }
}
