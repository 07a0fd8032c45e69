package app.data

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * The app's one event bus: what is posted reaches every current subscriber of its type, on the
 * thread that posts unless the subscriber observes on another. A disposed subscription gets nothing more.
 */
class EventBus private constructor() {

    private val bus: Subject<Any> = PublishSubject.create<Any>().toSerialized()

    fun post(event: Any) {
        bus.onNext(event)
    }

    fun <T> toObservable(type: Class<T>): Observable<T> = bus.ofType(type)

    fun hasObservers(): Boolean = bus.hasObservers()

    companion object {
        private val instance = EventBus()

        @JvmStatic
        fun getDefault(): EventBus = instance

        val default: EventBus
            @JvmName("defaultBus") get() = instance
    }
}
