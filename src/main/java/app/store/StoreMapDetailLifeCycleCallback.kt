/*
 * Map lifecycle callback whose destroy and error hooks do nothing.
 */
package app.store

import com.kakao.vectormap.MapLifeCycleCallback

class StoreMapDetailLifeCycleCallback : MapLifeCycleCallback() {
    override fun onMapDestroy() {
    }

    override fun onMapError(error: Exception) {
    }
}
