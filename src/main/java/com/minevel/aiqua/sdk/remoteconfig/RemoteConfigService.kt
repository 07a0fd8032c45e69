/*
 * Contract for loading a RemoteConfig, with success and failure delivered through callbacks.
 */
package com.minevel.aiqua.sdk.remoteconfig

internal interface RemoteConfigService {
    fun fetchRemoteConfig(response: (RemoteConfig) -> Unit, error: (Throwable) -> Unit)
}
