package com.alvobex.amorepacificmall.api.response.store;

import java.io.Serializable;

public class StoreListItem implements Serializable {
    /**
     * storeCode identifies the store, while name and image are for display.
     */
    public String storeCode;// 매장 코드
    public String storeName;// 매장 이름
    public String storeImg;// 매장 이미지 URL
}
