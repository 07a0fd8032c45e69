package com.minevel.common

/**
 * An error of the Minevel SDKs (AiDeal, AIQUA), such as a JSON value of the wrong type.
 */
open class MinevelException(message: String) : RuntimeException(message)
