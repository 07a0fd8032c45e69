package com.minevel.aideal

/**
 * What the app tells AiDeal the user did (AiDeal.log).
 */
enum class Action {
    DidAddToCart,
    DidRedeemCoupon
}
