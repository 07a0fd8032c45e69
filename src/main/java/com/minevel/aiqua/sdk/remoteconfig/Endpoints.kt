/*
 * Holds the optional endpoint addresses that the remote config JSON carries.
 */
package com.minevel.aiqua.sdk.remoteconfig

data class Endpoints(
    val dback: String? = null,
    val user: String? = null,
    val personalization: String? = null,
    val recommendation: String? = null,
)
