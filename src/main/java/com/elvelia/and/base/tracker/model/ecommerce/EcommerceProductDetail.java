/*
 * Product-detail ecommerce payload. toString prints the inherited currency code followed by the
 * viewed products, or nothing for them when detail is null.
 */
package com.elvelia.and.base.tracker.model.ecommerce;

import com.google.android.exoplayer2.util.StringHelpers;

public class EcommerceProductDetail extends Ecommerce {
    public Action detail;

    @Override
    public String toString() {
        return StringHelpers.builderOf(" currencyCode = " + currencyCode).append(detail == null ? "" : detail.toString()).toString();
    }
}
