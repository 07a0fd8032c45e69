package app.store;

import com.alvobex.amorepacificmall.api.response.store.StoreNotices;

import app.store.model.PersonalMessage;

/**
 * The store home mashup: the store, its notices and services, and the member's message.
 */
public class StoreDetailResponse {
    public StoreInfo storeInfo;
    public StoreNotices notices;
    public ServiceResponse services;
    public PersonalMessage personalMessage;
}
