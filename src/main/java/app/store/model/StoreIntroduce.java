package app.store.model;

/**
 * One introduction tab of a store.
 */
public class StoreIntroduce {
    public String title;
    public String introduceTxt;
}
