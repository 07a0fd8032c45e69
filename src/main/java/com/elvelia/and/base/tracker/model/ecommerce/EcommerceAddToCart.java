package com.elvelia.and.base.tracker.model.ecommerce;

import com.google.android.exoplayer2.util.a_2;

public class EcommerceAddToCart extends Ecommerce {

    public Action add;

    @Override
    public String toString() {
        // A null add action leaves only the currency code in the text.
        return a_2.u(" currencyCode = " + currencyCode).append(add == null ? "" : add.toString()).toString();
    }
}
