/*
 * Defines the one-step campaign flow by wiring cart transitions onto five states and returning
 * them: ready moves to first offer on cart, first offer moves to offer on cart or cart form, and
 * offer then stays in offer.
 */
package com.minevel.aideal.model

import com.minevel.aideal.CampaignState

class OneStepTemplate: CampaignStateTemplate() {
  override fun setupStateSet(): MutableSet<CampaignState> {
    val defaultState = CampaignState.DEFAULT
    val readyState = CampaignState.READY
    val firstOfferState = CampaignState.FIRST_OFFER
    val offerState = CampaignState.OFFER
    val disableState = CampaignState.DISABLED

    readyState.whenCart = firstOfferState
    firstOfferState.whenCart = offerState
    firstOfferState.whenCartForm = offerState
    offerState.whenCart = offerState
    offerState.whenCartForm = offerState

    return mutableSetOf(
      defaultState,
      readyState,
      firstOfferState,
      offerState,
      disableState,
    )
  }
}
