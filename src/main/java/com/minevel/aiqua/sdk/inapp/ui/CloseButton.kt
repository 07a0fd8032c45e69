/*
 * Close icon view that draws either the shadowed or the plain close bitmap through RoundDrawable
 * at the closeButtonSize dimension; it shows no image until setDrawable is called.
 */
package com.minevel.aiqua.sdk.inapp.ui

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.syleza.qg.R

internal class CloseButton : AppCompatImageView {
    constructor(context: Context) : super(context, null, 0)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    fun setDrawable(shadow: Boolean) {
        val dimension = Dimension(context)
        val src = if (shadow) R.drawable.inapp_close_button else R.drawable.inapp_close_button_no_shadow

        // The cast requires the chosen resource to load as a BitmapDrawable, since RoundDrawable
        // takes its raw bitmap.
        setImageDrawable(
            RoundDrawable(
                context,
                (ContextCompat.getDrawable(context, src) as BitmapDrawable).bitmap,
                dimension.closeButtonSize.toInt(),
                shadow
            )
        )
    }
}
