package com.minevel.aideal

/**
 * The clock AiDeal measures its page and behavior times with.
 */
open class SystemTimer {
    open fun getTimeInMillis(): Long = System.currentTimeMillis()
}
