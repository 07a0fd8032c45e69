/*
 * Mutable holder of brand card data with public fields and no logic; references stay null and
 * brandSn zero until assigned.
 */
package app.brand.model;

import java.util.List;

public final class BrandCard {

    public String ownCoYn;

    public String displayMenuId;

    public String brandName;

    public List<BrandLogo> logos;

    public long brandSn;

    public String brandRepColor;

    public String clickUrl;
}
