/*
 * Declares the HTTP endpoints the app reaches through Retrofit, covering display and mashup
 * screens, store check-in, membership, search, likes, cart and push agreement. Each method only
 * describes a request; Retrofit turns it into a Call, and nothing is sent until the caller
 * executes or enqueues that Call. Paths are joined to the base URL chosen when the service is
 * built, @Path values fill the braces, @Query and @QueryMap entries form the query string, and
 * @Body objects are written by the configured converter.
 */
package app.api;

import com.alvobex.amorepacificmall.api.response.LikeBrandList;
import com.alvobex.amorepacificmall.api.response.LikeProdList;
import com.alvobex.amorepacificmall.api.response.OnlineProdList;
import com.alvobex.amorepacificmall.api.response.filter.BeautyProfileItem;
import com.alvobex.amorepacificmall.api.response.store.StoreList;
import com.alvobex.amorepacificmall.api.response.store.StoreMainPopup;
import com.alvobex.amorepacificmall.api.response.store.StoreNotices;

import app.annotation.CartRequired;

import app.api.call.AgreeYnRequest;
import app.api.call.AgreementRequest;
import app.api.call.CheckInRequest;
import app.api.call.ConciergeCustomerInfo;
import app.api.call.ConciergeTermAgreeRequest;
import app.api.call.CouponRequest;
import app.api.call.DeviceInfo;
import app.api.call.MemberInfo;
import app.api.call.NonmemberRequest;

import app.badge.CornerRecommValnoRen;
import app.badge.CornerRecommPopularProduct;
import app.badge.HomeFixedTopModel;
import app.badge.HomeRealTimeModel;
import app.badge.ResponseHomeCacheModel;

import app.brand.BeautyLiveOnAir;
import app.brand.model.BrandHomeResponse;
import app.brand.model.EventSaleList;

import app.event.model.EventList;
import app.event.model.EventsResponse;

import app.feed.ActionResult;
import app.feed.ScrapResponse;

import app.home3.EventConfig;
import app.home3.HomeData;
import app.home3.Notices;

import app.model.data.TopGiftCornerData;
import app.model.data.ResponseGiftModel;

import app.model2.ApiResult;
import app.model2.Banner;
import app.model2.BenefitInfo;
import app.model2.FrequentProductResponse;
import app.model2.MainPopupResponse;
import app.model2.OrderListResult;
import app.model2.PopupInfo;
import app.model2.ProductListResponse;
import app.model2.TokenInfo;

import app.newtab.ListItem;


import app.review.model.ApiResponse;
import app.review.model.ConciergeAgreeResponse;
import app.review.model.SaveConciergeAgreeResponse;
import app.review.model.ConciergeTermsResponse;
import app.review.model.MapResponse;
import app.review.model.MessageResult;
import app.review.model.ResultFlag;
import app.review.model.StatusResponse;
import app.review.model.TimedApiResponse;

import app.review.request.CustomerInfo;
import app.review.request.SurveyRequest;
import app.review.request.SurveyResult;

import app.sale.SaleDataResponse;
import app.sale.model.BroadcastInfo;
import app.sale.model.ContentSection;
import app.sale.model.ProductList;

import app.search3.PromotionLink;
import app.search3.ProductSearchResult;
import app.search3.RankKeyword;
import app.search3.SearchSuggestions;

import app.store.CouponUseResponse;
import app.store.ServiceResponse;
import app.store.StoreCheckInMashupResponse;
import app.store.StoreCheckInResponse;
import app.store.StoreDetailResponse;
import app.store.StoreInfo;

import cart.CartResult;

import member.data.BeautyPointProfile;
import member.data.MallMenu;
import member.data.MemberProfile;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import java.util.List;
import java.util.Map;

/**
 * Each method returns a new Call that can run only once; to repeat a request, callers invoke the
 * method again or clone the Call.
 */
public interface ApiService {

    /**
     * 앱 리뷰 질문을 가져온다.
     * @param applCd
     * @param setId
     * @return
     */
    @GET("/bpm/bcm/v2/getAllQuestionList")
    Call<ApiResponse> getAppReviewQuestions(@Query("applClCd") String applCd, @Query("setId") String setId);

    @GET("/display/v2/M01/display/mashup/intro/Android")
    @CartRequired
    Call<HomeData> getMashupIntro(@Query("isEmployee") String options);

    @GET("/display/v2/M01/display/mashup/brand")
    Call<BrandHomeResponse> getBrandMashup();

    /**
     * The CheckInRequest is written by the converter as the POST body.
     */
    @POST("/oop/v1/check-in/doCheckIn")
    Call<StoreCheckInResponse> doCheckIn(@Body CheckInRequest request);

    @GET("/oop/v1/mashup/checkIn")
    Call<StoreCheckInMashupResponse> getStoreCheckInMashup(@Query("storeCode") String storeCode);

    @GET("/oop/v1/mashup/home")
    Call<StoreDetailResponse> getStoreHomeMashup(@Query("storeCode") String storeCode);

    /**
     * The path value is URL-encoded into the braces, so memberSn 42 gives
     * /ecp/v1/M01/ap/members/42; getMemberInfoDev sends the same number under the /g2 prefix
     * instead.
     */
    @GET("/ecp/v1/M01/ap/members/{memberSn}")
    Call<app.model2.MemberInfo> getMemberInfo(@Path("memberSn") long memberSn);

    @GET("/g2/v1/M01/ap/members/{memberSn}")
    Call<app.model2.MemberInfo> getMemberInfoDev(@Path("memberSn") long memberSn);

    @GET("/token/member")
    Call<app.model2.MemberInfo> getMemberInfoWithToken(@Query("mallId") String mallId);

    @GET("/ecp/v1/M01/subscribe/count/{memberSn}")
    Call<Object> getSubscriptionData(@Path("memberSn") int memberSn);

    /**
     * Both braces are filled by annotation name, not by argument position.
     */
    @GET("/ecp/v1/M01/ap/ppoint/{memberSn}/{year}")
    Call<Object> getPPoint(@Path("memberSn") long memberSn, @Path("year") int year);

    @GET("/bpm/bis/v1/skin-note/mission/dia-scores")
    Call<MapResponse> getRenbeMexDiaScore();

    @POST("/bpm/bis/v1/skin-note/mission/record-notification-enable")
    Call<StatusResponse> setRenbeMexNotiEnable(@Body CustomerInfo customInfo);

    /**
     * contentType becomes a path segment, while mainContentCateDisplayId is appended as a query
     * parameter.
     */
    @GET("/display/v2/M01/banners/main-contents/{contentType}")
    Call<List<BroadcastInfo>> getPacificShopBanner(@Path("contentType") String contentType, @Query("mainContentCateDisplayId") String mainContentCateDisplayId);

    @GET("/display/v2/M01/display/mashup/sale")
    Call<SaleDataResponse> getSaleData();

    /**
     * Each map entry becomes one query parameter. Retrofit rejects a null key or value with an
     * IllegalArgumentException while building the request, so callers must leave an unused filter
     * out of the map instead of mapping it to null.
     */
    @GET("/display/v2/M01/online-products/sale-type")
    Call<ProductList> getSalePrpoducts(@QueryMap Map<String, String> queries);

    /**
     * 앱 리뷰 운영여부 체크
     *
     * @return
     */
    @GET("/ecp/v1/M01/ap/members/{memberSn}/checkAppSatisfactionSurvey")
    Call<ResultFlag> getAppReviewCheck(@Path("memberSn") long memberSn);

    /**
     * 앱 리뷰 테이블 저장
     *
     * @param applCd
     * @param reviewRegistRequest
     * @return
     */

    @POST("/bpm/bcm/v2/dgns/saveQuestionSkinship")
    Call<TimedApiResponse> registAppReview(@Query("applClCd") String applCd, @Body SurveyRequest reviewRegistRequest);

    /**
     * The member number goes in the path and the survey answers in the body.
     */
    @POST("/ecp/v1/M01/ap/members/{memberSn}/saveAppSatisfactionSurveyResult")
    Call<MessageResult> setAppReviewCheck(@Path("memberSn") long memberSn, @Body SurveyResult surveyResult);

    //--------------------------------------------    신규 베타 서버   -----------------------------------------------------

    @GET("/maintenance/layout_stg.json")
    Call<EventConfig> getConfigStgData();

    //--------------------------------------------    신규 라이브 서버   -----------------------------------------------------
    @GET("/maintenance/layout.json")
    Call<EventConfig> getConfigData();


    @GET("/display/v3/gnb/live/status")
    Call<BeautyLiveOnAir> getBeautyLiveNew();

    /**
     * Each list element becomes its own brandSns parameter: brandSns [3, 7], limit 20 and offset 0
     * give ?brandSns=3&brandSns=7&limit=20&offset=0. An empty list adds no brandSns at all.
     */
    @GET("/display/v2/M01/sis/search/online-products/by-brand")
    Call<OnlineProdList> getRecommendBrandNodata(@Query("brandSns") List<Integer> brandSns, @Query("limit") int limit, @Query("offset") int offset);

    @GET("/display/v2/M01/online-products/by-category")
    Call<OnlineProdList> getProdListByCategory(@QueryMap Map<String, String> queries);

    /**
     * Takes offset before limit, the reverse of getEventsFinished, getEventsWithoutInMonth,
     * getBrandEvents and getNewProductNews, so callers passing positional ints must follow each
     * signature.
     */
    @GET("/display/v2.1/M01/like/my-like/online-products")
    Call<LikeProdList> getProdsLike(@Query("offset") int offset, @Query("limit") int limit);

    @GET("/display/v2.1/M01/like/my-like/brands")
    Call<LikeBrandList> getBrandsLike(@Query("offset") int offset, @Query("limit") int limit);

    /**
     * app 앱 설치 api
     *
     * @param deviceInfo
     * @return
     */
    @POST("/ecp/v1/M01/sales/applications/Android/application")
    Call<ApiResult> postAppInstall(@Body DeviceInfo deviceInfo);

    /**
     * app 로그인
     *
     * @param token       앱토큰
     * @param memberInfo  로그인정보
     * @return
     */
    @POST("/ecp/v1/M01/sales/applications/application/{token}/login")
    Call<ApiResult> postUpdateLogin(@Path("token") String token, @Body MemberInfo memberInfo);

    /**
     * The app token travels as a path segment and is URL-encoded, so a character such as '/' is
     * sent as %2F and does not split the path; the three PUT methods below send it the same way.
     */
    @GET("/ecp/v1/M01/sales/applications/application/{token}/getPushAndMarketingAgree")
    Call<AgreeYnRequest> getPushSettingAgree(@Path("token") String token);

    @GET("/display/v2/M01/banners/app-push")
    Call<Banner> getPushMarketingContents();

    @PUT("/ecp/v1/M01/sales/applications/application/{token}/agree")
    Call<ApiResult> putPushAgree(@Path("token") String token, @Body AgreementRequest agreement);

    @PUT("/ecp/v1/M01/sales/applications/application/{token}/makting")
    Call<ApiResult> putMarketingAgree(@Path("token") String token, @Body AgreementRequest agreement);

    /**
     * Takes the same AgreeYnRequest type that getPushSettingAgree returns, while the separate push
     * and marketing updates use AgreementRequest.
     */
    @PUT("/ecp/v1/M01/sales/applications/application/{token}/pushandmakting")
    Call<ApiResult> putPushMarketingAgree(@Path("token") String token, @Body AgreeYnRequest agreement);

    /* Coupon */
    @POST("/oop/v1/coupons/{couponNo}/useCoupon")
    Call<CouponUseResponse> useCoupon(@Path("couponNo") String couponNo, @Body CouponRequest request);

    /**
     * All query parameters come from the map, so the map's null rules apply here and in
     * getConciergeGetTerms.
     */
    @GET("/bpm/bcm/v2/getTermAgreeYn")
    Call<ConciergeAgreeResponse> getConciergeAgreeYn(@QueryMap Map<String, String> queries);

    @POST("/bpm/bcm/v2/saveTermAgreeYn")
    Call<SaveConciergeAgreeResponse> saveConciergeAgree(@Body ConciergeTermAgreeRequest requestBody);

    @GET("/bpm/bcm/v2/getTerm")
    Call<ConciergeTermsResponse> getConciergeGetTerms(@QueryMap Map<String, String> queries);

    /**
     * Sends the customer info as a POST body, and the result is typed only as Object, so its
     * runtime shape depends on the converter and callers must inspect it.
     */
    @POST("/bpm/bcm/v2/getDiagnosisHistoryInfo")
    Call<Object> getConciergeHistory(@Body ConciergeCustomerInfo requestBody);
    
    /**
     * Retrofit applies parameters in declaration order, so the map entries are written first, in
     * the map's own iteration order, and END always ends the query string.
     */
    @GET("/event/")
    Call<ApiResult> sendSearchCuration(@QueryMap Map<String, String> queries, @Query("END") String end);
    
    /**
     * The tracker argument is sent under the query name sck.
     */
    @GET("/ecp/v1/M01/sales/search/keywordShortcuts")
    Call<PromotionLink> getSearchKeywordShortcuts(@Query("keyword") String keyword, @Query("sck") String tracker);

    /**
     * memberSn is a String here and is URL-encoded into the path, unlike the numeric member
     * endpoints.
     */
    @GET("/ecp/v1/M01/ap/members/{memberSn}/property")
    Call<List<BeautyProfileItem>> getBeautyProfile(@Path("memberSn") String memberSn);
    
    @GET("/display/v2/M01/search/products")
    Call<ProductSearchResult> getSearchProducts(@QueryMap Map<String, String> queries);
    
    @GET("/display/v2/M01/search/keyword/popular")
    Call<List<RankKeyword>> getPopularEx(@QueryMap Map<String, String> queries);  // 랭킹 키워드 가져오기

    @GET("/display/v2/M01/search/keyword/auto-complete")
    Call<SearchSuggestions> getSearchKeywordAutoComplete(@Query("keyword") String keyword);  // 연관키워드 가져오기

    
    /**
     * Without a leading slash, Retrofit resolves this path against the base URL's own path,
     * whereas a leading slash keeps only the host; getNotices and the community endpoints below
     * resolve the same way.
     */
    @GET("shipping/v1/frequently-purchased-products")
    Call<FrequentProductResponse> getFavoritePurchasesMyPage();

    @GET("/display/v3/display-corner/contents/{displayMenuId}")
    Call<MallMenu> getTelviRixCustomBanner(@Path("displayMenuId") String displayMenuId);

    @GET("/commune/mashup/membership/levels")
    Call<MemberProfile> getMyPouchLevel();

    @GET("/commune/mashup/membership/summary")
    Call<Object> getMyPouch();

    @GET("/commune/mashup/membership/points")
    Call<BeautyPointProfile> getMyPouchPoints();

    @GET("/display/v2/M01/online-products/best/by-skin-concern")
    Call<ProductList> getBestRankSkinConcern(@QueryMap Map<String, String> options);

    @GET("/display/v2/M01/online-products/best/by-categories")
    Call<ProductList> getBestRankCategory(@QueryMap Map<String, String> options);

    @GET("/display/v2/M01/display/mashup/event")
    Call<EventsResponse> getMashupEvent();

    @GET("/display/v2/M01/events/closed")
    Call<EventList> getEventsFinished(@Query("limit") int limit, @Query("offset") int  offset);    /* 이전 이벤트 */

    @GET("/display/v2/M01/events/without-in-month")
    Call<EventList> getEventsWithoutInMonth(@Query("channel") String channel, @Query("limit") int limit, @Query("offset") int  offset); /* 이전 이벤트 */

    @GET("/display/v2/M01/brands/events")
    Call<EventSaleList> getBrandEvents(@Query("channel") String channel, @Query("limit") int limit, @Query("offset") int  offset);    /* 브랜드 이벤트  */

    @GET("/display/v2/M01/app/close-benefit")
    Call<BenefitInfo> getCloseBenefit();

    @GET("/display/v2/M01/banners/new-arrival-news")
    Call<ContentSection> getNewProductNews(@Query("limit") int limit, @Query("offset") int offset);



    @GET("/display/v2/M01/popup/menu-id/{displayMenuId}")
    Call<List<PopupInfo>> getPopupList_V2(@Path("displayMenuId") String menuId);

    @GET("/display/v3/home/pop-up")
    Call<MainPopupResponse> getPopupList_V3();

    @GET("display/apcp/display/v2/M01/notice")
    Call<Notices> getNotices(@Query("limit") int limit);

    /*main mashup*/
    @GET("/display/v2/M01/display/mashup/new")
    Call<ListItem> getNewTabProduct();

    @GET("/display/v2/M01/online-products/best")
    Call<Object> getHomeBestProducts(@QueryMap Map<String, String> queries);

    @GET("/display/v3/home/beauty-feeds/recommend")
    Call<CornerRecommValnoRen> getValnoRenList(@Query("menuPageCornerId") String menuId);
    
    /**
     * The argument named siteId is sent as the feedId parameter.
     */
    @GET("community/rest/v1.0/public/ecp/home/feed/activeCheck")
    Call<ActionResult> getValnoRenIsActive(@Query("feedId") String siteId);
    
    @GET("community/rest/v1.0/public/ecp/home/profile/activeCheck")
    Call<ActionResult> getValnoRenUserIsActive(@Query("targetCustId") String targetCustId);


    /**
     * A POST with only query parameters: Retrofit sends an empty body. Because ecpCustNo is a
     * boxed Long, a null value omits that parameter.
     */
    @POST("community/rest/v1.0/secure/ecp/home/feeds/scrap")
    Call<ScrapResponse> postValnoRenScrap(@Query("ecpCustNo") Long ecpCustNo, @Query("feedId") String feedId, @Query("scrapYn") String scrapYn);
    
    /**
     * Every argument is a reference type, so any filter passed as null is left out of the query
     * string instead of being sent empty.
     */
    @GET("/display/v3/gift/online-products/by-filter")
    Call<TopGiftCornerData> getGiftProductByFilter(@Query("categorySn") Long categorySn, @Query("isBoxing") Boolean isBoxing, @Query("menuPageCornerId") String menuId, @Query("priceRange") String priceRange, @Query("sortFilter") String sort);
    
    @GET("/display/v2/M01/online-products/recommend/by-keyword")
    Call<OnlineProdList> getRecommendNodata(@QueryMap Map<String, String> queries);
    
    /**
     * Adding and cancelling a like differ only by the trailing /cancel segment; like postProdLike
     * and postProdLikeCancel, these POSTs send an empty body.
     */
    @POST("/display/v2/M01/like/brand/{brandSn}")
    Call<ApiResult> postBrandLikeAdd(@Path("brandSn") long brandSn);
    
    @POST("/display/v2/M01/like/brand/{brandSn}/cancel")
    Call<ApiResult> postBrandLikeCancel(@Path("brandSn") long brandSn);

    @POST("/display/v2/M01/like/online-products/{onlineProdSn}")
    Call<ApiResult> postProdLike(@Path("onlineProdSn") long onlineProdSn);

    @POST("/display/v2/M01/like/online-products/{onlineProdSn}/cancel")
    Call<ApiResult> postProdLikeCancel(@Path("onlineProdSn") long onlineProdSn);
    
    @GET("/display/v3/home/online-products/recommend/popular")
    Call<CornerRecommPopularProduct> getHomeRecommendPopular(@Query("dp") String dp, @Query("menuPageCornerId") String menuId, @Query("pcid") String pcid, @Query("sid") String sid);
    
    /**
     * This is a POST that sends the NonmemberRequest as its body, despite the get prefix.
     */
    @POST("/order/v1/carts/merge")
    Call<CartResult> getCartMerge(@Body NonmemberRequest request);
    
    /**
     * Carries the CartRequired marker, as getMashupIntro does.
     */
    @GET("/order/v1/carts/count")
    @CartRequired
    Call<CartResult> getCartsInfo();

    /**
     * The cache, fixed-top and real-time home sections are separate requests, each with its own
     * sid query, so callers can load them independently.
     */
    @GET("/display/v3/home/mashup/cache")
    Call<ResponseHomeCacheModel> getMashupHomeCache(@Query("sid") String sid);


    @GET("/display/v3/home/mashup/fixed-top")
    Call<HomeFixedTopModel> getMashupHomeFixedTop(@Query("sid") String sid);

    @GET("/display/v3/home/mashup/real-time")
        Call<HomeRealTimeModel> getMashupHomeRealTime(@Query("sid") String sid);

    @GET("/display/v3.1/gift/mashup")
    Call<ResponseGiftModel> getMashupGift(@Query("sid") String sid);


    @GET("/token/refresh")
    Call<TokenInfo> getToken();

    /**
     * Query parameters come entirely from the map.
     */
    @GET("/display/v2/M01/online-products/pacific")
    Call<ProductListResponse> getForEmployeeOnly(@QueryMap Map<String, String> queries);

    /*color-shop*/
    @GET("/display/v2/M01/online-products/my-color-shop/detail")
    Call<Object> getColorPaletteByPersonal(@QueryMap Map<String, String> queries);

    /*beauty pouch 판매 정보*/
    @GET("/order/v1/orders/order-otf-state")
    Call<OrderListResult> getOrderOtfState(@QueryMap Map<String, String> queries);

    /*Store info*/
    @GET("/oop/v1/notices")
    Call<StoreNotices> getStoreNotices(@QueryMap Map<String, String> queries);

    @GET("/oop/v1/notices/mainPopup")
    Call<StoreMainPopup> getStoreMainPopup(@QueryMap Map<String, String> queries);


    /**
     * The store code is URL-encoded into the path; getStoreList takes no parameters.
     */
    @GET("/oop/v1/stores/{storeCode}")
    Call<StoreInfo> getStoreInfo(@Path("storeCode") String storeCode);

    @GET("/oop/v1/stores")
    Call<StoreList> getStoreList();

    @GET("/oop/v1/services")
    Call<ServiceResponse> getStoreServices(@QueryMap Map<String, String> queries);
    
            /*BeautyProfile*/
    @GET("/display/v2/M01/online-products/recommend/by-skin-type")
    Call<Object> getBeautyProfileProduct(@Query("dp") String dp, @Query("sid") String sid, @Query("pcid") String pcid, @Query("skinType") String skinType, @Query("skinConcern") String skinConcern);


}
