/*
 * Maps a store name to its file; for example "settings" becomes settings.preferences_pb, placed
 * wherever dataStoreFile resolves it.
 */
package app.prefs.datastore

import android.content.Context
import androidx.datastore.dataStoreFile
import java.io.File

@Suppress("FunctionName")
fun Context.preferencesDataStoreFile(name: String): File =
    dataStoreFile("$name.preferences_pb")
