/*
 * Works out the corner's visibility flags from the category data, then applies the title, the tabs
 * and those flags in that order.
 */
package app.gift.view

import android.text.TextUtils
import app.model.data.TopGiftCornerData

/** Body of the coroutine launched by setView. */
fun TopGiftViewHolder.setViewSuspend(categoryData: TopGiftCornerData?) {
    // For example, two categories with a blank cornerName give hasCategory true and hasTitle
    // false; null data makes both false.
    val hasCategory = (categoryData?.categories?.size ?: 0) > 0
    val hasTitle = hasCategory && !TextUtils.isEmpty(categoryData?.cornerName)
    val hasFreePrice = this.bindProductData(categoryData)
    setTitle(categoryData, hasTitle)
    setTabView(categoryData?.categories)
    setCornerVisible(hasCategory, hasTitle, hasFreePrice)
}
