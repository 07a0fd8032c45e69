/*
 * Hosts a campaign creative as a full-screen overlay made of three children: a web modal, a close
 * button and a badge icon, all added hidden. updateCreativeDisplay is the single switch between
 * states: badge only, modal only, or neither, which also hides the whole layout. Loading the modal
 * only fetches its HTML; the modal and close button become visible later, when the page reports it
 * has loaded through the Modal.Listener callbacks. While an offer is running with a timer, a
 * coroutine refreshes the badge countdown every second and ends the campaign when time runs out.
 * User and page actions are reported through LayoutEventListener.
 */
package com.minevel.aideal.view

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast
import com.minevel.aideal.BadgeConfiguration
import com.minevel.aideal.CampaignState
import com.minevel.aideal.ConfigLang
import com.minevel.aideal.R
import com.minevel.aideal.ext.dpToPx
import com.minevel.aideal.model.CampaignData
import com.minevel.aideal.model.CampaignInteractionEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Built only from code with its campaign data and listener, so the standard view constructors are
 * not provided.
 */
@SuppressLint("ViewConstructor")
internal class CampaignLayout(
    context: Context,
    private val campaignData: CampaignData,
    private val campaignEventListener: LayoutEventListener,
) : RelativeLayout(context), Modal.Listener {

    companion object {
        const val DEFAULT_BASE_COLOR = "#ff4646"
        const val DEFAULT_NOTICE = "NOTICE"
        const val DEFAULT_BADGE_POSITION = "left_bottom"
        const val DEFAULT_ICON_URL = "https://publish.example/assets/campaigns/coupon/icons/bell.png"
        const val DEFAULT_COUNTDOWN_LANG = "universal"
        private const val BADGE_MARGIN_TOP = 20
        private const val MIME_TYPE = "text/html"
        private const val ENCODING = "UTF-8"
        private const val CLIP_DATA_LABEL = "aiDealCouponCode"
    }

    interface LayoutEventListener {
        fun onCampaignInteraction(eventName: String)
        fun onCountDownCompleted()
        fun onModalClosed()
        fun onOfferTapped(context: Context)
    }

    private val variables = campaignData.campaignConfig.variables
    private val enablesTimer = variables.enablesTimer
    /**
     * A missing coupon becomes the empty string, which onCopyCode and the modal's coupon injection
     * both treat as "no coupon".
     */
    private val couponCode = campaignData.attributes.couponCode ?: ""
    /**
     * Handle to the running countdown coroutine, readable from outside but assigned only in
     * showBadgeIcon.
     */
    var job: Job? = null
        private set
    /**
     * The modal reports page events back to this layout through Modal.Listener.
     */
    private val modal = Modal(context, couponCode, this)
    private val closeButton = CloseButton(context)
    private val badgeIcon =
        BadgeIcon(
            context,
            variables.baseColor,
            variables.notice,
            variables.badgeIconUrl,
            ConfigLang.fromString(variables.countdownLang)
        ).apply {
            badgePositionOverride = variables.badgePosition
        }

    /**
     * The modal id must exist before addViews, because the close button's layout rules refer to
     * it.
     */
    init {
        this.setViewId()
        this.hideViews()
        this.addViews()
        this.listenClicks()
    }

    private fun setViewId() {
        // A generated id is required so RIGHT_OF and ALIGN_TOP rules can anchor to the modal.
        modal.id = View.generateViewId()
    }

    private fun hideViews() {
        modal.visibility = View.GONE
        closeButton.visibility = View.GONE
        badgeIcon.visibility = View.GONE
    }

    private fun addViews() {
        this.addModal()
        this.addCloseButton()
        this.addBadgeIcon()
    }

    private fun addModal() {
        val modalLayoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        modalLayoutParams.addRule(CENTER_IN_PARENT)
        this.addView(modal, modalLayoutParams)
    }

    private fun addCloseButton() {
        val size = 36.dpToPx()
        val params = LayoutParams(size, size)
        params.addRule(RIGHT_OF, modal.id)
        params.addRule(ALIGN_TOP, modal.id)
        // Negative margins of half the button size pull it back over the modal corner. With 36dp
        // the button shifts 18dp left and 18dp up, so it is centred on the modal's top-right
        // corner.
        params.leftMargin = -size / 2
        params.topMargin = params.leftMargin
        this.addView(closeButton, params)
    }

    private fun addBadgeIcon() {
        val width = 60.dpToPx()
        val height = 80.dpToPx()
        // No placement rules are added here; the badge places itself through setPosition when it
        // is shown.
        this.addView(badgeIcon, LayoutParams(width, height))
    }

    fun closeBtnVisibility(): Int {
        return closeButton.visibility
    }

    fun badgeIconVisibility(): Int {
        return badgeIcon.visibility
    }

    fun modalVisibility(): Int {
        return modal.visibility
    }

    private fun listenClicks() {
        // A tap on the dimmed backdrop closes the modal, leaves the badge visible and is reported
        // as a filter click.
        this.setOnClickListener {
            dismissModal()
            isClickable = false
            campaignEventListener.onCampaignInteraction(CampaignInteractionEvent.Name.CLICK_FILTER.event)
        }
        closeButton.setOnClickListener {
            dismissModal()
            isClickable = false
            campaignEventListener.onCampaignInteraction(CampaignInteractionEvent.Name.CLICK_CLOSE.event)
        }
        // A badge tap swaps the badge for the modal; hiding the badge also cancels any running
        // countdown.
        badgeIcon.setOnClickListener {
            updateCreativeDisplay(false, true)
            campaignEventListener.onCampaignInteraction(CampaignInteractionEvent.Name.CLICK_BADGE.event)
        }
    }

    /**
     * Only the (false, false) case changes this layout's own visibility. For example, (true,
     * false) shows the badge and clears the overlay, (false, true) hides the badge and starts
     * loading the page, and (false, false) resets the badge position and hides everything.
     */
    fun updateCreativeDisplay(showBadge: Boolean, showWebView: Boolean) {
        if (!showBadge && !showWebView) {
            badgeIcon.resetBadgeIconPosition()
            this.visibility = View.GONE
        }
        if (showBadge) showBadgeIcon()
        else hideBadgeIcon()
        if (showWebView) showWebView()
        else hideWebView()
    }

    /**
     * The modal stays GONE here; onPageFinished reveals it once the page signals it has loaded.
     */
    private fun showWebView() {
        val html = campaignData.html
        modal.loadDataWithBaseURL("", html, MIME_TYPE, ENCODING, "")
        setBackgroundColor(Color.BLACK)
        // An alpha of 128 out of 255 makes the black backdrop roughly half transparent.
        background.alpha = 128
        // Makes the backdrop catch taps so the click listener set in listenClicks can dismiss the
        // modal.
        isClickable = true
    }

    private fun hideWebView() {
        modal.visibility = View.GONE
        closeButton.visibility = View.GONE
        // A colour value of 0 is fully transparent, which removes the dimmed backdrop.
        setBackgroundColor(0)
        isClickable = false
    }

    private fun dismissModal() {
        updateCreativeDisplay(true, false)
        campaignEventListener.onModalClosed()
    }

    private fun showBadgeIcon() {
        // The badge is positioned before it is shown, so it does not appear at a previous spot
        // first.
        setBadgeIconPosition()
        badgeIcon.visibility = View.VISIBLE
        when (campaignData.currentState) {
            CampaignState.FIRST_OFFER, CampaignState.OFFER -> {
                if(enablesTimer) {
                    // Runs on the main dispatcher because it updates the badge view; delay
                    // suspends the coroutine without blocking the UI thread.
                    job = GlobalScope.launch(Dispatchers.Main) {
                        val endTime: Long = campaignData.offerEndTime
                        var remainingTime: Long = endTime - System.currentTimeMillis()
                        // The loop ends when time runs out or when the state leaves the offer
                        // states. For example, an end time 2500ms ahead updates the badge at about
                        // 2500ms and 1500ms, then 500ms, and after the next second remainingTime
                        // is at or below 0.
                        while (remainingTime > 0 &&
                            (campaignData.currentState == CampaignState.OFFER ||
                                    campaignData.currentState == CampaignState.FIRST_OFFER)
                        ) {
                            badgeIcon.updateCountdown(remainingTime)
                            delay(1000)
                            remainingTime = endTime - System.currentTimeMillis()
                        }
                        // A state change ends the loop with time still left, so in that case no
                        // completion is reported and nothing is hidden.
                        if(remainingTime <= 0) {
                            campaignEventListener.onCountDownCompleted()
                            updateCreativeDisplay(false, false)
                        }
                    }
                } else {
                    // Without a timer, an offer shows the same present text as the present states.
                    badgeIcon.getText().text = badgeIcon.presentText
                }
            }

            CampaignState.PRESENT, CampaignState.FIRST_PRESENT -> {
                badgeIcon.getText().text = badgeIcon.presentText
            }

            else -> {
                // should not come here
                updateCreativeDisplay(false, false)
            }
        }
    }

    private fun setBadgeIconPosition() {
        val pos = badgeIcon.getBadgeIconPosition()
        badgeIcon.setPosition(pos)
    }

    private fun hideBadgeIcon() {
        // Cancelling stops countdown updates on a hidden badge and prevents a later completion
        // callback.
        job?.cancel()
        badgeIcon.visibility = View.GONE
    }

    fun cancelCountDownCoroutine() {
        job?.cancel()
    }

    /**
     * Only visibility and the stored override change here; the badge is repositioned through
     * setPosition the next time showBadgeIcon runs.
     */
    fun changeBadgePositionByConfiguration(badgeConfiguration: BadgeConfiguration) {
        when (badgeConfiguration.allowsDisplay) {
            true -> {
                badgeIcon.visibility = View.VISIBLE
            }
            false -> {
                badgeIcon.visibility = View.GONE
            }
        }
        badgeIcon.badgePositionOverride = badgeConfiguration.positionOverride
    }

    /**
     * The Modal.Listener callbacks below arrive on the main thread, because Modal posts each one
     * to the main looper.
     */
    override fun sendCampaignEvent(eventName: String) {
        campaignEventListener.onCampaignInteraction(eventName)
    }

    /**
     * Called once the page reports it has loaded; both views animate in through their
     * setVisibility overrides.
     */
    override fun onPageFinished() {
        modal.visibility = View.VISIBLE
        closeButton.visibility = View.VISIBLE
    }

    override fun onCopyCode() {
        if(couponCode.isEmpty()) {
            Log.d("CampaignLayout", "No Coupon Code")
            return
        }
        val clipboard = this.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Stores the code as plain text under a fixed label, replacing whatever was on the
        // clipboard.
        val clip = ClipData.newPlainText(CLIP_DATA_LABEL, couponCode)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(
            this.context, context.getString(R.string.campaign_coupon_code_is_copied), Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * The page's close action is reported as an offer tap before the modal is dismissed back to
     * the badge.
     */
    override fun onClose() {
        campaignEventListener.onOfferTapped(context)
        dismissModal()
    }
}
