/*
 * Builds one cached campaign from three stored JSON strings and works out how it behaves at
 * runtime. The companion load reads the attributes first, then uses their element id to look up
 * the config and the creative, and returns null if any of the three is missing. Offer end time and
 * state go straight through the shared cache storage, so every instance sees the same values. An
 * instance also picks the state template, renders the HTML page for the current state, decides
 * control-group membership from a stored random bucket, and parses the silenced page types.
 */
package com.minevel.aideal.model

import android.annotation.SuppressLint
import android.util.Log

import com.minevel.aideal.AiDealCacheStorage
import com.minevel.aideal.CampaignState
import com.minevel.aideal.PageType
import com.minevel.common.json.deserialization.deserialize

import java.io.StringReader
import java.security.SecureRandom
import java.util.LinkedList

import org.json.JSONObject

internal open class CampaignData(
    val aiDealCacheStorage: AiDealCacheStorage,
    val attributes: CampaignAttributes,
    val campaignConfig: CampaignConfig,
    val campaignCreative: CampaignCreative
) {

    /**
     * A nonzero value set here overrides the derived default; while it is 0 the getter recomputes
     * from the config on every read.
     */
    var offerCountDownTime: Long = 0
        get() {
            if (field == 0L) {
                return try {
                    val limit = campaignConfig.variables.limit.toLong()
                    // With limit "30", universal gives 29 * 60000 = 1740000 ms; any other
                    // countdownLang gives 1800000 ms.
                    if (campaignConfig.variables.countdownLang == "universal") {
                        (limit - 1) * 60 * 1000
                    } else {
                        limit * 60 * 1000
                    }
                } catch (e: NumberFormatException) {
                    // A limit that does not parse falls back to 2 hours, 7200000 ms.
                    2L * 60 * 60 * 1000
                }
            } else return field
        }

    var offerEndTime: Long
        get() {
            // Reads 0 when nothing has been stored yet.
            return aiDealCacheStorage.getLong("aiDealOfferEndTime") ?: 0L
        }
        set(value) {
            aiDealCacheStorage.putLong("aiDealOfferEndTime", value)
        }

    var currentState: CampaignState
        get() {
            return aiDealCacheStorage.state
        }
        set(newState) {
            aiDealCacheStorage.state = newState
        }

    // calculate control group
    @SuppressLint("TrulyRandom")
    private fun getRandomNumber(): Int = SecureRandom().nextInt(100)

    /**
     * Offer and present views are picked by state; any other state renders an empty container.
     */
    private fun getWebContentByState(state: CampaignState): String {
        return when (state) {
            CampaignState.FIRST_OFFER, CampaignState.OFFER -> campaignCreative.views.offer
            CampaignState.FIRST_PRESENT, CampaignState.PRESENT -> campaignCreative.views.present
                ?: ""
            else -> ""
        }
    }

    /**
     * Computed once per instance, so later changes to storage do not alter an existing instance's
     * answer.
     */
    val isControl: Boolean by lazy {
        isControlGroup()
    }

    val silencedPageTypeSet: Set<PageType> by lazy {
        setupSilencedPageSet()
    }

    private fun isControlGroup(): Boolean {
        // A zero percent returns early, before any bucket is drawn or stored.
        if (campaignConfig.campaignControlPercent == 0) {
            return false
        }
        // The bucket is stored and reused, so a user keeps the same 0..99 number across launches
        // and campaigns for as long as the entry lasts.
        val local = aiDealCacheStorage.getInt("aiDealAppRdNum")
        val randomNumber = if (local != null) {
            local
        } else {
            val random = getRandomNumber()
            aiDealCacheStorage.putInt(
                "aiDealAppRdNum",
                random,
                31536000
            ) // one year
            random
        }
        return calculateIsControl(
            campaignId = campaignConfig.campaignId,
            controlPercent = campaignConfig.campaignControlPercent,
            randomNumber = randomNumber
        )
    }

    val elementId: Int
        get() = attributes.elementId

    // Draws controlPercent buckets out of 0..99 seeded by the campaign id,
    // then checks whether the user's bucket is among them
    internal fun calculateIsControl(
        campaignId: Int,
        controlPercent: Int,
        randomNumber: Int
    ): Boolean {
        // The same campaignId always yields the same buckets; the mask keeps the seed
        // non-negative, so the modulo gives a valid index.
        var seed = xorShift32Generator(seed = campaignId).toLong() and 0xffffffffL
        val selectArray = LinkedList<Int>()
        val list = LinkedList<Int>()
        for (i in 0 until 100) {
            // push adds at the head, so the list runs 99, 98, ..., 0.
            list.push(i)
        }
        // Each pass removes its pick, so the picks are distinct; controlPercent must be within
        // 0..100, because above 100 the list empties and the modulo divides by zero.
        for (i in 0 until controlPercent) {
            val picked = list[(seed % list.size).toInt()]
            selectArray.push(picked)
            list.removeAt(list.indexOf(picked))
            // A seed of 0 stays 0, so campaignId 0 with 10 percent always takes index 0 and
            // selects buckets 99 down to 90.
            seed = (xorShift32Generator(seed.toInt()).toLong() and 0xffffffffL)
        }
        return selectArray.contains(randomNumber)
    }

    private fun setupSilencedPageSet(): Set<PageType> {
        val ignorePageTypes = campaignConfig.variables.ignorePagetypes
        // Entries are trimmed and duplicates collapse in the set.
        return ignorePageTypes.split(",").map { value ->
            PageType.fromString(value.trim())
        }.toSet()
    }

    /**
     * Three xor-shift steps on the signed 32-bit value, where shr keeps the sign bit; the result
     * is the same bits read as unsigned.
     */
    private fun xorShift32Generator(seed: Int): UInt {
        var x = seed
        x = x xor (x shl 13)
        x = x xor (x shr 17)
        x = x xor (x shl 5)
        return x.toUInt()
    }

    val stateTemplate: CampaignStateTemplate?
        get() {
            // A new template object is made on each access; UNKNOWN yields null.
            return when (campaignConfig.templateType) {
                TemplateType.STANDARD -> {
                    StandardTemplate()
                }

                TemplateType.ONE_STEP -> {
                    OneStepTemplate()
                }

                TemplateType.UNKNOWN -> {
                    null
                }
            }
        }

    val html: String
        get() {
            // customCss comes after the creative CSS, so with equal specificity its rules win; the
            // body uses the state current at the moment of access.
            return """
                <!DOCTYPE html>
                <html>
                <head>
                <title></title>
                <style>
                ${campaignCreative.css}
                ${campaignConfig.customCss ?: ""}
                </style>
                </head>
                <body>
                <div id="zc-plugincontainer">
                ${getWebContentByState(currentState)}
                </div>
                </body>
                </html>
                """.trimIndent()
        }

    companion object {
        private fun getCampaignById(
            aiDealCacheStorage: AiDealCacheStorage,
            elementId: Int
        ): CampaignCreative? {
            val campaignString = aiDealCacheStorage.getString("aiDealCampaign") ?: ""
            if (campaignString.isEmpty()) {
                Log.d("CampaignData", "No Campaigns Cache")
                return null
            }
            return try {
                // The cached creative JSON is an object keyed by element id as a string; a missing
                // key throws and lands in the catch as null.
                val jsonObject = JSONObject(campaignString)
                val campaignObject =
                    jsonObject.getJSONObject(elementId.toString())
                // The sub-object is serialized back to text because deserialize reads from a
                // Reader.
                StringReader(campaignObject.toString())
                    .deserialize(CampaignCreative::class)
            } catch (e: Exception) {
                Log.d("CampaignData", "No Campaigns Cache for $elementId")
                null
            }
        }

        private fun getConfigById(
            aiDealCacheStorage: AiDealCacheStorage,
            elementId: Int
        ): CampaignConfig? {
            val campaignString = aiDealCacheStorage.getString("aiDealConfig") ?: ""
            if (campaignString.isEmpty()) {
                Log.d("CampaignData", "No Config Cache")
                return null
            }
            return try {
                // The whole config cache is parsed on each lookup; an element id with no entry
                // returns null without throwing.
                val params = StringReader(campaignString).deserialize(Configs::class)
                params.campaignObjectsByElementId[elementId.toString()]
            } catch (e: Exception) {
                Log.d("CampaignData Config", e.message.toString())
                null
            }
        }

        private fun getCurrentCampaignAttribute(aiDealCacheStorage: AiDealCacheStorage): CampaignAttributes? {
            val campaignString =
                aiDealCacheStorage.getString("aiDealCampaignAttributes") ?: ""
            if (campaignString.isEmpty()) {
                Log.d("CampaignData", "No Attributes cache")
                return null
            }
            return try {
                StringReader(campaignString).deserialize(CampaignAttributes::class)
            } catch (e: Exception) {
                Log.d("CampaignData Campaign", e.message.toString())
                null
            }
        }

        /**
         * Attributes must come first, because they supply the element id used for the other two
         * lookups; any null aborts the load.
         */
        fun load(aiDealCacheStorage: AiDealCacheStorage): CampaignData? {
            // first get attributes
            val attribute: CampaignAttributes =
                getCurrentCampaignAttribute(aiDealCacheStorage) ?: return null
            // second get config
            val config: CampaignConfig =
                getConfigById(aiDealCacheStorage, attribute.elementId) ?: return null
            // third get campaign by elementId
            val campaign: CampaignCreative =
                getCampaignById(aiDealCacheStorage, attribute.elementId) ?: return null


            return CampaignData(
                aiDealCacheStorage,
                attribute,
                config,
                campaign
            )
        }
    }

}
