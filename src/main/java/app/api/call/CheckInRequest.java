/*
 * Plain mutable holder for a check-in's serial number, store code and customer field.
 */
package app.api.call;

public final class CheckInRequest {
    public int checkInSn;
    public String storeCode;
    public String custIdntNo;
}
