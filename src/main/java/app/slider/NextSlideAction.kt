/*
 * Advances the pager with the controller's duration, unless the controller is paused.
 */
package app.slider

internal class NextSlideAction(
    private val controller: AutoScroller,
    private val position: Int,
) : () -> Unit {
    override fun invoke() {
        if (!controller.paused) {
            controller.viewPager2.nextWithDuration(position, controller.animationDuration)
        }
    }
}
