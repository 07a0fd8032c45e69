/*
 * Starts the detail map at the activity's startPosition with a fixed zoom of 15. When the map is
 * ready, it is stored on the activity before setLabel runs, so setLabel can use it.
 */
package app.store

import com.alvobex.amorepacificmall.app.screen.activity.store.StoreMapViewDetailActivity
import com.kakao.vectormap.KakaoMap
import com.kakao.vectormap.KakaoMapReadyCallback
import com.kakao.vectormap.LatLng

class StoreMapDetailReadyCallback(target: StoreMapViewDetailActivity) : KakaoMapReadyCallback() {
    private val activity: StoreMapViewDetailActivity = target

    override fun getPosition(): LatLng {
        return activity.startPosition
    }

    override fun getZoomLevel(): Int {
        return 15
    }

    override fun onMapReady(kakaoMap: KakaoMap) {

        activity.kakaoMap = kakaoMap
        activity.setLabel()
    }
}
