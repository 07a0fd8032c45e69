/*
 * Acts as a no-argument function that computes an erased upper bound on each invoke. It asks the
 * owner's typeContext to erase typeParameter. It uses attributes given the type constructor's
 * default type and marked raw as rawness reports.
 */
package types.attributes

import descriptors.FrequentProductsHolder
import rawness.WebViewTask
import types.BrandLikeViewHolder
import types.PageChangeListener

class ErasedUpperBoundComputation(
    private val owner: BrandAdapter,
    private val typeParameter: FrequentProductsHolder,
    private val attributes: TypeAttributes,
    private val typeConstructor: BrandLikeViewHolder,
    private val rawness: WebViewTask
) : () -> PageChangeListener {
    override fun invoke(): PageChangeListener {
        return owner.typeContext.getErasedUpperBound(
            typeParameter,
            attributes.withDefaultType(typeConstructor.declarationDescriptor?.defaultType).markIsRaw(rawness.isRaw)
        )
    }
}
