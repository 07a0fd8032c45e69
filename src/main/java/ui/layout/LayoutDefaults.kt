/*
 * Shared layout defaults: a layer block that does nothing and the constraints value returned by
 * Constraints() with no arguments.
 */
package ui.layout

import constraints.Constraints
import graphics.LayerScope

internal object LayoutDefaults {

    // Default layer block: leaves the layer unchanged.
    private object DefaultLayerBlock : Function1<LayerScope, Unit> {
        override fun invoke(scope: LayerScope) { }
    }
    val defaultLayerBlock: Function1<LayerScope, Unit> = DefaultLayerBlock

    val defaultConstraints: Long = Constraints()
}
