package co.ab180.airbridge.internal

import android.util.Log
import java.util.concurrent.CopyOnWriteArrayList

/** Stand-in for the Airbridge SDK's internal AirbridgeLoggerHolder: the SDK's logger and its log-call type. */
internal object AirbridgeLoggerHolder {
    val logger = AirbridgeLogger

    fun logError(throwable: Throwable, message: String) = logger.log(Log.ERROR, message, throwable)

    /** Receives every log call of the SDK. */
    fun interface Logger {
        fun log(priority: Int, tag: String, message: String, throwable: Throwable?)
    }
}

/**
 * Stand-in for the Airbridge SDK's internal AirbridgeLogger: writes to logcat from the set level up
 * and hands every call to the interceptors (the Reporter's).
 */
internal object AirbridgeLogger {
    private const val TAG = "Airbridge"
    private val interceptors = CopyOnWriteArrayList<AirbridgeLoggerHolder.Logger>()
    @Volatile private var level = Log.INFO

    fun setLogLevel(level: Int) { this.level = level }
    fun addInterceptor(interceptor: AirbridgeLoggerHolder.Logger) { interceptors.add(interceptor) }
    fun removeInterceptor(interceptor: AirbridgeLoggerHolder.Logger) { interceptors.remove(interceptor) }
    fun log(message: String) = log(Log.INFO, message, null)
    fun error(message: String) = log(Log.ERROR, message, null)

    fun log(priority: Int, message: String, throwable: Throwable?) {
        if (priority >= level) Log.println(priority, TAG, message + (throwable?.let { "\n" + Log.getStackTraceString(it) } ?: ""))
        interceptors.forEach { it.log(priority, TAG, message, throwable) }
    }
}
