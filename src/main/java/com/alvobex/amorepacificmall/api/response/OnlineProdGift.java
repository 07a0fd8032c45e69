/*
 * Carries gift-product and gift-card display data as plain public fields with no accessors or
 * checks. giftProds holds the gift products and stays null until assigned.
 */
package com.alvobex.amorepacificmall.api.response;

import com.alvobex.amorepacificmall.api.response.gift.GiftProd;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings("serial")
public class OnlineProdGift implements Serializable {

    /**
     * The ...Yn flags are Strings passed along as received.
     */
    public String giftProdTargetYn;
    public String giftProdImgDisplayYn;
    public String giftProdImgUrl;
    public String giftProdStartDt;
    public String giftProdEndDt;
    public String giftcardTargetYn;
    public String giftcardStartDt;
    public String giftcardEndDt;
    public String giftcardGuide;
    public String giftcardTitle;
    public List<GiftProd> giftProds;

}
