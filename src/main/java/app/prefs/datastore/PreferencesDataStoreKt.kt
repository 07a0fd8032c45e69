/*
 * Public entry point that bundles the store options into a PreferencesDataStoreDelegate; nothing
 * is created until the delegated property is first read.
 */
package app.prefs.datastore

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import kotlin.properties.ReadOnlyProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Creates a property delegate that lazily builds one preferences DataStore for the given name.
 */
fun preferencesDataStore(
    name: String,
    corruptionHandler: ReplaceFileCorruptionHandler<Preferences>? = null,
    produceMigrations: (Context) -> List<DataMigration<Preferences>> = { listOf() },
    scope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
): ReadOnlyProperty<Context, DataStore<Preferences>> {
    // Each call returns a new delegate with its own cache and, by default, its own IO scope with a
    // SupervisorJob. Two delegates declared with the same name would therefore build two stores
    // over one file.
    return PreferencesDataStoreDelegate(name, corruptionHandler, produceMigrations, scope)
}
