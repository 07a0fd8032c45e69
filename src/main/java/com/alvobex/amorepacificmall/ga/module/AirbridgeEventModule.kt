/*
 * Converts the parameter map of a Google Tag Manager custom tag into one Airbridge event. execute
 * clears the per-call fields and then routes each non-null entry by key prefix to a helper. "sa^"
 * and "ea^" entries fill the two attribute maps, and a "products" list is converted item by item.
 * "user^", "ual^" and "uat^" entries update the current Airbridge user directly. A single
 * trackEvent call then sends the collected values, so the helpers depend on the fields execute has
 * just reset.
 */
package com.alvobex.amorepacificmall.ga.module

import androidx.annotation.Keep
import co.ab180.airbridge.Airbridge
import com.google.android.gms.tagmanager.CustomTagProvider
import org.json.JSONException
import org.json.JSONObject

/**
 * Tag Manager creates this provider itself, and this annotation keeps code shrinking from removing
 * or renaming the class.
 */
@Keep
class AirbridgeEventModule : CustomTagProvider {

    /**
     * These fields hold state for one execute call only; execute resets them before any helper
     * writes to them.
     */
    private var eventCategory: String? = null
    private var eventAction: String? = null
    private var eventLabel: String? = null
    private var eventValue: Double? = null
    private var semanticAttributes: MutableMap<String, Any?>? = null
    private var customAttributes: MutableMap<String, Any>? = null
    private var products: ArrayList<MutableMap<String, Any>>? = null

    private fun processCustomAttributes(
        gtmKey: String,
        gtmValue: Any,
    ) {
        // "ea^color" splits into "" and "color", so index 1 is the attribute name; the key needs
        // text after the prefix.
        val customAttrKey = gtmKey.split("ea\\^".toRegex()).dropLastWhile { it.isEmpty() }
            .toTypedArray()[1]
        customAttributes!![customAttrKey] = gtmValue
    }

    private fun processEventAttributes(
        gtmKey: String,
        gtmValue: Any,
    ) {
        // Every key starting with "event" arrives here; names other than these four are ignored.
        when (gtmKey) {
            "eventCategory" -> eventCategory = gtmValue.toString()
            "eventAction" -> eventAction = gtmValue.toString()
            "eventLabel" -> eventLabel = gtmValue.toString()
            "eventValue" ->
                try {
                    // The value is set only when the tag passes a Double; any other type fails the
                    // cast, the error is printed, and eventValue stays null.
                    eventValue = (gtmValue as Double?)!!
                } catch (e: Exception) {
                    e.printStackTrace()
                }
        }
    }

    private fun processProductAttributes(
        productFbKey: String,
        productFbValue: Any,
        productAbr: MutableMap<String, Any>,
    ) {
        // Item keys are renamed to the product field names used in the event; any other keys of an
        // item are dropped.
        when (productFbKey) {
            "item_name" -> productAbr["name"] = productFbValue
            "item_brand" -> productAbr["brandName"] = productFbValue
            "quantity" -> productAbr["quantity"] = productFbValue
            "price" -> productAbr["price"] = productFbValue
            "item_category" -> productAbr["categoryName"] = productFbValue
            "item_id" -> productAbr["productID"] = productFbValue
        }
    }

    private fun processProducts(
        productList: ArrayList<Any>,
        products: ArrayList<MutableMap<String, Any>>?,
    ) {
        for (item in productList) {
            // Each element is parsed from its string form as a JSON object; an element that is not
            // valid JSON is skipped and the others are kept.
            val itemStr = item.toString()
            try {
                val jsonObject = JSONObject(itemStr)
                val product: MutableMap<String, Any> = HashMap()
                val iterator = jsonObject.keys()
                while (iterator.hasNext()) {
                    val key = iterator.next()
                    val value = jsonObject[key]
                    processProductAttributes(key, value, product)
                }
                products!!.add(product)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    private fun processSemanticAttributes(
        gtmKey: String,
        gtmValue: Any,
    ) {
        val semanticAttrKey =
            gtmKey.split("sa\\^".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()[1]
        // The "products" entry is the same list held in this.products, which processProducts fills
        // in place.
        if (semanticAttrKey == "products") {
            processProducts(gtmValue as ArrayList<Any>, this.products)
            semanticAttributes!!["products"] = this.products
        } else {
            semanticAttributes!![semanticAttrKey] = gtmValue
        }
    }

    private fun processUserAlias(
        gtmKey: String,
        gtmValue: Any,
    ) {
        val userAliasKey =
            gtmKey.split("ual\\^".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()[1]
        // Alias and attribute changes reach the current user at once, while the map is being read,
        // not together with trackEvent.
        Airbridge.getCurrentUser().setAlias(userAliasKey, gtmValue.toString())
    }

    private fun processUserAttributes(
        gtmKey: String,
        gtmValue: Any,
    ) {
        val userAttributeKey =
            gtmKey.split("uat\\^".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()[1]
        Airbridge.getCurrentUser().setAttribute(userAttributeKey, gtmValue.toString())
    }

    private fun processUserInformation(
        gtmKey: String,
        gtmValue: Any,
    ) {
        val userInfoKey =
            gtmKey.split("user\\^".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()[1]
        when (userInfoKey) {
            "id" -> Airbridge.getCurrentUser().id = gtmValue.toString()
            "email" -> Airbridge.getCurrentUser().email = gtmValue.toString()
            "phone" -> Airbridge.getCurrentUser().phone = gtmValue.toString()
        }
    }

    override fun execute(map: Map<String, Any>) {
        eventCategory = null
        eventAction = null
        eventLabel = null
        eventValue = null
        semanticAttributes = HashMap()
        customAttributes = HashMap()
        products = ArrayList()
        // Keys with no known prefix, and entries with null values, are skipped.
        for (key in map.keys) {
            val value = map[key] ?: continue
            if (key.startsWith("event")) {
                processEventAttributes(key, value)
            } else if (key.startsWith("sa^")) {
                processSemanticAttributes(key, value)
            } else if (key.startsWith("ea^")) {
                processCustomAttributes(key, value)
            } else if (key.startsWith("user^")) {
                processUserInformation(key, value)
            } else if (key.startsWith("ual^")) {
                processUserAlias(key, value)
            } else if (key.startsWith("uat^")) {
                processUserAttributes(key, value)
            }
        }
        // The map must supply eventCategory, or the !! throws; action, label, value and both maps
        // may be empty or null.
        Airbridge.trackEvent(
            eventCategory!!,
            eventAction,
            eventLabel,
            eventValue,
            customAttributes,
            semanticAttributes,
        )
    }
}
