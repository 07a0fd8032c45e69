/*
 * Handles clicks on rows of an OrderHistoryAdapter. The clicked view's tag holds an item index as
 * text, which picks an OrderItem from adapter.items. Position 0 opens the item's custom banner
 * link and logs a banner click. Any other position derives an order page URL from the item's
 * codes, opens it and logs a status click. Exceptions raised while choosing the URL, building the
 * label or logging are caught, so the later steps still run.
 */
package app.telvirix;

import android.view.View;

import app.analytics.EventTracker;
import app.config.AppUrls;
import app.model2.OrderItem;
import app.util2.HangulUtils;

import com.alvobex.amorepacificmall.utils.NavigationUtils;

public final class OrderClickListener implements View.OnClickListener
{
    // ----------------------------------------------------------------------------------
    public final int position;
    public final OrderHistoryAdapter adapter;
    // ----------------------------------------------------------------------------------

    public OrderClickListener(OrderHistoryAdapter adapter, int position)
    {
        this.position = position;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v)
    {
        OrderHistoryAdapter adapter = this.adapter;

        switch (position)
        {
            case 0:
            {
                // A missing tag, or one that does not parse as an int, throws here before any
                // navigation.
                OrderItem item = adapter.items.get(Integer.parseInt(v.getTag().toString()));
                String url = item.custom_banner_link;

                NavigationUtils.moveToWebPage(adapter.act, url);

                // 클릭 이벤트 트래킹
                EventTracker.sendApClick("마이파우치", "마이파우치", "마이파우치_주요상태알림_서비스배너_버튼", item.custom_banner_name);
                break;
            }

            default:
            {
                OrderItem item = adapter.items.get(Integer.parseInt(v.getTag().toString()));

                // Fallback target: for example, ordNo "A1" gives URL_ORDER_DELIVERY_DETAIL + "A1".
                // Cancel codes switch to the cancel/ path, and exchange and return codes switch to
                // rtnxch/ordNo/ordHistNo.
                String url = AppUrls.URL_ORDER_DELIVERY_DETAIL+item.ordNo;
                try {
                    if("CancelOrdProd".equals(item.ordHistGenCode)){
                        url = AppUrls.URL_ORDER_DELIVERY_DETAIL+"cancel/"+item.ordNo;
                    } else if("Exch".equals(item.ordHistGenCode)){
                        url = AppUrls.URL_ORDER_DELIVERY_DETAIL+"rtnxch/"+item.ordNo+"/"+item.ordHistNo;
                    } else if("Rtn".equals(item.ordHistGenCode)){
                        url = AppUrls.URL_ORDER_DELIVERY_DETAIL+"rtnxch/"+item.ordNo+"/"+item.ordHistNo;
                    } else {
                        // A Shipping item with a tracking serial goes to the tracking page. A
                        // ShipComplete item whose review is possible but not yet written goes to
                        // the review list. Other statuses keep the detail URL; a null status
                        // throws, and the catch keeps the detail URL too.
                        switch (item.ordHistProdStatusCode) {
                            case "Shipping":
                                if (!HangulUtils.isEmpty(item.ordOtfSn)) {
                                    url = AppUrls.URL_ORDER_SHIPPINGTRACK + item.ordOtfSn;
                                }
                                break;
                            case "ShipComplete": // 배송완료: 리뷰 작성 목록
                                if (item.isProdReviewWritePossible && !item.isProdReviewWrite) {
                                    url = AppUrls.URL_BPOUCH_MY_REVIEW_LIST;
                                }
                                break;
                        }
                    }
                } catch (Exception e){}

                NavigationUtils.moveToWebPage(adapter.act, url, 19);

                // The empty default means a failed label lookup still sends the click event, with
                // an empty label.
                String eventLabel = "";
                try {
                    String deliveryStatusMsg = adapter.getStatusMsg(item);
                    eventLabel = deliveryStatusMsg + "_" + OrderHistoryAdapter.getActionLabel(item.ordHistProdStatusCode, item.ordHistStatusMsg, item.isProdReviewWritePossible, item.isProdReviewWrite);
                } catch (Exception e){}

                try {
                    // 클릭 이벤트 트래킹
                    EventTracker.sendApClick("마이파우치", "마이파우치", "마이파우치_주요상태알림", eventLabel);
                } catch (Exception e){}
                break;
            }
        }
    }
    // ----------------------------------------------------------------------------------
}
