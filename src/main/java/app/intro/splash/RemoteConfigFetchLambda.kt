/*
 * Suspends until the repository's app-config flow completes; collect() with no arguments drops
 * every emitted value.
 */
package app.intro.splash

import android.content.Context
import com.alvobex.amorepacificmall.app.screen.activity.intro.component.IntroVM
import kotlinx.coroutines.flow.collect

internal suspend fun remoteConfigFetch(vm: IntroVM, context: Context) {
    vm.dataRepository.requestAppConfigData(context).collect()
}
