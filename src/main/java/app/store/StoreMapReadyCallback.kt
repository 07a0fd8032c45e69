/*
 * Supplies the map's start position and zoom from StoreHomeFragment, and once the map is ready,
 * stores it on the fragment and places one store marker.
 */
package app.store

import com.alvobex.amorepacificmall.R
import com.kakao.vectormap.KakaoMap
import com.kakao.vectormap.KakaoMapReadyCallback
import com.kakao.vectormap.LatLng
import com.kakao.vectormap.label.LabelOptions
import com.kakao.vectormap.label.LabelStyle
import com.kakao.vectormap.label.LabelStyles
import com.kakao.vectormap.label.LabelTransition
import com.kakao.vectormap.label.Transition

class StoreMapReadyCallback(private val fragment: StoreHomeFragment) : KakaoMapReadyCallback() {
  override fun getPosition(): LatLng {
    return fragment.storePosition
  }

  override fun getZoomLevel(): Int {
    return fragment.zoomLevel
  }

  override fun onMapReady(kakaoMap: KakaoMap) {
    fragment.kakaoMap = kakaoMap

    // The icon style turns off dp scaling and has no transition; if labelManager is null, styles
    // is null and no label is added.
    val styles = kakaoMap.labelManager?.addLabelStyles(
      LabelStyles.from(
      LabelStyle.from(R.drawable.ic_poi_store).setApplyDpScale(false).setIconTransition(
        LabelTransition.from(Transition.None, Transition.None)
      )
    ))

    // The marker uses the fragment's storePosition as it stands when the map becomes ready.
    val labelOptions = LabelOptions.from(LatLng.from(fragment.storePosition.latitude, fragment.storePosition.longitude)).setStyles(styles)
    kakaoMap.labelManager?.layer?.addLabel(labelOptions)
  }
}
