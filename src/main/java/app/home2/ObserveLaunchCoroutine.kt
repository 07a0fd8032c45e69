/*
 * Launches the fixed, cache and real-time collectors as sibling child coroutines of the receiver
 * scope, so they run concurrently and are cancelled together with that scope.
 */
package app.home2

import com.alvobex.amorepacificmall.app.screen.home.HomeTabFragmentNew
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.ObserveLaunchCoroutine(fragment: HomeTabFragmentNew) {
    launch { fragment.FixListCollector() }
    launch { fragment.CacheListCollector() }
    launch { fragment.RealTimeListCollector() }
}
