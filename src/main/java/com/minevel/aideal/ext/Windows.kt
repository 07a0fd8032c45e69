package com.minevel.aideal.ext

import android.content.Context
import android.view.Window

/**
 * The window of an Activity context, as a call (see [window]).
 */
@JvmName("windowOfReceiver")
internal fun Context.getWindow(): Window = window

internal fun getWindow(context: Context): Window = context.window
