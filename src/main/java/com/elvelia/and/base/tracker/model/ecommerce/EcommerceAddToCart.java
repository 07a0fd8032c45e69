/*
 * Add-to-cart ecommerce payload. toString prints the inherited currency code followed by the added
 * products, or nothing for them when add is null.
 */
package com.elvelia.and.base.tracker.model.ecommerce;

import com.google.android.exoplayer2.util.StringHelpers;

public class EcommerceAddToCart extends Ecommerce {

    public Action add;

    @Override
    public String toString() {
        return StringHelpers.builderOf(" currencyCode = " + currencyCode).append(add == null ? "" : add.toString()).toString();
    }
}
