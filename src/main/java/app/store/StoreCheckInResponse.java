package app.store;

/**
 * The result of a store check-in; statusCd tells why it failed.
 */
public class StoreCheckInResponse {
    public boolean isSuccess;
    public String statusCd;
}
