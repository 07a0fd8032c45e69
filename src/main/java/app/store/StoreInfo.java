package app.store;

import java.util.List;

import app.store.model.ProductItem;
import app.store.model.StoreIntroduce;
import app.store.model.StoreSnsInfo;

/**
 * A store's details (getStoreInfo, and the store of the home mashup).
 */
public class StoreInfo {
    public String storeCode;
    public String storeName;
    public String storeSummary;
    public String storeHomeIntroduceTxt;
    public String phoneNo;
    public boolean isValidStore;
    public List<ProductItem> storeImageList;
    public List<StoreIntroduce> storeIntroduceList;
    public List<StoreSnsInfo> storeSnsInfoList;
}
