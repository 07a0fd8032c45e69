/*
 * Declares two callbacks: one for a close and one for a badge click.
 */
package com.minevel.aiqua.sdk.inapp

internal interface InAppActionListener {
    fun onClosed()
    fun onBadgeClicked()
}
