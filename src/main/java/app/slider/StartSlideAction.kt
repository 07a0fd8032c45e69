/*
 * Runs the first slide with the controller's duration, without checking the paused flag.
 */
package app.slider

internal class StartSlideAction(
    private val controller: AutoScroller,
    private val position: Int,
) : () -> Unit {
    override fun invoke() {
        controller.viewPager2.startWithDuration(position, controller.animationDuration)
    }
}
