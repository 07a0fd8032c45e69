package app.store

import com.kakao.vectormap.MapLifeCycleCallback

/**
 * Map destroy and map errors have no effect here.
 */
class StoreMapLifeCycleCallback2 : MapLifeCycleCallback() {
    override fun onMapDestroy() {
    }

    override fun onMapError(error: Exception) {
    }
}
