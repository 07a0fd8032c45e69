/*
 * Fetches the brand mashup in one call and splits it into ordered MenuItem2 sections. request(),
 * run by the base class, enqueues the call. On a 200 reply, convertResponse wraps each non-null
 * part of BrandHomeResponse with a fixed id and title, and the resulting list goes to
 * actionResponseListener.
 */
package app.home;

import android.content.Context;

import app.model2.MenuItem2;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiCallback;
import app.api.ApiFactory;
import app.brand.model.BrandMainList;
import app.brand.model.BrandHomeResponse;
import app.brand.model.BrandNowItem;
import app.brand.model.EventSaleList;
import app.brand.model.ShowRoomCategory;
import app.sale.model.BrandInfo;
import app.sale.model.DisplayCorner;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class BrandMashupRequest extends ActionRequest {
    /**
     * The numeric prefixes follow the order in which convertResponse adds the sections.
     */
    public static final String ID_BRAND_MAIN = "01.brand_main";
    public static final String ID_BRAND_NOW = "02.brand_now";
    public static final String ID_SHOW_ROOM = "03.show_room";
    public static final String ID_NEW_BRAND = "04.new_brand";
    public static final String ID_CORNER_ONLINE_PRODS1 = "05.corner_online_prods1";
    public static final String ID_CORNER_ONLINE_PRODS2 = "06.corner_online_prods2";
    public static final String ID_EVENT_SALE = "07.event_sale";

    public BrandMashupRequest(Context context, ApiCallback<List<MenuItem2<?>>> actionResponseListener) {
        super(context, actionResponseListener);
    }

    @Override
    public void request() {
        call = ApiFactory.getAmoreMallInstance().getBrandMashup();
        call.enqueue(new Callback<BrandHomeResponse>() {
            @Override
            public void onFailure(Call<BrandHomeResponse> call, Throwable t) {
                FirebaseCrashlytics.getInstance().recordException(t);
                callDone(t, BrandMashupRequest.this);
                if (actionResponseListener != null) {
                    actionResponseListener.onFailure();
                }
            }

            @Override
            public void onResponse(Call<BrandHomeResponse> call, Response<BrandHomeResponse> response) {
                callDone(response, BrandMashupRequest.this);
                // A status other than 200 skips conversion entirely and reports failure.
                if (response.code() != 200) {
                    if (actionResponseListener != null)
                        actionResponseListener.onFailure();
                } else {
                    if (actionResponseListener != null)
                        actionResponseListener.onResponse(convertResponse(response.body()));
                }
            }
        });
    }

    /**
     * Builds sections only for the parts the server sent. A null part is left out, so the list may
     * have fewer than seven items or none, but the remaining sections keep their fixed order.
     */
    private List<MenuItem2<?>> convertResponse(BrandHomeResponse response) {
        debugging(response);

        ArrayList<MenuItem2<?>> listViews = new ArrayList<>();
        try {
            // All seven fields are read up front inside the try. If the response itself is null,
            // the first read throws and the method returns the list still empty.
            BrandMainList brandMainList = response.brandMain;
            List<BrandNowItem> brandNowList = response.brandNow;
            List<ShowRoomCategory> showRoomList = response.showRoom;
            List<BrandInfo> newBrands = response.newBrand;
            DisplayCorner displayCorner1 = response.onlineProdCorner1;
            DisplayCorner displayCorner2 = response.onlineProdCorner2;
            EventSaleList eventSaleList = response.eventSale;

            // For example, if only brandMain and eventSale are present, the list has two items:
            // 01.brand_main, then 07.event_sale.
            if (brandMainList != null) {
                listViews.add(new MenuItem2<>(ID_BRAND_MAIN, "메인 브랜드", brandMainList));
            }

            if (brandNowList != null) {
                listViews.add(new MenuItem2<>(ID_BRAND_NOW, "브랜드 나우", brandNowList));
            }

            if (showRoomList != null) {
                listViews.add(new MenuItem2<>(ID_SHOW_ROOM, "Show Room", showRoomList));
            }

            if (newBrands != null) {
                listViews.add(new MenuItem2<>(ID_NEW_BRAND, "New Brand", newBrands));
            }

            if (displayCorner1 != null) {
                // Both online product corners use the DisplayCorner type; only their id and title
                // tell them apart.
                listViews.add(new MenuItem2<>(ID_CORNER_ONLINE_PRODS1, "BO수동입력코너1", displayCorner1));
            }

            if (displayCorner2 != null) {
                listViews.add(new MenuItem2<>(ID_CORNER_ONLINE_PRODS2, "BO수동입력코너2", displayCorner2));
            }

            if (eventSaleList != null) {
                listViews.add(new MenuItem2<>(ID_EVENT_SALE, "이벤트 & 세일", eventSaleList));
            }
        } catch (Exception e) {

        }

        // The list is returned even when it is empty, so a 200 reply with no sections still
        // reaches the listener as onResponse rather than onFailure.
        return listViews;
    }

    private void debugging(BrandHomeResponse response) {
    }
}
