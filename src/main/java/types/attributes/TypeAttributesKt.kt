/*
 * Builds TypeAttributes for a TypeUsage, with both flags false unless set.
 */
package types.attributes

import descriptors.FrequentProductsHolder
import kotlin.reflect.jvm.internal.impl.types.TypeUsage

fun TypeUsage.toAttributes(
    isForAnnotationParameter: Boolean = false,
    isRawType: Boolean = false,
    upperBoundForTypeParameter: FrequentProductsHolder? = null
): TypeAttributes {
    return TypeAttributes(
        this,
        isRawType = isRawType,
        isForAnnotationParameter = isForAnnotationParameter,
        visitedTypeParameters = upperBoundForTypeParameter?.let { setOf(it) }
    )
}
