/*
 * Parses the stored preference map from a stream. Malformed bytes are reported as a
 * CorruptionException, which a DataStore corruption handler can respond to.
 */
package app.prefs.datastore

import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.PreferencesProto
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException
import java.io.IOException
import java.io.InputStream

class PreferencesMapCompat {
    companion object {
        /**
         * Other IOExceptions raised while reading the stream are not caught and propagate
         * unchanged.
         */
        @Throws(IOException::class)
        fun readFrom(input: InputStream): PreferencesProto.PreferenceMap {
            return try {
                PreferencesProto.PreferenceMap.parseFrom(input)
            } catch (e: InvalidProtocolBufferException) {
                throw CorruptionException("Unable to parse preferences proto.", e)
            }
        }
    }
}
