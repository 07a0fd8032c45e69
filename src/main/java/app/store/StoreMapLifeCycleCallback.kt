package app.store

import com.kakao.vectormap.MapLifeCycleCallback

/**
 * Map errors and destruction are received but not acted on.
 */
class StoreMapLifeCycleCallback : MapLifeCycleCallback() {

  override fun onMapError(error: Exception) {
    // 지도 오류
  }

  override fun onMapDestroy() {
    // 지도 종료 시
  }
}
