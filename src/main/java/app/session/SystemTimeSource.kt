package app.session

import android.os.SystemClock
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal object SystemTimeSource : TimeSource {
  /**
   * Returns the wall clock time in microseconds since epoch.
   *
   * @return The wall clock time in microseconds since epoch.
   */
  override fun currentTimeUs(): Long {
    // Precision is only milliseconds. For example, 1,700,000,000,123 ms becomes
    // 1,700,000,000,123,000 µs, and the last three digits are always zero.
    return System.currentTimeMillis() * 1000L
  }

  /**
   * Returns the duration since the last system boot, including duration during device sleep.
   *
   * @return The duration since the last system boot, including duration during device sleep.
   */
  override fun elapsedRealtime(): Duration {
    // This time is monotonic and unaffected by wall clock changes.
    return SystemClock.elapsedRealtime().toDuration(DurationUnit.MILLISECONDS)
  }
}
