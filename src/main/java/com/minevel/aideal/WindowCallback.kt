/*
 * Wraps the window callback that the context's window already holds, so touch input can be
 * observed without changing how the window behaves. Every Window.Callback method is forwarded
 * unchanged to that captured callback, and its result is returned as is. The one addition is in
 * dispatchTouchEvent, which first hands each touch to a BehaviorDetector built with the supplied
 * logger. The optional scroll view is handed to that detector once, at construction.
 */
package com.minevel.aideal

import android.annotation.SuppressLint
import android.content.Context
import android.view.ActionMode
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.SearchEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent
import com.minevel.aideal.ext.getWindow

@SuppressLint("ClickableViewAccessibility")
internal class WindowCallback(context: Context, behaviorLogger: BehaviorLogger, scrollView: View?) :
    Window.Callback {
    /**
     * Each wrapper owns its own detector, built from the same context and logger it was given.
     */
    private val behaviorDetector: BehaviorDetector = BehaviorDetector(context, behaviorLogger)
    /**
     * Captured once at construction, so a callback set on the window later is not seen here. Every
     * forwarded call depends on this reference.
     */
    private val originalCallback = context.getWindow().callback

    /**
     * Runs after the property initializers, so the detector already exists. A null scroll view is
     * passed through unchanged.
     */
    init {
        behaviorDetector.setScrollableView(scrollView)
    }

    /**
     * This and the remaining overrides only delegate, so menus, keys, focus and action modes work
     * exactly as they would without the wrapper.
     */
    override fun dispatchGenericMotionEvent(event: MotionEvent?): Boolean {
        return originalCallback.dispatchGenericMotionEvent(event)
    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        return originalCallback.dispatchKeyEvent(event)
    }

    override fun dispatchKeyShortcutEvent(event: KeyEvent?): Boolean {
        return originalCallback.dispatchKeyShortcutEvent(event)
    }

    override fun dispatchPopulateAccessibilityEvent(event: AccessibilityEvent?): Boolean {
        return originalCallback.dispatchPopulateAccessibilityEvent(event)
    }

    /**
     * The detector sees the touch before the original callback does, so it observes every touch,
     * even ones later consumed. The return value comes only from the original callback, so the
     * detector can neither consume nor block a touch.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        behaviorDetector.onTouchEvent(event)
        return originalCallback.dispatchTouchEvent(event)
    }

    override fun dispatchTrackballEvent(event: MotionEvent?): Boolean {
        return originalCallback.dispatchTrackballEvent(event)
    }

    override fun onActionModeFinished(mode: ActionMode?) {
        originalCallback.onActionModeFinished(mode)
    }

    override fun onActionModeStarted(mode: ActionMode?) {
        originalCallback.onActionModeStarted(mode)
    }

    override fun onAttachedToWindow() {
        originalCallback.onAttachedToWindow()
    }

    override fun onContentChanged() {
        originalCallback.onContentChanged()
    }

    override fun onCreatePanelMenu(featureId: Int, menu: Menu): Boolean {
        return originalCallback.onCreatePanelMenu(featureId, menu)
    }

    override fun onCreatePanelView(featureId: Int): View? {
        return originalCallback.onCreatePanelView(featureId)
    }

    override fun onDetachedFromWindow() {
        originalCallback.onDetachedFromWindow()
    }

    override fun onMenuItemSelected(featureId: Int, item: MenuItem): Boolean {
        return originalCallback.onMenuItemSelected(featureId, item)
    }

    override fun onMenuOpened(featureId: Int, menu: Menu): Boolean {
        return originalCallback.onMenuOpened(featureId, menu)
    }

    override fun onPanelClosed(featureId: Int, menu: Menu) {
        originalCallback.onPanelClosed(featureId, menu)
    }

    override fun onPreparePanel(featureId: Int, view: View?, menu: Menu): Boolean {
        return originalCallback.onPreparePanel(featureId, view, menu)
    }

    override fun onSearchRequested(): Boolean {
        return originalCallback.onSearchRequested()
    }

    override fun onWindowAttributesChanged(attrs: WindowManager.LayoutParams?) {
        originalCallback.onWindowAttributesChanged(attrs)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        originalCallback.onWindowFocusChanged(hasFocus)
    }

    override fun onWindowStartingActionMode(callback: ActionMode.Callback?): ActionMode? {
        return originalCallback.onWindowStartingActionMode(callback)
    }

    /**
     * The overloads taking a SearchEvent or an action mode type are forwarded the same way as the
     * simpler forms.
     */
    override fun onSearchRequested(searchEvent: SearchEvent?): Boolean {
        return originalCallback.onSearchRequested(searchEvent)
    }

    override fun onWindowStartingActionMode(callback: ActionMode.Callback?, type: Int): ActionMode? {
        return originalCallback.onWindowStartingActionMode(callback, type)
    }
}
