/*
 * Receives the new-product response, and when it is not null scrolls the fragment to the top and
 * posts a DispatchRunnable with code 1 to this thread's looper. A null response does nothing, and
 * a failure only closes the progress dialog.
 */
package app.base

import android.os.Handler
import app.api.ApiCallback
import app.newtab.ListItem

/**
 * 단계별 part 리스트 데이터 매핑 callback
 */
class DataCallback : ApiCallback<ListItem<*>?> {

    val fragment: NewProductFragment

    constructor(fragment: NewProductFragment) {
        this.fragment = fragment
    }

    override fun onResponse(data: ListItem<*>?) {
        if (data != null) {
            fragment.goTop()
            Handler().post(
                DispatchRunnable(
                    1,
                    fragment,
                    data
                )
            )
        }
    }

    /**
     * end with error.
     *
     */
    override fun onFailure() {
        fragment.dismissProgressDialog()
    }
}
