/*
 * Holds the data for one block of a main screen as a mutable, serializable bean. It has twenty
 * lists of Gson JsonObject items, fourteen int counts and prices, and many String codes, texts,
 * colors, flags and image paths. Fields are read through public getters, and most also have
 * setters. Nearly all accessors store and return values exactly as given, with no validation and
 * no copying of lists. A few getters shape their result: the four content getters turn null into
 * "" and decode "&#034;", getWishImgPath falls back to the main image, and isGiftList, isProdList
 * and isMoreList report whether a list has any items.
 */
package com.alvobex.amorepacificmall.api.response;

import com.google.gson.JsonObject;

import app.util2.HangulUtils;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class structure.
 * Adding, removing or retyping a field changes it, and objects serialized before the change then
 * fail to deserialize.
 */
@SuppressWarnings("serial")
public class MainItem implements Serializable {

    /**
     * Each list field keeps the exact List reference passed to its setter, and its getter returns
     * that same reference. A caller that adds to or clears a returned list therefore changes this
     * object as well. A list that was never set stays null, and only the three is...List methods
     * guard against that.
     */
    private List<JsonObject> eventlist;
    private List<JsonObject> contentslist;
    private List<JsonObject> brandlist;
    private List<JsonObject> bannerlist;
    private List<JsonObject> popularlist;
    private List<JsonObject> riselist;
    private List<JsonObject> eventtablist;
    private List<JsonObject> testerlist;
    private List<JsonObject> themelist;
    private List<JsonObject> curationlist;

    /**
     * Read by isMoreList as well as getMoreList. A null list and an empty list both make
     * isMoreList return false.
     */
    private List<JsonObject> morelist;

    /**
     * prodlist and giftlist also drive isProdList and isGiftList, which return true only when the
     * list is non-null and has at least one element.
     */
    private List<JsonObject> prodlist;
    private List<JsonObject> giftlist;
    private List<JsonObject> couponlist;
    private List<JsonObject> cartprodlist;
    private List<JsonObject> latelyprodlist;
    private List<JsonObject> cushionlist;
    private List<JsonObject> cushiontaglist;
    private List<JsonObject> recommendprodlist;
    private List<JsonObject> recommtaglist;

    /**
     * These are primitive ints, so an unset field reads as 0. Code reading a price or count cannot
     * tell "never set" apart from a real zero.
     */
    private int n_num;
    private int n_list_price;
    private int n_product_count;
    /**
     * Ten separate price fields, n_lv11_price through n_lv20_price. Each has its own getter and
     * setter, and nothing in this class relates one to another or to n_list_price.
     */
    private int n_lv11_price;
    private int n_lv12_price;
    private int n_lv13_price;
    private int n_lv14_price;
    private int n_lv15_price;
    private int n_lv16_price;
    private int n_lv17_price;
    private int n_lv18_price;
    private int n_lv19_price;
    private int n_lv20_price;
    private int n_wish_cnt;

    /**
     * String fields without an initializer are null until set. Only the four content getters and
     * getWishImgPath turn null or empty into another value; every other String getter can return
     * null.
     */
    private String v_sitecd;
    private String v_langcd;
    private String v_eventcd;
    private String v_eventnm;
    private String v_label_typecd;
    private String v_list_typecd;
    private String v_label_ctype;
    /**
     * The setters store content text raw, with any "&#034;" still in place, and decoding happens
     * only on read. A value read from getMainContent and passed back to setMainContent is stored
     * already decoded. Reading it again gives the same text because no entity remains to replace.
     */
    private String v_main_content;
    private String v_main_content2;

    private String v_back_img_path;
    private String v_sub_content;
    private String v_sub_content2;
    private String v_brandcd;
    private String v_productcd;
    private String v_flag_show;
    private String v_show_st_dtm;
    private String v_show_en_dtm;
    private String v_productnm;
    private String v_brand_label;
    private String v_content_img_path;
    private String v_content_color;
    /**
     * This field is read only through getWishImgPath. That getter substitutes v_img_path when this
     * field is empty, so the raw wish path is not directly readable.
     */
    private String v_wish_img_path;

    private String v_lifetime_color;
    private String v_flag_reser_real;

    private String v_card_typecd;
    private String v_card_mstcd;
    private String v_couponcd;

    private String v_cardnm;
    private String v_statuscd;
    private String v_statusnm;
    private String v_more_text;
    private String v_more_typecd;
    private String v_more_link;
    private String v_link_url;
    private String v_flag_theme_move;
    private String v_brandnm;
    private String v_app_color;
    private String v_active_color;
    private String v_background_color;
    private String v_sale_color;
    private String v_img_path_356;
    private String v_img_path_155;
    /**
     * Besides getImgPath, this is the fallback for getWishImgPath. Changing it through setImgPath
     * also changes the wish image whenever no wish image is set.
     */
    private String v_img_path;
    private String v_movie_link;
    private String v_video_link;
    private String v_flag_auto_product;
    private String v_flag_curation;
    private String v_comment;
    private String v_curation_type;

    /**
     * Unlike the other String fields, these start as "" rather than null, so their getters return
     * "" until a setter stores something else. Passing null to a setter makes the getter return
     * null. n_text_cnt is read by getN_text_cnt only.
     */
    private String n_review_cnt = "";
    private String n_text_cnt = "";
    private String n_single_point = "";

    /**
     * These counts and limits are held as Strings and returned unparsed. A caller needing a number
     * must parse them and handle the "" default.
     */
    private String v_gift_card_maxvalue = "";
    private String n_plus_evt_buy_cnt = "";
    private String n_plus_evt_give_cnt = "";
    /**
     * Four separate tag fields, v_cusion_tag1 to v_cusion_tag4, not a list. Each has its own
     * accessor pair, and unset tags are null.
     */
    private String v_cusion_tag1;
    private String v_cusion_tag2;
    private String v_cusion_tag3;
    private String v_cusion_tag4;
    private String v_feature_tag_app;

    public String getSiteCd() {
        return v_sitecd;
    }

    /**
     * The accessor pair for v_langcd is spelled getLnagCd and setLnagCd. Callers must use that
     * spelling, since no getLangCd exists here.
     */
    public String getLnagCd() {
        return v_langcd;
    }

    public String getEventCd() {
        return v_eventcd;
    }

    public String getEventName() {
        return v_eventnm;
    }

    public String getLabelTypeCd() {
        return v_label_typecd;
    }

    public String getListTypeCd() {
        return v_list_typecd;
    }

    public String getLabelColorType() {
        return v_label_ctype;
    }

    // Content text arrives with double quotes HTML-escaped as "&#034;"
    public String getMainContent() {
        // Only the decimal entity "&#034;" is turned back into a double quote. "&quot;" and other
        // entities pass through unchanged, so 'say &#034;hi&#034;' becomes 'say "hi"'. A null
        // field yields "", never null.
        if(v_main_content != null)
             return v_main_content.replace("&#034;", "\"");
        else
            return "";
    }

    /**
     * Same rule as getMainContent: null becomes "" and "&#034;" becomes a double quote. Keep all
     * four content getters in step if the decoding changes.
     */
    public String getMainContent2() {
        if(v_main_content2 != null) {
            return v_main_content2.replace("&#034;", "\"");
        }else
        return "";
    }

    /**
     * Same null-to-"" and "&#034;" decoding as the other content getters.
     */
    public String getSubContent() {
        if(v_sub_content != null) {
            return v_sub_content.replace("&#034;", "\"");
   }else
        return "";
    }

    /**
     * Follows the same decoding as the other content getters. For example, stored 'a
     * &#034;b&#034;' is returned as 'a "b"', and an unset field gives "".
     */
    public String getSubContent2() {
        if(v_sub_content2 != null) {
            return v_sub_content2.replace("&#034;", "\"");
        }
        return "";
    }

    public String getBrandCd() {
        return v_brandcd;
    }

    public String getProductCd() {
        return v_productcd;
    }

    /**
     * Returns 0 when setNum was never called, because n_num is a primitive int.
     */
    public int getNum() {
        return n_num;
    }

    public String getFlagShow() {
        return v_flag_show;
    }

    public String getShowStartTime() {
        return v_show_st_dtm;
    }

    public String getShowEndTime() {
        return v_show_en_dtm;
    }

    public int getN_list_price() {
        return n_list_price;
    }

    public int getProductCount() {
        return n_product_count;
    }

    public String getBrandLabel() {
        return v_brand_label;
    }

    public String getContentColor() {
        return v_content_color;
    }

    /**
     * Each level price getter returns its own field, and an unset level reads as 0.
     */
    public int getN_lv11_price() {
        return n_lv11_price;
    }

    public int getN_lv12_price() {
        return n_lv12_price;
    }

    public int getN_lv13_price() {
        return n_lv13_price;
    }

    public int getN_lv14_price() {
        return n_lv14_price;
    }

    public int getN_lv15_price() {
        return n_lv15_price;
    }

    public int getN_lv16_price() {
        return n_lv16_price;
    }

    public int getN_lv17_price() {
        return n_lv17_price;
    }

    public int getN_lv18_price() {
        return n_lv18_price;
    }

    public int getN_lv19_price() {
        return n_lv19_price;
    }

    public int getN_lv20_price() {
        return n_lv20_price;
    }

    public String getFlagReserReal() {
        return v_flag_reser_real;
    }

    public int getWishCnt() {
        return n_wish_cnt;
    }

    // Falls back to the main image when no wish image is set
    public String getWishImgPath() {
        // HangulUtils.isEmpty decides the fallback. If the wish path is "w.png", that is returned.
        // If isEmpty reports it empty, the result is whatever v_img_path holds, which may itself
        // be null.
        return (!HangulUtils.isEmpty(v_wish_img_path)) ? v_wish_img_path : v_img_path;
    }

    /**
     * Returns the stored reference rather than a copy, so changes to the result are visible to
     * every holder of this MainItem.
     */
    public List<JsonObject> getCartprodlist() {
        return cartprodlist;
    }

    public String getCardMstCd() {
        return v_card_mstcd;
    }

    public String getCardTypeCd() {
        return v_card_typecd;
    }

    public String getCouponCd() {
        return v_couponcd;
    }

    public String getCardName() {
        return v_cardnm;
    }

    public List<JsonObject> getCouponlist() {
        return couponlist;
    }

    public String getMoreText() {
        return v_more_text;
    }

    public String getMoreTypeCd() {
        return v_more_typecd;
    }

    public String getMoreLink() {
        return v_more_link;
    }

    public List<JsonObject> getMoreList() {
        return morelist;
    }

    public List<JsonObject> getEventList() {
        return eventlist;
    }

    public String getLinkUrl() {
        return v_link_url;
    }

    public List<JsonObject> getContentsList() {
        return contentslist;
    }

    public String getFlagThemeMove() {
        return v_flag_theme_move;
    }

    public List<JsonObject> getBrandList() {
        return brandlist;
    }

    public String getAppColor() {
        return v_app_color;
    }

    public String getActiveColor() {
        return v_active_color;
    }

    public String getBackgroundColor() {
        return v_background_color;
    }

    public String getSaleColor() {
        return v_sale_color;
    }

    public String getImgPath() {
        return v_img_path;
    }

    public List<JsonObject> getBannerList() {
        return bannerlist;
    }

    public List<JsonObject> getPopularList() {
        return popularlist;
    }

    public List<JsonObject> getRiseList() {
        return riselist;
    }

    public List<JsonObject> getEventtablist() {
        return eventtablist;
    }

    public List<JsonObject> getTesterList() {
        return testerlist;
    }

    public List<JsonObject> getThemeList(){
        return themelist;
    }

    public List<JsonObject> getProdList() {
        return prodlist;
    }

    public List<JsonObject> getGiftList() {
        return giftlist;
    }

    public String getMovieLink(){
        return v_movie_link;
    }

    public List<JsonObject> getCurationList(){
        return curationlist;
    }

    /**
     * Spelled with a lowercase "f", as is its setter setflagCuration. Both read and write
     * v_flag_curation as given.
     */
    public String getflagCuration(){
        return v_flag_curation;
    }

    public String getCurationType(){
        return v_curation_type;
    }

    public List<JsonObject> getCushionList(){
        return cushionlist;
    }

    public List<JsonObject> getCushionTagList(){
        return cushiontaglist;
    }

    public String getFlagAutoProduct() {
        return v_flag_auto_product;
    }

    public void setBrandList(List<JsonObject> list) {
        this.brandlist = list;
    }

    public void setContentsList(List<JsonObject> list) {
        this.contentslist = list;
    }

    public void setSiteCd(String v_sitecd) {
        this.v_sitecd = v_sitecd;
    }

    public void setLnagCd(String v_langcd) {
        this.v_langcd = v_langcd;
    }

    public void setEventCd(String v_eventcd) {
        this.v_eventcd = v_eventcd;
    }

    public void setEventName(String v_eventnm) {
        this.v_eventnm = v_eventnm;
    }

    public void setLabelTypeCd(String v_label_typecd) {
        this.v_label_typecd = v_label_typecd;
    }

    public void setListTypeCd(String v_list_typecd) {
        this.v_list_typecd = v_list_typecd;
    }

    public void setLabelColorType(String v_label_ctype) {
        this.v_label_ctype = v_label_ctype;
    }

    public void setMainContent(String v_main_content) {
        this.v_main_content = v_main_content;
    }

    public void setMainContent2(String v_main_content2) {
        this.v_main_content2 = v_main_content2;
    }

    public void setSubContent(String v_sub_content) {
        this.v_sub_content = v_sub_content;
    }

    public void setSubContent2(String v_sub_content2) {
        this.v_sub_content2 = v_sub_content2;
    }

    public void setBrandCd(String v_brandcd) {
        this.v_brandcd = v_brandcd;
    }

    public void setProductCd(String v_productcd) {
        this.v_productcd = v_productcd;
    }

    public void setNum(int n_num) {
        this.n_num = n_num;
    }

    public void setFlagShow(String v_flag_show) {
        this.v_flag_show = v_flag_show;
    }

    public void setShowStartTime(String v_show_st_dtm) {
        this.v_show_st_dtm = v_show_st_dtm;
    }

    public void setShowEndTime(String v_show_en_dtm) {
        this.v_show_en_dtm = v_show_en_dtm;
    }

    public void setN_list_price(int n_list_price) {
        this.n_list_price = n_list_price;
    }

    public void setProductCount(int n_product_count) {
        this.n_product_count = n_product_count;
    }

    public void setBrandLabel(String v_brand_label) {
        this.v_brand_label = v_brand_label;
    }

    public void setContentColor(String v_content_color) {
        this.v_content_color = v_content_color;
    }

    public void setflagCuration(String v_flag_curation){ this.v_flag_curation = v_flag_curation;}

    /**
     * Returns the stored String, "" by default, without converting it to a number.
     */
    public String getN_review_cnt() {
        return n_review_cnt;
    }

    public void setN_review_cnt(String n_review_cnt) {
        this.n_review_cnt = n_review_cnt;
    }

    public String getN_text_cnt() {
        return n_text_cnt;
    }

    public String getN_single_point() {
        return n_single_point;
    }

    public void setN_single_point(String n_single_point) {
        this.n_single_point = n_single_point;
    }

    public String getV_img_path_356() {
        return v_img_path_356;
    }

    public void setV_img_path_356(String v_img_path_356) {
        this.v_img_path_356 = v_img_path_356;
    }

    public String getV_img_path_155() {
        return v_img_path_155;
    }

    public void setV_img_path_155(String v_img_path_155) {
        this.v_img_path_155 = v_img_path_155;
    }

    public String getV_video_link() {
        return v_video_link;
    }

    public void setV_video_link(String v_video_link) {
        this.v_video_link = v_video_link;
    }

    /**
     * A null list gives false, an empty list gives false, and a list of one element gives true.
     * Callers can check this before getGiftList to avoid both null and empty handling.
     */
    public boolean isGiftList() {

        if (giftlist == null) return false;

        if (giftlist.size() != 0) {
            return true;
        }
        return false;
    }

    /**
     * Same rule as isGiftList, applied to prodlist: null or empty gives false, anything else gives
     * true.
     */
    public boolean isProdList() {

        if (prodlist == null) return false;

        if (prodlist.size() != 0) {
            return true;
        }
        return false;
    }

    /**
     * Same rule applied to morelist. getMoreList can still return null when this returns false.
     */
    public boolean isMoreList() {

        if (morelist == null) return false;

        if (morelist.size() != 0) {
            return true;
        }
        return false;
    }

    /**
     * Stored as a String with default "", so a caller gets "" rather than null when the value was
     * never set.
     */
    public String getV_gift_card_maxvalue() {
        return v_gift_card_maxvalue;
    }

    public void setV_gift_card_maxvalue(String v_gift_card_maxvalue) {
        this.v_gift_card_maxvalue = v_gift_card_maxvalue;
    }

    public String getN_plus_evt_buy_cnt() {
        return n_plus_evt_buy_cnt;
    }

    public void setN_plus_evt_buy_cnt(String n_plus_evt_buy_cnt) {
        this.n_plus_evt_buy_cnt = n_plus_evt_buy_cnt;
    }

    public String getN_plus_evt_give_cnt() {
        return n_plus_evt_give_cnt;
    }

    public void setN_plus_evt_give_cnt(String n_plus_evt_give_cnt) {
        this.n_plus_evt_give_cnt = n_plus_evt_give_cnt;
    }

    /**
     * Returns the stored list reference, or null if setLatelyprodlist was never called.
     */
    public List<JsonObject> getLatelyprodlist() {
        return latelyprodlist;
    }

    public String getV_statuscd() {
        return v_statuscd;
    }

    public void setV_statuscd(String v_statuscd) {
        this.v_statuscd = v_statuscd;
    }

    public String getV_statusnm() {
        return v_statusnm;
    }
    public void setV_statusnm(String v_statusnm) {
        this.v_statusnm = v_statusnm;
    }

    public String getV_brandnm() {
        return v_brandnm;
    }
    public void setV_brandnm(String v_brandnm) {this.v_brandnm = v_brandnm;}

    public String getV_productnm() {
        return v_productnm;
    }
    public void setV_productnm(String v_productnm) {this.v_productnm = v_productnm;}

    public List<JsonObject> getRecommendprodlist(){
        return recommendprodlist;
    }

    /**
     * Reads recommtaglist. Its only writer is setRecommTagist, spelled that way, so a lookup by
     * the expected name setRecommendTagList finds nothing.
     */
    public List<JsonObject> getRecommendTagList(){
        return recommtaglist;
    }

    public String getV_comment() {
        return v_comment;
    }

    public void setV_comment(String v_comment) {this.v_comment = v_comment;}

    public String getLifetimeColor() {
        return v_lifetime_color;
    }

    /**
     * Writes v_lifetime_color directly, even though the parameter name differs from the field
     * name.
     */
    public void setLifetimeColor(String lifetimeColor) {
        v_lifetime_color = lifetimeColor;
    }

    public String getV_feature_tag_app() {
        return v_feature_tag_app;
    }


    public String getV_cusion_tag1() {
        return v_cusion_tag1;
    }

    public void setV_cusion_tag1(String v_cusion_tag1) {
        this.v_cusion_tag1 = v_cusion_tag1;
    }

    public String getV_cusion_tag2() {
        return v_cusion_tag2;
    }

    public void setV_cusion_tag2(String v_cusion_tag2) {
        this.v_cusion_tag2 = v_cusion_tag2;
    }

    public String getV_cusion_tag3() {
        return v_cusion_tag3;
    }

    public void setV_cusion_tag3(String v_cusion_tag3) {
        this.v_cusion_tag3 = v_cusion_tag3;
    }

    public String getV_cusion_tag4() {
        return v_cusion_tag4;
    }

    public void setV_cusion_tag4(String v_cusion_tag4) {
        this.v_cusion_tag4 = v_cusion_tag4;
    }

    public void setV_feature_tag_app(String v_feature_tag_app) {
        this.v_feature_tag_app = v_feature_tag_app;
    }

    public String getV_back_img_path() {
        return v_back_img_path;
    }

    public void setV_back_img_path(String v_back_img_path) {
        this.v_back_img_path = v_back_img_path;
    }

    public String getV_content_img_path() {
        return v_content_img_path;
    }

    public void setV_content_img_path(String v_content_img_path) {
        this.v_content_img_path = v_content_img_path;
    }

    public void setActiveColor(String v_active_color) {
        this.v_active_color = v_active_color;
    }

    public void setAppColor(String v_app_color) {
        this.v_app_color = v_app_color;
    }

    public void setBackgroundColor(String v_background_color) {
        this.v_background_color = v_background_color;
    }

    public void setBannerList(List<JsonObject> list) {
        this.bannerlist = list;
    }

    public void setCardMstCd(String v_card_mstcd) {
        this.v_card_mstcd = v_card_mstcd;
    }

    public void setCardName(String v_cardnm) {
        this.v_cardnm = v_cardnm;
    }

    public void setCardTypeCd(String v_card_typecd) {
        this.v_card_typecd = v_card_typecd;
    }

    public void setCartprodlist(List<JsonObject> list) {
        this.cartprodlist = list;
    }

    public void setCouponCd(String v_couponcd) {
        this.v_couponcd = v_couponcd;
    }

    public void setCouponlist(List<JsonObject> list) {
        this.couponlist = list;
    }

    public void setCurationList(List<JsonObject> list) {
        this.curationlist = list;
    }

    public void setCurationType(String v_curation_type) {
        this.v_curation_type = v_curation_type;
    }

    public void setCushionList(List<JsonObject> list) {
        this.cushionlist = list;
    }

    public void setCushionTagList(List<JsonObject> list) {
        this.cushiontaglist = list;
    }

    public void setEventList(List<JsonObject> list) {
        this.eventlist = list;
    }

    public void setEventtablist(List<JsonObject> list) {
        this.eventtablist = list;
    }

    public void setFlagAutoProduct(String v_flag_auto_product) {
        this.v_flag_auto_product = v_flag_auto_product;
    }

    public void setFlagReserReal(String v_flag_reser_real) {
        this.v_flag_reser_real = v_flag_reser_real;
    }

    public void setFlagThemeMove(String v_flag_theme_move) {
        this.v_flag_theme_move = v_flag_theme_move;
    }

    public void setGiftList(List<JsonObject> list) {
        this.giftlist = list;
    }

    /**
     * Also changes what getWishImgPath returns while v_wish_img_path is empty.
     */
    public void setImgPath(String v_img_path) {
        this.v_img_path = v_img_path;
    }

    public void setLatelyprodlist(List<JsonObject> list) {
        this.latelyprodlist = list;
    }

    public void setLinkUrl(String v_link_url) {
        this.v_link_url = v_link_url;
    }

    public void setMoreLink(String v_more_link) {
        this.v_more_link = v_more_link;
    }

    public void setMoreList(List<JsonObject> list) {
        this.morelist = list;
    }

    public void setMoreText(String v_more_text) {
        this.v_more_text = v_more_text;
    }

    public void setMoreTypeCd(String v_more_typecd) {
        this.v_more_typecd = v_more_typecd;
    }

    public void setMovieLink(String v_movie_link) {
        this.v_movie_link = v_movie_link;
    }

    public void setN_lv11_price(int n_lv11_price) {
        this.n_lv11_price = n_lv11_price;
    }

    public void setN_lv12_price(int n_lv12_price) {
        this.n_lv12_price = n_lv12_price;
    }

    public void setN_lv13_price(int n_lv13_price) {
        this.n_lv13_price = n_lv13_price;
    }

    public void setN_lv14_price(int n_lv14_price) {
        this.n_lv14_price = n_lv14_price;
    }

    public void setN_lv15_price(int n_lv15_price) {
        this.n_lv15_price = n_lv15_price;
    }

    public void setN_lv16_price(int n_lv16_price) {
        this.n_lv16_price = n_lv16_price;
    }

    public void setN_lv17_price(int n_lv17_price) {
        this.n_lv17_price = n_lv17_price;
    }

    public void setN_lv18_price(int n_lv18_price) {
        this.n_lv18_price = n_lv18_price;
    }

    public void setN_lv19_price(int n_lv19_price) {
        this.n_lv19_price = n_lv19_price;
    }

    public void setN_lv20_price(int n_lv20_price) {
        this.n_lv20_price = n_lv20_price;
    }

    public void setPopularList(List<JsonObject> list) {
        this.popularlist = list;
    }

    public void setProdList(List<JsonObject> list) {
        this.prodlist = list;
    }

    /**
     * Stores the reference as recommtaglist, which is read back through getRecommendTagList.
     */
    public void setRecommTagist(List<JsonObject> list) {
        this.recommtaglist = list;
    }

    public void setRecommendprodlist(List<JsonObject> list) {
        this.recommendprodlist = list;
    }

    public void setRiseList(List<JsonObject> list) {
        this.riselist = list;
    }

    public void setSaleColor(String v_sale_color) {
        this.v_sale_color = v_sale_color;
    }

    public void setTesterList(List<JsonObject> list) {
        this.testerlist = list;
    }

    public void setThemeList(List<JsonObject> list) {
        this.themelist = list;
    }

    public void setWishCnt(int n_wish_cnt) {
        this.n_wish_cnt = n_wish_cnt;
    }

    /**
     * Passing null, or a value HangulUtils.isEmpty reports empty, makes getWishImgPath return
     * v_img_path instead.
     */
    public void setWishImgPath(String v_wish_img_path) {
        this.v_wish_img_path = v_wish_img_path;
    }
}
