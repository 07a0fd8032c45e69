/*
 * Holds one element of OrderListResult.result: order and history numbers, status codes, otf dates
 * as strings, company and shipping method, a custom banner, review and confirmation flags, and
 * product images.
 */
package app.model2;

import java.util.ArrayList;

public final class OrderItem {
    public String ordHistNo;
    public long ordSn;
    public String claimProgressStatusCode;
    public String shipMethodTypeCode;
    public String ordHistProdStatusCode;
    public String ordHistStatusMsg;
    public String ordOtfSn;
    public long coSn;
    public String shipAreaCode;
    public String coName;
    public String ordHistGenCode;
    public String ordStatusCode;
    public String otfWaitingDt;
    public String otfCompleteDt;
    public String otfCancelDt;
    public String otfHoldDt;
    public String otfRequestDt;
    public ArrayList<ProductImage> onlineProdImageList;
    public String custom_banner_link;
    public long coShipMethodSn;
    public String custom_banner_name;
    public String custom_banner_img;
    public String ordNo;
    /**
     * Plain booleans, so they read false when unset.
     */
    public boolean isProdReviewWrite;
    public boolean isProdReviewWritePossible;
    public long ordOtfProdCount;
    public boolean isGift;
    public boolean isPurchaseConfirmed;

    /**
     * Non-static inner class, so building one with new needs an OrderItem instance; holds a
     * product's image or video URLs and videoYn.
     */
    public final class ProductImage {
        public String onlineProdCode;
        public long onlineProdSn;
        public String imgUrl;
        public String videoYn;
        public String videoUrl;
        public String videoThumbnailUrl;
    }
}
