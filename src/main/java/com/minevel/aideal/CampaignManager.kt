/*
 * Decides whether an incoming campaign is stored and played, and routes UI calls to one
 * CampaignPlayer per campaign element. ensureCampaignPlayer loads the latest CampaignData from
 * AiDealCacheStorage and reuses or creates a player keyed by its elementId. Every public action
 * therefore targets the most recently cached campaign, except terminateCampaign, which reaches all
 * players created so far. Pages stored through storeVisitedPage decide whether a newly created
 * player starts disabled.
 */
package com.minevel.aideal

import android.content.Context

import com.minevel.aideal.model.CampaignAttributes
import com.minevel.aideal.model.CampaignData
import com.minevel.common.json.serialization.serialize

import java.lang.ref.WeakReference
import java.util.Observable
import java.util.Observer

internal class CampaignManager(
  private val aiDealCacheStorage: AiDealCacheStorage,
  private val socket: SocketClient,
  private val campaignPlayers: HashMap<Int, CampaignPlayer>
) : Observer {

    constructor(aiDealCacheStorage: AiDealCacheStorage, socket: SocketClient) : this(aiDealCacheStorage, socket, hashMapOf())

    private val pageVisitedHistory: MutableSet<PageType> by lazy {
        mutableSetOf()
    }

    fun cancelCountDownCoroutine(context: Context) {
        val campaignPlayer = ensureCampaignPlayer() ?: return
        campaignPlayer.cancelCountDownCoroutine(context)
    }

    fun hideAll(context: Context) {
        val campaignPlayer = ensureCampaignPlayer() ?: return
        campaignPlayer.hideAll(context)
    }

    /**
     * o must be a BadgeConfiguration, because any other Observable fails the cast.
     */
    override fun update(o: Observable, arg: Any?) {
        val campaignPlayer = ensureCampaignPlayer() ?: return
        campaignPlayer.badgeConfigurationChanged(o as BadgeConfiguration)
    }

    fun onCampaignReceived(weakContextReference: WeakReference<Context>?, pageTypes: ArrayList<PageType>, attributes: CampaignAttributes) {
        // Campaigns arriving on cart-form or conversion pages are ignored, and only a campaign in
        // DEFAULT state is accepted. A CART page stores the attributes and marks the campaign
        // READY but does not start playback.
        if (pageTypes.contains(PageType.CART_FORM) || pageTypes.contains(PageType.CONVERSION)) {
            return
        }

        if (aiDealCacheStorage.state != CampaignState.DEFAULT) {
            return
        }

        aiDealCacheStorage.putString("aiDealCampaignAttributes", attributes.serialize())
        aiDealCacheStorage.state = CampaignState.READY

        if (pageTypes.contains(PageType.CART)) {
            return
        }

        weakContextReference?.get()?.let {
            startCampaign(it, pageTypes)
        }
    }

    fun setOfferCountDownTime(durationInSec: Int) {
        val campaignPlayer = ensureCampaignPlayer() ?: return
        // Seconds become milliseconds as a Long, so 90 becomes 90000.
        campaignPlayer.setOfferCountDownTime(durationInSec * 1000L)
    }

    fun startCampaign(context: Context, pageTypes: ArrayList<PageType>) {
        val campaignPlayer = ensureCampaignPlayer() ?: return
        campaignPlayer.start(context, pageTypes)
    }

    private fun ensureCampaignPlayer(): CampaignPlayer? {
        val lastCampaignData = CampaignData.load(aiDealCacheStorage) ?: return null

        if (campaignPlayers[lastCampaignData.elementId] != null) {
            return campaignPlayers[lastCampaignData.elementId]
        }

        // A campaign without a state template gets no player and nothing is cached, so it is
        // loaded again on each call.
        lastCampaignData.stateTemplate ?: return null

        // History is checked only when a player is first built, so pages visited later do not
        // disable an existing player.
        if (pageHistoryEligibleToActivateCampaign()) {
            lastCampaignData.currentState = CampaignState.DISABLED
        }

        return CampaignPlayer(aiDealCacheStorage, socket, lastCampaignData).apply {
            campaignPlayers[lastCampaignData.elementId] = this
        }
    }

    fun storeVisitedPage(pageTypes: ArrayList<PageType>) {
        pageVisitedHistory.addAll(pageTypes)
    }

    /**
     * Returns true once a cart-form or conversion page has been stored, and that makes
     * ensureCampaignPlayer disable the campaign.
     */
    private fun pageHistoryEligibleToActivateCampaign(): Boolean {
        val availableSet = setOf(PageType.CART_FORM, PageType.CONVERSION)

        availableSet.forEach {
            if (pageVisitedHistory.contains(it)) return true
        }

        return false
    }

    fun terminateCampaign(context: Context) {
        campaignPlayers.forEach {
            it.value.terminateCampaign(context)
        }
    }

}
