/*
 * Turns touch input and scroll callbacks into behavior records. Touch events go to a
 * GestureDetector and a ScaleGestureDetector that share one BehaviorListener. setScrollableView
 * picks a scroll hook by the view's concrete type, and each hook forwards a height, the view width
 * and a vertical offset to BehaviorLogger.scroll. Scroll reporting begins only after
 * setScrollableView is called with a supported view.
 */
package com.minevel.aideal

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.webkit.WebView
import android.widget.AbsListView
import android.widget.GridView
import android.widget.ListView

import androidx.recyclerview.widget.RecyclerView

internal class BehaviorDetector(context: Context, private val behaviorLogger: BehaviorLogger) {
    private val aidGestureListener = BehaviorListener()
    private val scaleGestureDetector = ScaleGestureDetector(context, aidGestureListener)
    private val gestureDetector = GestureDetector(context, aidGestureListener)

    /**
     * Each event goes to both detectors in turn, and their results are discarded, so this method
     * hands nothing back to the caller's touch handling.
     */
    fun onTouchEvent(ev: MotionEvent) {
        gestureDetector.onTouchEvent(ev)
        scaleGestureDetector.onTouchEvent(ev)
    }

    fun setScrollableView(view: View?) {
        aidGestureListener.view = view
        // ListView and GridView extend AbsListView, so they are tested before the AbsListView
        // branch. setOnScrollChangeListener replaces any earlier listener on those views, while
        // addOnScrollListener adds another listener to a RecyclerView.
        if (view is RecyclerView) {
            view.addOnScrollListener(
              object : RecyclerView.OnScrollListener() {
                  // The flag belongs to this listener object, so each registration skips its own
                  // first callback.
                  var firstScrolledEvent = true

                  override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {}

                  override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                      // The first onScrolled callback is ignored
                      if (firstScrolledEvent) {
                          firstScrolledEvent = false
                          return
                      }
                      // The height sent here is the total scrollable range. For example, 5000 px
                      // of items in a 1200 px view sends 5000, and the offset is how far the
                      // content has moved.
                      behaviorLogger.scroll(recyclerView.computeVerticalScrollRange(), recyclerView.width, recyclerView.computeVerticalScrollOffset())
                  }
            })
        } else if (view is WebView) {
            view.setOnScrollChangeListener(::webViewScrolled)
        } else if (view is ListView) {
            view.setOnScrollChangeListener(::listViewScrolled)
        } else if (view is GridView) {
            view.setOnScrollChangeListener(::gridViewScrolled)
        } else if (view is AbsListView) {
            view.setOnScrollChangeListener(::absListViewScrolled)
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun gridViewScrolled(view: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // The cast holds because this handler is registered only on GridView. It sends the view's
        // own height rather than a content height, and scrollY is the View scroll offset.
        behaviorLogger.scroll((view as GridView).height, view.width, scrollY)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun absListViewScrolled(view: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        behaviorLogger.scroll((view as AbsListView).height, view.width, scrollY)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun listViewScrolled(view: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        behaviorLogger.scroll((view as ListView).height, view.width, scrollY)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun webViewScrolled(view: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // contentHeight measures the loaded page rather than the view, so the height sent is the
        // document size.
        behaviorLogger.scroll((view as WebView).contentHeight, view.width, scrollY)
    }
}
