/*
 * Carries startup data for a session, parsed from a JSON string by parseInitDataFromString; the
 * trailing fields always take their declared defaults there.
 */
package com.minevel.aideal.model

import com.minevel.aideal.PageType
import org.json.JSONObject

data class InitData(
  var uuid: String?,
  var usid: String?,
  var sid: String? = null,
  val pageTypes: ArrayList<PageType>,
  val loggedIn: Boolean?,
  val itemPrice: Float?,
  val cartPrice: Float?,
  val url: String? = null,
  val sdkVersion: String = "7.17.2",
  val userAgent: UserAgent = UserAgent(),
  val supportStatus: String = "full",
  val device: String = "app"
) {
  companion object {
    fun parseInitDataFromString(initDataString: String): InitData {
      val jsonObject = JSONObject(initDataString)
      val pageTypesJson = jsonObject.optJSONArray("page_types")
      val pageTypes = ArrayList<PageType>()
      if (pageTypesJson != null) {
        val length = pageTypesJson.length()
        for (i in 0 until length) {
          // Each element is turned into text first, so non-string entries reach
          // PageType.fromString in string form.
          pageTypes.add(PageType.fromString(pageTypesJson.get(i).toString()))
        }
      }
      // Missing keys do not give nulls here: optString gives a string, optBoolean gives false, and
      // optDouble gives NaN, which stays NaN after toFloat.
      return InitData(
        uuid = jsonObject.optString("uuid"),
        usid = jsonObject.optString("usid"),
        sid = jsonObject.optString("sid"),
        pageTypes = pageTypes,
        loggedIn = jsonObject.optBoolean("is_login"),
        itemPrice = jsonObject.optDouble("item_price").toFloat(),
        cartPrice = jsonObject.optDouble("cart_price").toFloat(),
        url = jsonObject.optString("url")
      )
    }
  }
}
