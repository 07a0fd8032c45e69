/*
 * Extension that wraps a Java annotation owner in a LazyJavaAnnotations view bound to this
 * context.
 */
package lang.annotations

import descriptors.Annotations
import structure.JavaAnnotationOwner

fun LazyJavaResolverContext.resolveAnnotations(annotationsOwner: JavaAnnotationOwner): Annotations {
    return LazyJavaAnnotations(this, annotationsOwner)
}
