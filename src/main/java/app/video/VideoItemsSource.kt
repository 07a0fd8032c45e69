package app.video

import app.brand.BeautyLive
import kotlinx.coroutines.flow.Flow as i_2
import kotlinx.coroutines.flow.filterNotNull

class VideoItemsSource(val videos: i_2<List<BeautyLive>?>) : VideoItemsProvider {
    override fun videoItems(): i_2<List<BeautyLive>> {
        // Narrows the nullable list type of videos to the non-null type the interface returns.
        return videos.filterNotNull()
    }
}
