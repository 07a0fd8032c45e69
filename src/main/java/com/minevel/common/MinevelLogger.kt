/*
 * SDK log lines go out through the static d, i, w and e helpers, which pick an Android priority
 * and the "Minevel" tag unless a tag is given. The companion hands each line to a snapshot of the
 * registered loggers. ShareLogger prints through android.util.Log and adds the throwable's stack
 * trace on a new line.
 */
package com.minevel.common

import android.util.Log

/**
 * Log output of the Minevel SDKs: every line goes to each added logger ([Loggers] is the set of
 * them); [ShareLogger] writes to logcat under "Minevel".
 */
abstract class MinevelLogger {
    abstract fun log(priority: Int, tag: String, message: String?, throwable: Throwable?)

    class ShareLogger : MinevelLogger() {
        override fun log(priority: Int, tag: String, message: String?, throwable: Throwable?) {
            Log.println(priority, tag, message.orEmpty() + if (throwable != null) "\n" + Log.getStackTraceString(throwable) else "")
        }
    }

    companion object Loggers {
        private const val TAG = "Minevel"
        private val loggers = mutableListOf<MinevelLogger>()

        @JvmStatic
        fun addLogger(logger: MinevelLogger) {
            synchronized(loggers) {
                // At most one logger of each concrete class is kept, so adding a second
                // ShareLogger is ignored even when it is a different instance.
                if (loggers.none { it.javaClass == logger.javaClass }) loggers.add(logger)
            }
        }

        private fun log(priority: Int, tag: String, message: String?, throwable: Throwable?) {
            // Copying the list under the lock lets the loggers run without holding it, so a logger
            // that calls addLogger does not change the list being iterated.
            val all = synchronized(loggers) { loggers.toList() }
            all.forEach { it.log(priority, tag, message, throwable) }
        }

        @JvmStatic fun d(message: String?) = log(Log.DEBUG, TAG, message, null)
        @JvmStatic fun i(message: String?) = log(Log.INFO, TAG, message, null)
        @JvmStatic fun w(message: String?) = log(Log.WARN, TAG, message, null)
        @JvmStatic fun w(tag: String, message: String?) = log(Log.WARN, tag, message, null)
        @JvmStatic fun e(message: String?) = log(Log.ERROR, TAG, message, null)
        @JvmStatic fun e(tag: String, message: String?) = log(Log.ERROR, tag, message, null)
        /**
         * The throwable's message becomes the log text; a null throwable logs a null message,
         * which ShareLogger prints as an empty line with no stack trace.
         */
        @JvmStatic fun e(throwable: Throwable?) = log(Log.ERROR, TAG, throwable?.message, throwable)
        @JvmStatic fun e(throwable: Throwable?, message: String?) = log(Log.ERROR, TAG, message, throwable)
    }
}
