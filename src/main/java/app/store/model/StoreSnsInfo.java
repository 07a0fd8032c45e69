package app.store.model;

/**
 * A store's SNS link.
 */
public class StoreSnsInfo {
    public String snsName;
    public String snsUrl;
}
