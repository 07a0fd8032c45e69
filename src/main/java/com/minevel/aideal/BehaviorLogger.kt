/*
 * Buffers scroll and visibility events as compact JSON rows and ships them through SocketClient on
 * a timer. scroll and changeVisibility append to a shared JSONArray under the instance lock. A
 * Timer created by start calls send every 3 seconds, and send swaps the buffer out and sends the
 * old one. start clears all state, so anything buffered before it is discarded.
 */
package com.minevel.aideal

import java.util.Timer
import java.util.TimerTask

import org.json.JSONArray
import org.json.JSONObject

internal class BehaviorLogger(private val systemTimer: SystemTimer, private val socket: SocketClient) {

    private val NAME = "behaviorLogger"
    /**
     * SCROLL_X and DIFF_X are never reassigned, so every row carries 0 in those slots.
     */
    private var SCROLL_X = 0
    private var DIFF_X = 0

    private var behaviors = JSONArray()
    private var timer: Timer? = null
    private var lastHeight = 0
    private var lastWidth = 0
    private var lastScrollY = 0

    /**
     * scroll and changeVisibility both set this, so a scroll arriving within 50 ms of a visibility
     * change is dropped.
     */
    private var lastTimestamp = 0L

    fun changeVisibility(visibilityState: VisibilityState) {
        lastTimestamp = systemTimer.getTimeInMillis()
        val compactArray = compact(lastTimestamp, EventName.VISIBILITY, visibilityState, lastHeight, lastWidth, lastScrollY, 0)
        // Rows are stored as strings, so the sent array holds JSON text per event rather than
        // nested arrays.
        synchronized(this) { behaviors.put(compactArray.toString()) }
    }

    fun scroll(height: Int, width: Int, scrollY: Int) {
        // Example: the previous event was at 1000 ms with y 200. A call at 1030 ms is dropped, a
        // call at 1300 ms with y 500 gives speedY 300, and a call at 1600 ms gives speedY 0
        // because the gap exceeds 500 ms.
        val nowMillis = systemTimer.getTimeInMillis()

        // Drop events arriving less than 50 ms after the previous one
        if (nowMillis - lastTimestamp < 50) {
            return
        }

        // Scroll delta is only reported when the previous event is recent
        val speedY = if (nowMillis - lastTimestamp < 500) scrollY - lastScrollY else 0

        lastTimestamp = nowMillis
        lastHeight = height
        lastWidth = width
        lastScrollY = scrollY

        val compactArray = compact(nowMillis, EventName.SCROLL, VisibilityState.VISIBLE, height, width, scrollY, speedY)
        synchronized(this) { behaviors.put(compactArray.toString()) }
    }

    fun send() {
        val sending = synchronized(this) {
            if (behaviors.length() == 0) {
                return
            }
            val current = behaviors
            // A new array replaces the one being sent, so each event is sent once.
            behaviors = JSONArray()
            current
        }

        // Sending happens outside the lock, so recording threads never wait on sendBehavior.
        socket.sendBehavior(sending)
    }

    fun start() {
        reset()
        timer?.cancel()

        // The timer thread is not a daemon. The first send runs immediately and returns early if
        // nothing is buffered.
        timer = Timer(NAME, false).apply {
            scheduleAtFixedRate(
              object : TimerTask() {
                  override fun run() {
                      send()
                  }
              },
              0,
              3000
            )
        }
    }

    fun stop() {
        timer?.cancel()
        timer = null
    }

    /**
     * Row layout is timestamp, an object keyed by event name, visibility, height, width,
     * horizontal scroll, vertical offset, horizontal diff and vertical delta.
     */
    private fun compact(ts: Long, eventName: EventName, visibility: VisibilityState, height: Int, width: Int, y: Int, velocityY: Int): JSONArray = JSONArray().apply {
        put(ts)
        put(JSONObject().apply { put(eventName.toString(), true) })
        put(visibility.toString())
        put(height)
        put(width)
        put(SCROLL_X)
        put(y)
        put(DIFF_X)
        put(velocityY)
    }

    private fun reset() {
        lastTimestamp = 0
        lastHeight = 0
        lastWidth = 0
        lastScrollY = 0
        behaviors = JSONArray()
    }

}
