/*
 * A view that carries a text string alongside its image; nothing in this class reads or draws that
 * text.
 */
package com.minevel.aiqua.sdk.inapp.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

internal class MessageView: AppCompatImageView {
    constructor(context: Context): super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    var text: String = ""
}
