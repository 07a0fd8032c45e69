/*
 * Holds collection states for performance and crashlytics plus a session sampling rate, defaulting
 * to not-installed and 1.0.
 */
package app.session

import com.google.firebase.sessions.DataCollectionState

data class DataCollectionStatus(
  val performance: DataCollectionState = DataCollectionState.COLLECTION_SDK_NOT_INSTALLED,
  val crashlytics: DataCollectionState = DataCollectionState.COLLECTION_SDK_NOT_INSTALLED,
  val sessionSamplingRate: Double = 1.0
)
