/*
 * Starts the three list collectors each time the fragment's lifecycle reaches CREATED and cancels
 * them when it drops below that state, suspending until the lifecycle is destroyed.
 */
package app.home2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.alvobex.amorepacificmall.app.screen.home.HomeTabFragmentNew

internal suspend fun HomeTabFragmentNew.InitializeObserverCoroutine() {
    this.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
        ObserveLaunchCoroutine(this@InitializeObserverCoroutine)
    }
}
