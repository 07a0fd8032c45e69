package app.store.model;

/**
 * A service a store offers, with its reservation state.
 */
public class StoreService {
    public String serviceType;
    public String serviceName;
    public String serviceSummary;
    public String serviceImg;
    public String experienceTime;
    public int personsCnt;
    public int waitingCnt;
    public int reservationCnt;
    public String storeCode;
    public long serviceNo;
}
