/*
 * Holds one tab's product list and identifiers; title and page are var, so callers can change them
 * after construction.
 */
package app.brand

import java.util.ArrayList

data class CategoryRankTab(
    val list: ArrayList<OnlineProduct>? = null
    ,val tabId: String? = ""
    ,val tabNo: Int? = null
    ,var tabTitle: String? = ""
    ,var tabPage: Int? = 0
){
    override fun toString(): String {
        return "CategoryRankTab(list=$list, tabId=$tabId, tabNo=$tabNo, tabTitle=$tabTitle, tabPage=$tabPage)"
    }
}
