/*
 * Holds release listeners in insertion order and, on onRelease, notifies them from the last added
 * to the first.
 */
package app.listeners

class ListenerRegistry {
    @JvmField
    val listeners = ArrayList<ReleaseListener>()
    fun addListener(listener: ReleaseListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: ReleaseListener) {
        listeners.remove(listener)
    }

    fun onRelease() {
        // 리스트를 역순으로 순회
        for (i in listeners.indices.reversed()) {
            listeners[i].onRelease()
        }
    }
}
