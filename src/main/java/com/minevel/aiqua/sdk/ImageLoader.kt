package com.minevel.aiqua.sdk

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.net.URL

/**
 * Loads an in-app message's image, keeping a copy in the app's cache folder (under [folder]) so a
 * message shows again without the network. Blocking; null when the image can't be had.
 */
object ImageLoader {
    @JvmStatic
    fun loadBitmap(context: Context, imageUrl: String, folder: String): Bitmap? {
        val dir = File(context.cacheDir, folder).apply { mkdirs() }
        val file = File(dir, AiquaUtils.sha256hash(imageUrl))
        return try {
            if (!file.exists()) {
                URL(imageUrl).openStream().use { input -> file.outputStream().use { input.copyTo(it) } }
            }
            BitmapFactory.decodeFile(file.path)
        } catch (e: Exception) {
            AiquaUtils.log(LogLevel.DEBUG, "ImageLoader", "Cannot load %s: %s", imageUrl, e)
            file.delete()
            null
        }
    }
}
