package com.minevel.aiqua.sdk

import android.app.Application
import com.minevel.aiqua.sdk.inapp.ConditionMatcher
import com.minevel.aiqua.sdk.inapp.model.Campaign
import com.minevel.aiqua.sdk.inapp.model.InAppContent
import org.json.JSONObject

/**
 * The in-app campaigns the server gave (type 4, inbox messages, aside), and which of them an event
 * brings up: the campaign's event name matches and each of its conditions holds on the event's
 * parameters, within its start and end time.
 */
internal class InAppStore private constructor() {
    private val campaigns = ArrayList<Campaign>()
    private val conditionMatcher = ConditionMatcher()

    @Synchronized
    fun update(campaignList: List<Campaign>) {
        campaigns.clear()
        campaigns.addAll(campaignList)
    }

    @Synchronized
    fun matching(eventName: String, parameters: JSONObject, now: Long = System.currentTimeMillis()): List<InAppContent> =
        campaigns.map { it.inApp }.filter { content ->
            content.whenCond.eventName == eventName &&
                now >= content.startTime * 1000 && now < content.endTime * 1000 &&
                content.whenCond.conditions.all { conditionMatcher.match(it, parameters) }
        }

    companion object {
        private val store = InAppStore()

        @JvmStatic
        fun create(application: Application): InAppStore = store
    }
}
