/*
 * An image view used as the modal's close control, sized 36dp, that plays a show or hide animation
 * each time its visibility really changes.
 */
package com.minevel.aideal.view

import android.content.Context
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.minevel.aideal.R
import com.minevel.aideal.ext.dpToPx

internal class CloseButton(
    context: Context
) : AppCompatImageView(context) {

    override fun setVisibility(visibility: Int) {
        // Returning early when nothing changes stops repeated GONE calls, from both hideViews and
        // hideWebView, from replaying the hide animation.
        if (visibility == this.visibility) return
        when (visibility) {
            View.VISIBLE -> startAnimation(AnimationUtils.loadAnimation(context, R.anim.modal_show))
            View.INVISIBLE, View.GONE -> startAnimation(
                AnimationUtils.loadAnimation(
                    context,
                    R.anim.modal_hide
                )
            )
        }
        super.setVisibility(visibility)
    }

    init {
        this.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.close_button))
        // These default params are replaced by the RelativeLayout params that CampaignLayout
        // passes to addView.
        this.layoutParams = FrameLayout.LayoutParams(
            36.dpToPx(),
            36.dpToPx()
        )
    }
}
