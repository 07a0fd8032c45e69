/*
 * Turns events into a state stream: processEvent emits into a shared flow, subclasses map events
 * to results with transform, and reduce folds each result into the state, starting from
 * initialState. Each stage starts lazily on the first collector of states and then stays active
 * for viewModelScope's lifetime.
 */
package app.screen.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

abstract class BaseViewModel<Event : Any, Result : Any, State : Any>(
    initialState: State
) : ViewModel() {

    /**
     * No replay or buffer is set, so an event emitted before states has a collector is dropped.
     */
    private val events = MutableSharedFlow<Event>()


    val states = events
        .onSubscription {
            // The first shareIn is the only subscriber of events, so the count must be 1; onInit
            // runs once, after that subscription exists.
            check(events.subscriptionCount.value == 1)
            onInit()
        }
        .shareIn(viewModelScope, SharingStarted.Lazily)
        .transform()
        .shareIn(viewModelScope, SharingStarted.Lazily)
        .scan(initialState) { state, result -> reduce(result, state) }
        .stateIn(viewModelScope, SharingStarted.Lazily, initialState)

    open fun onInit() {}

    fun processEvent(event: Event) {
        viewModelScope.launch { events.emit(event) }
    }

    abstract fun SharedFlow<Event>.transform(): Flow<Result>
    abstract fun reduce(result: Result, state: State): State
}
