/*
 * Suspends collecting viewModel.fixList, passing each emitted list to FixListEmitter.
 */
package app.home2

import com.alvobex.amorepacificmall.app.screen.home.HomeTabFragmentNew

internal suspend fun HomeTabFragmentNew.FixListCollector() {
    viewModel.fixList.collect(FixListEmitter(this@FixListCollector))
}
