/*
 * Loads a remote image into an ImageView through the shared Volley request queue, showing an
 * optional placeholder first and an optional error image on failure; bitmaps are kept in one
 * process-wide LRU cache.
 */
package com.minevel.aideal.ext

import android.graphics.Bitmap
import android.util.LruCache
import android.widget.ImageView
import com.android.volley.VolleyError
import com.android.volley.toolbox.ImageLoader
import com.minevel.aideal.RequestManager
import com.minevel.common.MinevelLogger

/**
 * LruCache counts entries by default, so this holds at most 20 bitmaps.
 */
private val lruCache: LruCache<String, Bitmap> by lazy { LruCache(20) }

internal fun ImageView.loadImageByUrl(
    url: String,
    imageId: Int = 0,
    errorImageId: Int = 0,
) {
    // Zero means no placeholder resource.
    if (imageId != 0) {
        setImageResource(imageId)
    }

    val requestQueue = RequestManager.getInstance(context).requestQueue
    // Each call builds a new ImageLoader, but all of them share lruCache under the keys
    // ImageLoader passes in.
    val mCache = object : ImageLoader.ImageCache {
        override fun getBitmap(url: String): Bitmap? = lruCache.get(url)
        override fun putBitmap(url: String, bitmap: Bitmap?) { lruCache.put(url, bitmap) }
    }

    val listener = object : ImageLoader.ImageListener {
        override fun onResponse(response: ImageLoader.ImageContainer?, isImmediate: Boolean) {
            // A null bitmap, as in Volley's immediate callback on a cache miss, leaves the current
            // image in place.
            response?.bitmap?.let { setImageBitmap(it) }
        }

        override fun onErrorResponse(e: VolleyError?) {
            MinevelLogger.Loggers.e("loadImageError", e?.message)
            if (errorImageId != 0) {
                setImageResource(errorImageId)
            }
        }
    }
    ImageLoader(requestQueue, mCache).get(url, listener)
}
