/*
 * Reads the in-app size and margin dimension resources once per instance, as pixel floats scaled
 * for the current display, so layout, drag and drawing code share the same measurements; each user
 * builds its own instance from its context.
 */
package com.minevel.aiqua.sdk.inapp.ui

import android.content.Context
import com.syleza.qg.R

internal class Dimension(context: Context) {
    val badgeSize = context.resources.getDimension(R.dimen.badge_size)
    val badgeMargin = context.resources.getDimension(R.dimen.badge_margin)
    val closeButtonSize = context.resources.getDimension(R.dimen.close_button_size)
    val shadowSize = context.resources.getDimension(R.dimen.shadow_size)
    val shadowShiftX = context.resources.getDimension(R.dimen.shadow_shift_X)
    val shadowShiftY = context.resources.getDimension(R.dimen.shadow_shift_Y)
    val deleteButtonSize = context.resources.getDimension(R.dimen.delete_button_size)
    val deleteButtonMargin = context.resources.getDimension(R.dimen.delete_button_bottom_margin)
    /**
     * Release distance below which a dragged badge counts as dropped on the delete button.
     */
    val deleteDistance = context.resources.getDimension(R.dimen.delete_distance)
    val messageStartMargin = context.resources.getDimension(R.dimen.message_start_margin)
    val messageEndMargin = context.resources.getDimension(R.dimen.message_end_margin)
}
