/*
 * Keeps one Volley request queue for the whole process, built lazily from the application context,
 * and passes requests to it.
 */
package com.minevel.aideal

import android.content.Context
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley

internal class RequestManager(val requestQueue: RequestQueue) {

    companion object {
        @Volatile
        private var INSTANCE: RequestManager? = null
        /**
         * The volatile read runs first, and the recheck inside synchronized ensures that racing
         * callers create only one queue; applicationContext avoids holding on to the caller's
         * Activity.
         */
        fun getInstance(context: Context) =
            INSTANCE ?: synchronized(this) {
                INSTANCE ?: RequestManager(
                    Volley.newRequestQueue(
                        context.applicationContext
                    )
                )
                    .also {
                        INSTANCE = it
                    }
            }
    }

    fun <T> add(req: Request<T>) {
        requestQueue.add(req)
    }

    internal fun start() = requestQueue.start()
}
