/*
 * Receives the module list load result for a ModuleListFragment. A non-null list is stored, handed
 * to the adapter, and any pending scroll handler is then posted to the main looper. The progress
 * dialog is dismissed on success, on a null list and on failure.
 */
package app.base

import android.os.Handler
import android.os.Looper
import app.api.ApiCallback
import app.model2.MenuItem2

class ModuleLoadCallback(@JvmField val owner: ModuleListFragment) : ApiCallback<List<MenuItem2<*>>?> {
    override fun onFailure() {
        owner.dismissProgressDialog()
    }

    override fun onResponse(arrayList: List<MenuItem2<*>>?) {
        if (arrayList != null) {
            owner.itemList = arrayList
            owner.adapter!!.setParsingItem(owner.itemList)
            val scrollToModuleHandler = owner.scrollToModuleHandler
            if (scrollToModuleHandler != null) {
                Handler(Looper.getMainLooper()).post(scrollToModuleHandler)
            }
        }
        owner.dismissProgressDialog()
    }
}
