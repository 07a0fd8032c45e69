package app.store;

import java.util.List;

import app.store.model.StoreService;

/**
 * The services of a store.
 */
public class ServiceResponse {
    public boolean isValidStore;
    public List<StoreService> services;
}
