/*
 * Presents the annotations of a Java element as descriptors without converting them up front: each
 * raw annotation is mapped on first request and cached by annotation, and the mapper may also add
 * a mapped deprecated descriptor taken from the owner.
 */
package lang.annotations

import descriptors.Annotations
import descriptors.AnnotationDescriptor
import mapping.JavaAnnotationMapper
import storage.MemoizedFunctionToNullable
import structure.JavaAnnotation
import structure.JavaAnnotationOwner
import builtins.StandardNames
import names.FqName

class LazyJavaAnnotations(
    val c: LazyJavaResolverContext,
    val annotationOwner: JavaAnnotationOwner,
    val resolveNested: Boolean = false,
) : Annotations {

    /**
     * Memoized per JavaAnnotation and allowed to yield null, so an annotation that fails to map is
     * cached as null rather than retried.
     */
    val annotationCache: MemoizedFunctionToNullable<JavaAnnotation, AnnotationDescriptor> =
        c.components.storageManager.createMemoizedFunctionWithNullableValues { annotation: JavaAnnotation ->
            JavaAnnotationMapper.mapOrResolveJavaAnnotation(
                annotation,
                c,
                resolveNested,
            )
        }

    override fun findAnnotation(fqName: FqName): AnnotationDescriptor? {
        val annotation =
            annotationOwner.findAnnotation(fqName)
                ?.let(annotationCache)
        // Falls back to the mapper when the owner has no direct match or the match mapped to null.
        return annotation
            ?: JavaAnnotationMapper.findMappedJavaAnnotation(
                fqName,
                annotationOwner,
                c,
            )
    }

    override fun hasAnnotation(fqName: FqName): Boolean {
        return super.hasAnnotation(fqName)
    }

    /**
     * Also requires no Javadoc deprecation flag, since iteration can yield a mapped deprecated
     * descriptor even with no annotations.
     */
    override fun isEmpty(): Boolean {
        return annotationOwner.annotations.isEmpty() &&
                !annotationOwner.isDeprecatedInJavaDoc
    }

    /**
     * Yields the owner's mapped annotations first, then the mapped deprecated one; nulls from
     * either source are filtered out.
     */
    override fun iterator(): Iterator<AnnotationDescriptor> {
        return (annotationOwner
            .annotations
            .asSequence()
            .map(annotationCache)
            .plus(
                JavaAnnotationMapper.findMappedJavaAnnotation(
                    StandardNames.FqNames.deprecated,
                    annotationOwner,
                    c,
                )
            ))
            .filterNotNull()
            .iterator()
    }
}
