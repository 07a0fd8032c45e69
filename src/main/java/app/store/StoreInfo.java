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
    public String extraStoreInfoTxt;
    public String operationTime1;
    public String operationTime2;
    public StoreLocation storeLocation;
    public StoreAddress storeAddress;
    public boolean isValidStore;
    public List<ProductItem> storeImageList;
    public List<StoreIntroduce> storeIntroduceList;
    public List<StoreSnsInfo> storeSnsInfoList;

    /** Where the store stands, in degrees as text. */
    public static class StoreLocation {
        public String latitude;
        public String longitude;
    }

    /** The store's address lines; address3 is the detail shown after each. */
    public static class StoreAddress {
        public String address1;
        public String address2;
        public String address3;
    }
}
