/*
 * Models a campaign as a fixed set of singleton states, each holding four next-state targets, and
 * changeState picks one of them from the page types seen on an incoming page. toString lowercases
 * the object's simple class name, so FIRST_OFFER becomes "first_offer", and valueOf looks that
 * name back up among the sealed subclasses. The transition properties are var on shared objects,
 * so reassigning one changes the transitions seen by every caller. A conversion leads to DISABLED
 * from every state, and DISABLED never leaves itself.
 */
package com.minevel.aideal

import java.util.Locale

/*
  Campaign state machine: each state names the next state to take
  for an incoming page that is a cart, a cart form, a conversion, or anything else.
*/
sealed class CampaignState {
    object DEFAULT : CampaignState() {
        override var whenCart: CampaignState = DEFAULT
        /**
         * Reaching a cart form before any offer has been made disables the campaign.
         */
        override var whenCartForm: CampaignState = DISABLED
        override var whenConversion: CampaignState = DISABLED
        override var whenElse: CampaignState = DEFAULT
    }

    object READY : CampaignState() {
        override var whenCart: CampaignState = READY
        override var whenCartForm: CampaignState = DISABLED
        override var whenConversion: CampaignState = DISABLED
        /**
         * A page that is not a cart, form or conversion moves a ready campaign to its first offer,
         * which moves to OFFER on the next such page.
         */
        override var whenElse: CampaignState = FIRST_OFFER
    }

    object FIRST_OFFER : CampaignState() {
        override var whenCart: CampaignState = FIRST_PRESENT
        override var whenCartForm: CampaignState = FIRST_PRESENT
        override var whenConversion: CampaignState = DISABLED
        override var whenElse: CampaignState = OFFER
    }

    object OFFER : CampaignState() {
        override var whenCart: CampaignState = FIRST_PRESENT
        override var whenCartForm: CampaignState = FIRST_PRESENT
        override var whenConversion: CampaignState = DISABLED
        override var whenElse: CampaignState = OFFER
    }

    /**
     * Entered from either offer state on a cart or cart form page; any later page other than a
     * conversion moves it to PRESENT.
     */
    object FIRST_PRESENT : CampaignState() {
        override var whenCart: CampaignState = PRESENT
        override var whenCartForm: CampaignState = PRESENT
        override var whenConversion: CampaignState = DISABLED
        override var whenElse: CampaignState = PRESENT
    }

    object PRESENT : CampaignState() {
        override var whenCart: CampaignState = PRESENT
        override var whenCartForm: CampaignState = PRESENT
        override var whenConversion: CampaignState = DISABLED
        override var whenElse: CampaignState = PRESENT
    }

    object DISABLED : CampaignState() {
        override var whenCart: CampaignState = DISABLED
        override var whenCartForm: CampaignState = DISABLED
        override var whenConversion: CampaignState = DISABLED
        override var whenElse: CampaignState = DISABLED
    }

    /**
     * Returned by valueOf for unrecognised names; its next state is always DISABLED.
     */
    object UNKNOWN : CampaignState() {
        override var whenCart: CampaignState = DISABLED
        override var whenCartForm: CampaignState = DISABLED
        override var whenConversion: CampaignState = DISABLED
        override var whenElse: CampaignState = DISABLED
    }

    abstract var whenCart: CampaignState
    abstract var whenCartForm: CampaignState
    abstract var whenConversion: CampaignState
    abstract var whenElse: CampaignState

    // Cart wins over cart form, which wins over conversion.
    fun changeState(pageTypes: ArrayList<PageType>): CampaignState {
        // For example, [CONVERSION, CART] in state OFFER yields FIRST_PRESENT, because the cart
        // check runs first.
        return when {
            pageTypes.contains(PageType.CART) -> whenCart
            pageTypes.contains(PageType.CART_FORM) -> whenCartForm
            pageTypes.contains(PageType.CONVERSION) -> whenConversion
            else -> whenElse
        }
    }

    fun getName() = toString()

    override fun toString() = this::class.java.simpleName.lowercase(Locale.ROOT)

    companion object {
        // Matches the lowercased object name; falls back to UNKNOWN.
        private fun fromString(stateString: String): CampaignState {
            // The comparison is case sensitive, so valueOf("first_offer") gives FIRST_OFFER but
            // valueOf("FIRST_OFFER") gives UNKNOWN.
            return CampaignState::class.sealedSubclasses.find {
                it.objectInstance?.toString() == stateString
            }?.objectInstance
                ?: UNKNOWN
        }

        fun valueOf(stateString: String): CampaignState {
            return fromString(stateString)
        }
    }
}
