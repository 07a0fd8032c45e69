package app.video

import app.brand.BeautyLive
import hm.i_2
import hm.k_2

class VideoItemsSource(val videos: i_2<List<BeautyLive>?>) : VideoItemsProvider {
    override fun videoItems(): i_2<List<BeautyLive>> {
        // Narrows the nullable list type of videos to the non-null type the interface returns.
        return k_2.filterNotNull(videos)
    }
}
