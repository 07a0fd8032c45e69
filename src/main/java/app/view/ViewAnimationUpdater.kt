package app.view

import android.view.View

/** Told of each frame of a view's animation (ViewAnimationListener's payload for other kinds). */
interface ViewAnimationUpdater {
    fun onAnimationUpdate(view: View)
}
