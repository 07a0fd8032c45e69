package app.brand.trend;

import java.util.List;

import app.ui.expandable.model.BrandGroupItem;

/**
 * A trending brand group as BRAND NOW builds it from the brand list.
 */
public class BrandGroupModel extends BrandGroupItem {
    public BrandGroupModel(String number, String title, String subTitle, String imgUrl, Long brandSn, String brandRepColor, List<ProductModel> items) {
        super(number, title, subTitle, imgUrl, brandSn, brandRepColor, items);
    }
}
