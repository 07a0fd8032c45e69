package app.util

import android.view.View

fun View.toVisible() {
    visibility = View.VISIBLE
}

fun View.toGone() {
    visibility = View.GONE
}

fun View.isVisible(): Boolean = visibility == View.VISIBLE

/**
 * The same visibility changes for Java and for callers that pass the view.
 */
object ViewUtils {
    @JvmStatic
    fun toVisible(view: View) = view.toVisible()

    @JvmStatic
    fun toGone(view: View) = view.toGone()

    @JvmStatic
    fun toInvisible(view: View) {
        view.visibility = View.INVISIBLE
    }

    /** Shown when visible is true, else gone. */
    @JvmStatic
    fun setVisibility(view: View, visible: Boolean) {
        if (visible) view.toVisible() else view.toGone()
    }
}
