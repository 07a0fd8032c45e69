/*
 * Lazily builds one preferences DataStore per delegate instance and caches it, serving it as a
 * property delegate on a Context. The first getValue call creates the store under a lock. The file
 * name and migrations are resolved against the application context. Later calls return the cached
 * store without taking the lock.
 */
package app.prefs.datastore

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope

class PreferencesDataStoreDelegate(
    private val name: String,
    private val corruptionHandler: ReplaceFileCorruptionHandler<Preferences>?,
    private val produceMigrations: (Context) -> List<DataMigration<Preferences>>,
    private val scope: CoroutineScope
) : ReadOnlyProperty<Context, DataStore<Preferences>> {
    /**
     * Volatile so that a store published inside the lock is visible to threads that read it on the
     * unlocked fast path.
     */
    @Volatile
    private var cachedStore: DataStore<Preferences>? = null
    private val lock = Any()

    override fun getValue(thisRef: Context, property: KProperty<*>): DataStore<Preferences> {
        return cachedStore ?: synchronized(lock) {
            // Checked again inside the lock because another thread may have created the store
            // while this one waited; without this check, two stores could open the same file.
            if (cachedStore == null) {
                // The store outlives any single receiver, so it captures the application context
                // rather than the Context the property was read on.
                val applicationContext = thisRef.applicationContext
                cachedStore = PreferenceDataStoreFactory.create(
                    corruptionHandler = corruptionHandler,
                    migrations = produceMigrations(applicationContext),
                    scope = scope
                ) {
                    applicationContext.preferencesDataStoreFile(name)
                }
            }

            cachedStore!!
        }
    }
}
