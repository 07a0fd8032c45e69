package com.minevel.aideal

import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import com.minevel.aideal.ext.getWindow
import com.minevel.aideal.model.CampaignAttributes
import com.minevel.aideal.model.CampaignConfig
import com.minevel.aideal.model.CampaignCreative
import com.minevel.aideal.model.CampaignData
import com.minevel.aideal.model.CampaignInteractionEvent
import com.minevel.aideal.model.CampaignStateTemplate
import com.minevel.aideal.model.OneStepTemplate
import com.minevel.aideal.model.StandardTemplate
import com.minevel.aideal.view.CampaignLayout
import java.lang.ref.WeakReference

internal open class CampaignPlayer : CampaignLayout.LayoutEventListener {
    constructor(
        aiDealCacheStorage: AiDealCacheStorage,
        socket: SocketClient,
        campaignData: CampaignData
    ) {
        this.aiDealCacheStorage = aiDealCacheStorage
        this.socket = socket
        this.campaignData = campaignData
        // A fresh map here means this player shares no layouts with other players, unlike the
        // other constructor.
        layoutsByContext = HashMap()
        // Throws if the data has no state template; only the other constructor supplies one
        // itself.
        stateTemplate = campaignData.stateTemplate!!
    }

    constructor(
        aiDealCacheStorage: AiDealCacheStorage,
        socket: SocketClient,
        attributes: CampaignAttributes,
        config: CampaignConfig,
        campaign: CampaignCreative,
        layoutsByContext: HashMap<Int, WeakReference<CampaignLayout>>
    ) {
        this.aiDealCacheStorage = aiDealCacheStorage
        this.socket = socket
        campaignData = CampaignData(aiDealCacheStorage, attributes, config, campaign)
        // The given map is shared, so layouts it already holds are reused here.
        this.layoutsByContext = layoutsByContext
        stateTemplate = StandardTemplate()
    }

    private val aiDealCacheStorage: AiDealCacheStorage
    private val socket: SocketClient
    private val campaignData: CampaignData
    private val stateTemplate: CampaignStateTemplate
    private val layoutsByContext: HashMap<Int, WeakReference<CampaignLayout>>

    /**
     * Check for user defined silenced pages and ignore state changes for them
     * Only for cart type and conversion type pages, state changes are allowed
     */
    private fun canUpdateState(pageTypes: ArrayList<PageType>): Boolean {
        // Pages that are not silenced always allow a state change; silenced pages allow it only
        // when one of their types is cart, cart form or conversion.
        if (!isSilencedPage(pageTypes)) {
            return true
        }
        for (pageType in pageTypes) {
            if (listOf(PageType.CART, PageType.CART_FORM, PageType.CONVERSION).contains(pageType)) {
                return true
            }
        }
        return false
    }

    /**
     * Returns the campaign layout attached to this context,
     * creating it and adding it to the content view when there is none
     * @param context ActivityContext
     */
    private fun ensureCampaignLayout(context: Context): CampaignLayout {
        // Layouts are keyed by the context's hash code and held weakly, so an entry whose layout
        // was collected is rebuilt and re-added.
        var campaignLayout = layoutsByContext[context.hashCode()]?.get()
        if (campaignLayout == null) {
            campaignLayout = CampaignLayout(context, campaignData, this)
            layoutsByContext[context.hashCode()] = WeakReference(campaignLayout)
            // The context must expose a window, so an activity context is needed here.
            val rootView = context.getWindow().decorView
                .findViewById<ViewGroup>(android.R.id.content) as ViewGroup
            rootView.addView(campaignLayout)
        }
        return campaignLayout
    }

    /**
     * Campaign should not recommend anything on silenced page
     * used for check only not about change campaignData's state
     */
    private fun isSilencedPage(pageTypes: ArrayList<PageType>): Boolean {
        for (pageType in pageTypes) {
            if (campaignData.silencedPageTypeSet.contains(pageType)) {
                return true
            }
        }
        return false
    }

    private fun saveCampaign(control: Boolean) {
        campaignData.attributes.isControl = control

        socket.sendSaveCampaign(campaignData.attributes)
    }

    private fun sendCampaignInteractionEvent(event: String) {
        val campaignInteractionEvent = CampaignInteractionEvent(
            campaignData.attributes.campaignId,
            campaignData.attributes.elementId,
            event
        )
        socket.sendCampaignInteractionEvent(campaignInteractionEvent)
    }

    private fun showBadgeIcon(context: Context) {
        ensureCampaignLayout(context = context).updateCreativeDisplay(
            showBadge = true,
            showWebView = false
        )
    }

    private fun showWebView(context: Context) {
        ensureCampaignLayout(context).updateCreativeDisplay(
            showBadge = false,
            showWebView = true
        )
    }

    private fun updateUI(context: Context, newState: CampaignState) {
        when (newState) {
            CampaignState.DEFAULT -> {
                hideAll(context)
            }
            CampaignState.FIRST_OFFER -> {
                showWebView(context)
                // This is sent on every start that resolves to FIRST_OFFER, until the modal is
                // closed.
                sendCampaignInteractionEvent(CampaignInteractionEvent.Name.SHOW_OFFER_VIEW.event)
            }
            CampaignState.OFFER -> showBadgeIcon(context)
            CampaignState.READY -> hideAll(context)
            CampaignState.FIRST_PRESENT -> {
                showWebView(context)
                sendCampaignInteractionEvent(CampaignInteractionEvent.Name.SHOW_PRESENT_VIEW.event)
            }
            CampaignState.PRESENT -> showBadgeIcon(context)
            CampaignState.DISABLED -> hideAll(context)
            CampaignState.UNKNOWN -> hideAll(context)
        }
    }

    /**
     * Starts the campaign on the current screen
     * @param context ActivityContext
     * @param pageTypes pageType of current screen
     */
    fun start(
        context: Context,
        pageTypes: ArrayList<PageType>
    ) {
        // compute current state and new state
        val currentState = campaignData.currentState
        // The new state is still used below for saving and display even when it is not stored.
        val newState = stateTemplate.getNewState(currentState, pageTypes)

        // update campaign player's state when it is allowed to change
        if (canUpdateState(pageTypes) && currentState != newState) {
            campaignData.currentState = newState
        }
        val control = campaignData.isControl

        // save campaign at first recommend
        if (newState == CampaignState.FIRST_OFFER && campaignData.currentState == newState) {
            // This runs for control users too, with the control flag recorded in the attributes
            // sent.
            saveCampaign(control)
        }

        // update view
        if (control || isSilencedPage(pageTypes)) {
            hideAll(context)
        } else {
            updateUI(context, newState)
        }
    }

    fun terminateCampaign(context: Context) {
        campaignData.currentState = CampaignState.DISABLED
        // The state is set first so that updateUI hides everything.
        updateUI(context, campaignData.currentState)
    }

    fun hideAll(context: Context) {
        // A layout is never created just to be hidden.
        layoutsByContext[context.hashCode()]?.get()?.updateCreativeDisplay(
            showBadge = false,
            showWebView = false
        )
    }

    fun getOfferCountDownTime() = campaignData.offerCountDownTime

    fun setOfferCountDownTime(timeInMS: Long) {
        campaignData.offerCountDownTime = timeInMS
    }

    fun badgeConfigurationChanged(badgeConfiguration: BadgeConfiguration) {
        for (wrappedSelf in layoutsByContext) {
            // Layouts that were already collected are skipped.
            wrappedSelf.value.get()?.changeBadgePositionByConfiguration(badgeConfiguration)
        }
    }

    fun cancelCountDownCoroutine(context: Context) {
        layoutsByContext[context.hashCode()]?.get()?.cancelCountDownCoroutine()
    }

    /**
     * Callback when the modal is closed
     * change state from FIRST_OFFER to OFFER and from FIRST_PRESENT to PRESENT
     */
    override fun onModalClosed() {
        // enter offer mode
        if (campaignData.currentState == CampaignState.FIRST_OFFER) {
            campaignData.currentState = CampaignState.OFFER

            // start count down from here
            val currentTime = System.currentTimeMillis()
            // The countdown begins only on leaving FIRST_OFFER, e.g. closing at time T with 600000
            // ms left gives an end time of T + 600000.
            campaignData.offerEndTime = currentTime + campaignData.offerCountDownTime
        }
        // enter present mode
        if (campaignData.currentState == CampaignState.FIRST_PRESENT) {
            campaignData.currentState = CampaignState.PRESENT
        }
    }

    /**
     * send campaignInteractionEvent when user select any interaction
     */
    override fun onCampaignInteraction(interactionEventName: String) {
        sendCampaignInteractionEvent(interactionEventName)
    }

    /**
     * update campaign player's state to DISABLED
     * and send countdown timeout event to server
     */
    override fun onCountDownCompleted() {
        // The view is not hidden here; the DISABLED state takes effect on the next start.
        campaignData.currentState = CampaignState.DISABLED
        sendCampaignInteractionEvent(CampaignInteractionEvent.Name.TIME_OUT.event)
    }

    /**
     * Broadcasts the tapped offer's element id for one-step campaigns
     */
    override fun onOfferTapped(context: Context) {
        // Only one-step campaigns broadcast; receivers depend on this action and the "element_id"
        // extra.
        if (campaignData.stateTemplate is OneStepTemplate) {
            val intent = Intent().apply {
                putExtra("element_id", campaignData.elementId)
                action = "aideal_offer_tapped"
            }
            context.sendBroadcast(intent)
        }
    }
}
