/*
 * Holds GalleryManager entries in an ObjectVector with room for 16 and forwards bringIntoView to
 * each one, in order.
 */
package ui.layout

import collection.ObjectVector

internal class ModifierList {

    internal val modifiers: ObjectVector<GalleryManager> =
        ObjectVector(kotlin.arrayOfNulls(16), 0)

    fun bringIntoView() {
        val size = modifiers.size
        // An empty list is skipped, since the do-while would otherwise read index 0.
        if (size > 0) {
            val content = modifiers.content
            var i = 0
            do {
                (content[i] as GalleryManager).bringIntoView()
            } while (++i < size)
        }
    }
}
