/*
 * Describes the running device and OS, with defaults read from the Android build.
 */
package com.minevel.aideal.model

import android.os.Build

data class UserAgent(
    val device: Device = Device(),
    val os: Environment = Environment()
) {
    data class Device(
        val type: String = "mobile",
        val model: String = Build.MODEL,
        val vendor: String = Build.BRAND
    )

    data class Environment(
        val version: String = Build.VERSION.SDK_INT.toString(),
        val name: String = "Android"
    )
}
