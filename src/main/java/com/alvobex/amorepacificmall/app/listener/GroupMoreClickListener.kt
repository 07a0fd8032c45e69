package com.alvobex.amorepacificmall.app.listener

import android.view.View
import app.gift.view.GiftFreeProductViewHolder
import com.alvobex.amorepacificmall.utils.NavigationUtils

/**
 * The "더 보기" tap of a gift group: opens the group's page, its header type taken from the URL.
 * An empty URL opens nothing.
 */
class GroupMoreClickListener(
    private val holder: GiftFreeProductViewHolder,
    private val kind: Int,
    private val buttonUrl: String?,
    private val buttonName: String?
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (!buttonUrl.isNullOrEmpty()) {
            NavigationUtils.moveToWebPage(holder.context, buttonUrl)
        }
    }
}
