/*
 * Plain public-field holder with two nested holders, one for check-in counts and one for a single
 * reservation; unset fields stay null, 0 or false.
 */
package app.store.model;

/**
 * The member's check-in count and nearest reservation at a store.
 */
public class PersonalMessage {
    public CheckInInfo checkInInfo;
    public ReservationInfo reservationInfo;
    public int reservationCnt;
    public boolean isExistReservation;
    public boolean isNoShowUser;
    public String reservationPossibleDt;

    public static class CheckInInfo {
        public int checkInCnt;
        public boolean isFirstCheckIn;
        public boolean isTodayCheckIn;
    }

    public static class ReservationInfo {
        public String reservationNo;
        public String reservationDt;
        public String reservationTime;
        public String serviceName;
        public String subscriberName;
        /**
         * This dday is an int, while CouponData keeps its dday as a String.
         */
        public int dday;
    }
}
