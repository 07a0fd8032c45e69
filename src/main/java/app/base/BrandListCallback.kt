/*
 * Delivers a brand list response to BrandFragment: it stores and shows the list, then hides the
 * progress dialog, whether the call succeeds, fails or returns null.
 */
package app.base

import app.api.ApiCallback
import app.model2.MenuItem2

class BrandListCallback(private val mFragment: BrandFragment) : ApiCallback<List<MenuItem2<*>>> {

    override fun onResponse(result: List<MenuItem2<*>>?) {
        // A null result leaves the previous itemList in place.
        result?.let {
            mFragment.itemList = it
            mFragment.setView(it)
        }
        mFragment.dismissProgressDialog()
    }

    override fun onFailure() = mFragment.dismissProgressDialog()
}
