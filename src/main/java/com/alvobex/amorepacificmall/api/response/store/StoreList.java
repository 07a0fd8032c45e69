/*
 * Serializable wrapper around a list of StoreListItem entries named stores.
 */
package com.alvobex.amorepacificmall.api.response.store;

import java.io.Serializable;
import java.util.List;

public class StoreList implements Serializable {
    public List<StoreListItem> stores;
}
