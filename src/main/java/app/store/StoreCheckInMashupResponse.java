package app.store;

import java.util.List;

import app.store.model.CouponData;
import app.store.model.PersonalMessage;

/**
 * The check-in complete screen: the member's visit count and the store's coupons.
 */
public class StoreCheckInMashupResponse {
    public PersonalMessage personalMessage;
    public Coupons coupons;

    public static class Coupons {
        public List<CouponData> coupons;
    }
}
