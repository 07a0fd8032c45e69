package viewstate

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.util2.AppLog
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * These counters are file-level and persist after a flow is cancelled. Each pageScroll flow keeps
 * its own copies and does not write to these.
 */
var firstVisibleItem = 0
var lastVisibleItem = 0
var visibleItemCount = 0

/**
 * Suspend until the next layout of the view is finished.
 */
suspend fun awaitNextLayout(view: View) {
  return suspendCoroutine { continuation ->
    view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
      override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
      ) {
        // The listener is removed before resuming so it fires once. Resuming the same continuation
        // twice throws IllegalStateException.
        view.removeOnLayoutChangeListener(this)

        continuation.resume(Unit)
      }
    })
  }
}

/**
 * Create a flow of lifecycle events
 *
 */
fun Lifecycle.events() = callbackFlow<Lifecycle.Event> {
  // trySend does not suspend. An event is dropped if the channel is full or closed.
  val observer = LifecycleEventObserver { _, event -> trySend(event) }

  addObserver(observer)

  // The observer stays registered until the collector cancels.
  awaitClose { removeObserver(observer) }
}

/**
 * Check if recyclerview is idle (scroll state idle)
 *
 */
fun RecyclerView.isIdle() = scrollState == RecyclerView.SCROLL_STATE_IDLE




/**
 * Create flow that emits on page changes (similar to ViewPager2.OnPageChangeCallback)
 *
 */
fun RecyclerView.pageChanges() = callbackFlow {
  val listener = object : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
      super.onScrollStateChanged(recyclerView, newState)

      when (newState) {
        // Only the idle state reaches the else branch, so this emits once each time scrolling
        // stops.
        RecyclerView.SCROLL_STATE_DRAGGING, RecyclerView.SCROLL_STATE_SETTLING -> Unit
        else -> trySend(Unit)
      }
    }
  }

  addOnScrollListener(listener)

  awaitClose { removeOnScrollListener(listener) }
}




/**
 * Create a flow that emits on page scrolls - the flow emits the new page.
 */
fun RecyclerView.pageScroll() = callbackFlow {

  var scrollstate = RecyclerView.SCROLL_STATE_IDLE

  var firstVisibleItem = 0
  var lastVisibleItem = 0
  var visibleItemCount = 0

  val listener = object : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
      super.onScrollStateChanged(recyclerView, newState)

      scrollstate = newState
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
      super.onScrolled(recyclerView, dx, dy)

      val dragNow = scrollstate == RecyclerView.SCROLL_STATE_DRAGGING || scrollstate == RecyclerView.SCROLL_STATE_SETTLING

      val layoutManager = recyclerView.layoutManager as? LinearLayoutManager

      // Throws IllegalArgumentException when the layout manager is missing or not linear.
      requireNotNull(layoutManager)
      { "Expected recyclerview to have linear layout manager" }

      visibleItemCount = layoutManager!!.childCount

      // Emits only when the first completely visible position changes. Repeated scroll callbacks
      // over the same item return early.
      if (firstVisibleItem == layoutManager.findFirstCompletelyVisibleItemPosition()) {
        return
      } else {
        firstVisibleItem = layoutManager.findFirstCompletelyVisibleItemPosition()
      }

      lastVisibleItem = layoutManager.findLastVisibleItemPosition()
      // NO_POSITION means no item is completely visible. It is stored but not emitted, so the
      // next real position differs and will be emitted.
      if (firstVisibleItem == RecyclerView.NO_POSITION) {
        return
      }

      AppLog.error("뷰티라이브 pageScroll : ${dragNow}   firstVisibleItem : ${firstVisibleItem}    visibleItemCount : ${visibleItemCount}     lastVisibleItem : ${lastVisibleItem}")

      (firstVisibleItem).run(::trySend)

    }
  }
  addOnScrollListener(listener)
  awaitClose { removeOnScrollListener(listener) }

}

/**
 * Check if viewpager2 is idle (scroll state idle)
 *
 */
fun ViewPager2.isIdle() = scrollState == ViewPager2.SCROLL_STATE_IDLE

fun ViewPager2.pageChanges() = callbackFlow<Int> {
  val listener = object : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
      // Selections made while idle are skipped. Only those arriving during a drag or settle are
      // emitted.
      when (scrollState) {
        ViewPager2.SCROLL_STATE_IDLE -> Unit
        else -> {
          trySend(position)
        }
      }
    }
  }

  registerOnPageChangeCallback(listener)

  awaitClose { unregisterOnPageChangeCallback(listener) }
}

fun ViewPager2.pageIdlings() = callbackFlow<Unit> {
  val listener = object : ViewPager2.OnPageChangeCallback() {
    override fun onPageScrollStateChanged(state: Int) {
      when (state) {
        ViewPager2.SCROLL_STATE_IDLE -> {
          trySend(Unit)
        }
      }
    }
  }

  registerOnPageChangeCallback(listener)

  awaitClose { unregisterOnPageChangeCallback(listener) }
}
