/*
 * Defines the standard campaign flow over seven states: ready stays ready on cart, while first
 * offer and offer both move to first present on cart or cart form.
 */
package com.minevel.aideal.model

import com.minevel.aideal.CampaignState

class StandardTemplate: CampaignStateTemplate() {
  override fun setupStateSet(): MutableSet<CampaignState> {
    val defaultState = CampaignState.DEFAULT
    val readyState = CampaignState.READY
    val firstOfferState = CampaignState.FIRST_OFFER
    val offerState = CampaignState.OFFER
    val firstPresentState = CampaignState.FIRST_PRESENT
    val presentState = CampaignState.PRESENT
    val disableState = CampaignState.DISABLED

    // Present, first present, default and disabled get no transition assigned in this method.
    readyState.whenCart = readyState
    firstOfferState.whenCart = firstPresentState
    firstOfferState.whenCartForm = firstPresentState
    offerState.whenCart = firstPresentState
    offerState.whenCartForm = firstPresentState

    return mutableSetOf(defaultState,
      readyState,
      firstOfferState,
      offerState,
      firstPresentState,
      presentState,
      disableState,
    )
  }
}
