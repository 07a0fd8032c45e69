/*
 * Reads the app's own manifest meta-data once, at construction, and reports whether data
 * collection is enabled.
 */
package com.minevel.aideal

import android.app.Application
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager

class ManifestReader(application: Application) {
    companion object {
        private const val MANIFEST_APR_DATA_COLLECTION_ENABLED = "apr_data_collection"
    }

    private val info: ApplicationInfo =
        application.packageManager.getApplicationInfo(
            application.packageName,
            PackageManager.GET_META_DATA
        )

    /**
     * Defaults to true when the meta-data bundle is absent or lacks this key.
     */
    fun getDataCollectionEnabled(): Boolean =
        info.metaData?.getBoolean(MANIFEST_APR_DATA_COLLECTION_ENABLED, true) ?: true
}
