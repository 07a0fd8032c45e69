/*
 * Advances a campaign's state by stepping through changeState until it reaches a state that the
 * concrete template allows. Subclasses supply that allowed set, which is rebuilt on each call.
 * Transitions are serialized on the CampaignState class lock.
 */
package com.minevel.aideal.model

import com.minevel.aideal.CampaignState
import com.minevel.aideal.PageType

abstract class CampaignStateTemplate {

    abstract fun setupStateSet(): Set<CampaignState>

    private val stateFlowSet: Set<CampaignState>
        get() = setupStateSet()

    fun getNewState(
        currentState: CampaignState,
        pageTypes: ArrayList<PageType>
    ): CampaignState {
        return synchronized(CampaignState::class.java) {
            val stateSet = stateFlowSet
            var newState = currentState.changeState(pageTypes)
            // States outside the set are skipped; the loop ends only when changeState reaches a
            // member of the set.
            while (!stateSet.contains(newState)) {
                newState = newState.changeState(pageTypes)
            }
            newState
        }
    }
}
