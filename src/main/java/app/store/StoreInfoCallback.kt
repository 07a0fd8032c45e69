/*
 * Receives the store-info response for StoreFragment. An invalid store only posts the invalidation
 * event; otherwise it fills the fragment's categories and builds the tabs. A failure passes the
 * progress event with false.
 */
package app.store

import app.api.ApiCallback
import app.data.EventBus
import app.store.StoreInfo
import app.ui.ViewInflater

class StoreInfoCallback(target: StoreFragment) : ApiCallback<StoreInfo> {

    private val fragment: StoreFragment = target


    override fun onResponse(response: StoreInfo?) {
        response?.let {

            // Skips everything once the fragment's view is gone, since setTabLayout would need it.
            if (fragment._binding != null) {

                if (!it.isValidStore) {
                    ViewInflater.p(
                        "EVENT_ID_INVALIDATE_STORE",
                        EventBus.getDefault()
                    )

                    return
                }

                fragment.categories = it.storeIntroduceList
                fragment.setTabLayout()
            }
        }
    }

    override fun onFailure() {

        ViewInflater.q(
            "EVENT_ID_STORE_SHOW_PROGRESS",
            false,
            EventBus.getDefault()
        )
    }


}
