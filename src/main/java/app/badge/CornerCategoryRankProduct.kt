/*
 * Corner model carrying category rank tabs, which are null when none are given.
 */
package app.badge

import app.brand.CategoryRankTab

data class CornerCategoryRankProduct(
    val tabs: ArrayList<CategoryRankTab>? = null
) : CornerModel()
