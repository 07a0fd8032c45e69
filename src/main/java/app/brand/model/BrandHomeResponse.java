/*
 * Mutable container grouping the brand home sections: new brands, brand-now items, main list, two
 * product corners, event sales and showroom categories; each field stays null until set.
 */
package app.brand.model;

import app.sale.model.BrandInfo;
import app.sale.model.DisplayCorner;

import java.util.List;

public final class BrandHomeResponse {

    public List<BrandInfo> newBrand;

    public List<BrandNowItem> brandNow;

    public BrandMainList brandMain;

    public DisplayCorner onlineProdCorner1;

    public EventSaleList eventSale;

    public List<ShowRoomCategory> showRoom;

    public DisplayCorner onlineProdCorner2;
}
