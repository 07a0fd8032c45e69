/*
 * Scrolls the fragment to its top on every emission, whatever the Boolean value.
 */
package app.history

import androidx.lifecycle.Observer

class ScrollToTopObserver(
    val floatingView: LikeProductFragment
) : Observer<Boolean> {

    override fun onChanged(aBoolean: Boolean) {
        floatingView.scrollToTop()
    }
}
