package com.elvelia.and.base.tracker.model.ecommerce;

import com.google.android.exoplayer2.util.a_2;

public class EcommerceProductDetail extends Ecommerce {
    public Action detail;

    @Override
    public String toString() {
        // A null detail action leaves only the currency code in the text.
        return a_2.u(" currencyCode = " + currencyCode).append(detail == null ? "" : detail.toString()).toString();
    }
}
