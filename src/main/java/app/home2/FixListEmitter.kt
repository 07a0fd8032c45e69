/*
 * Forwards each emitted fixed list unchanged to the fragment's responseHomeData with the label
 * "TOP", null included; the cache and real-time emitters do the same with their own labels.
 */
package app.home2

import app.badge.CornerItem
import com.alvobex.amorepacificmall.app.screen.home.HomeTabFragmentNew
import kotlinx.coroutines.flow.FlowCollector

internal class FixListEmitter(private val fragment: HomeTabFragmentNew) : FlowCollector<List<CornerItem<*>>?> {
    override suspend fun emit(value: List<CornerItem<*>>?) {
        fragment.responseHomeData("TOP", value)
    }
}
