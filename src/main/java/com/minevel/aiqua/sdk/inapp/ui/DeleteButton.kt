/*
 * Delete target image that places itself at the bottom centre of a RelativeLayout parent,
 * deleteButtonMargin above the bottom edge, and starts hidden; DraggableLayout shows it while a
 * badge is dragged and hides it on release.
 */
package com.minevel.aiqua.sdk.inapp.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.syleza.qg.R

internal class DeleteButton @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : AppCompatImageView(context, attributeSet) {
    init {
        val dimension = Dimension(context)

        layoutParams = RelativeLayout.LayoutParams(
            dimension.deleteButtonSize.toInt(), dimension.deleteButtonSize.toInt()
        ).apply {
            addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            addRule(RelativeLayout.CENTER_HORIZONTAL)

            bottomMargin = dimension.deleteButtonMargin.toInt()
        }

        setImageDrawable(ContextCompat.getDrawable(context, R.drawable.inapp_delete_button))

        // Starting as GONE keeps it out of view and out of layout until a drag begins.
        visibility = GONE
    }
}
