/*
 * Keeps the locally stored cart state in step with the server. Each update queues an API call on
 * the shared ApiCallQueue and then starts the queue. When a response carries data, the cart serial
 * is saved to preferences, and for the count refresh the item count is saved too, before the
 * caller is told. updateCartNumber throttles itself through a stored timestamp and also posts a
 * cart-count event. showHeaderCartBadge reads the stored count back to draw the header badge.
 */
package app.util2;

import android.content.Context;

import app.api.ApiCallQueue;
import app.api.ApiCallback;

import app.api.call.CartMergeCall;
import app.api.call.CartsInfoCall;

import app.ui.ViewInflater;

import app.prefs.PrefHelper;

import cart.CartResult;

public final class CartManager {

    /**
     * onUpdateCart fires only after the preferences are written, and a response with null data
     * fires neither method.
     */
    public interface CartCallback {
        void onUpdateCart();
        void onFailure();
    }
    //장바구니 merge
    public static void updateCartMerge(Context context, CartCallback callback) {
        ApiCallQueue.getInstance().addCall(new CartMergeCall(context, new ApiCallback<CartResult>() {

            @Override
            public void onResponse(CartResult response) {
                if (response != null && response.data != null) {
                    //cartSn 만 저장
                    long cartMemberSn = response.data.cartSn;
                    PrefHelper.setLongPref(context, "cart_sn", cartMemberSn);

                    if (callback != null) {
                        callback.onUpdateCart();
                    }
                }
            }

            @Override
            public void onFailure() {
                if (callback != null) {
                    callback.onFailure();
                }
            }
        }));
        // Queuing alone does not send the call; runNext starts the next queued call.
        ApiCallQueue.getInstance().runNext();
    }
    public static void updateCartNumber(Context context, CartCallback callback) {
        // 저장된 cartMemberSn 을 구해온다.
        long cartMemberSn = PrefHelper.getLongPref(context, "cart_sn", -1);

        int TIME_LIMIT_REFRESH_CART = 1000;
        long lastTime = PrefHelper.getLongPref(context, "CART_REFRESH_LIMIT_TIME", 0L);
        long time = System.currentTimeMillis() - lastTime;
        // For example, with the last stamp at 10,000 ms and the clock at 10,400, time is 400, so
        // the method returns with no network call and no callback. A stamp that was never set
        // defaults to 0, which makes time large and lets the refresh go ahead. A zero or negative
        // gap also goes ahead.
        if (time > 0 && time < TIME_LIMIT_REFRESH_CART) {
            AppLog.error("enableRefresh : false " + " " + time);
            return;
        }
        AppLog.error("enableRefresh : true " + " " + time + "        cartMemberSn   : " + cartMemberSn);
        // The stamp is written before the call is queued, so a second request within a second is
        // dropped even if the first one has not answered yet.
        PrefHelper.setLongPref(context, "CART_REFRESH_LIMIT_TIME", System.currentTimeMillis());

        ApiCallQueue.getInstance().addCall(new CartsInfoCall(context, new ApiCallback<CartResult>() {
            @Override
            public void onResponse(CartResult response) {
                if (response != null && response.data != null) {
                    //cartMemberSn 저장
                    long cartMemberSn = response.data.cartSn;
                    PrefHelper.setLongPref(context, "cart_sn", cartMemberSn);

                    //장바구니 수량 저장
                    PrefHelper.setStringPref(context, "cart_cnt", String.valueOf(response.data.cartQty));

                    if (callback != null) {
                        callback.onUpdateCart();
                    }
                    // The event is posted after the caller's callback, so its listeners read a
                    // count that is already saved.
                    ViewInflater.postEvent("EVENT_ID_CHANGE_CART_COUNT", app.data.EventBus.getDefault());
                }
            }

            @Override
            public void onFailure() {
                if (callback != null) {
                    callback.onFailure();
                }
            }
        }));
        ApiCallQueue.getInstance().runNext();
    }

    public static void updateCartNumber(Context context) {
        updateCartNumber(context, null);
    }

    /** Shows the stored cart count on the header's badge; no stored or a zero count hides it. */
    public static void showHeaderCartBadge(Context context, app.binding.HeaderBackBasicBinding header) {
        String count = PrefHelper.getStringPref(context, "cart_cnt", "");
        boolean show = count != null && !count.isEmpty() && Integer.parseInt(count) > 0;
        header.cartBadgeIcon.setVisibility(show ? android.view.View.VISIBLE : android.view.View.GONE);
        if (show) {
            header.cartBadgeIcon.setText(count);
        }
    }
}
