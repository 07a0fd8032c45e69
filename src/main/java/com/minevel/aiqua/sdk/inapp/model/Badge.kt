/*
 * Data holder for a badge's alignment, default "topLeft", and its deep-link flag.
 */
package com.minevel.aiqua.sdk.inapp.model

data class Badge(

    var align: String = "topLeft",
    val asDeepLink: Boolean = false

)
