/*
 * Declares, as a Java interface, the calls a single SDK instance answers: user identity and
 * profile setters, event logging, attribution windows, UTM fields, stored push notifications,
 * in-app campaign display and recommendation queries. Results that arrive later come back through
 * two callbacks, Completion with a JSON object or null and CompletionHandler with a JSON array or
 * null, while getRecommendation returns a RecommendationScenario directly. onStart and onStop take
 * no arguments, so the caller alone decides when each runs.
 */
package com.syleza.api;

import android.app.Activity;
import android.webkit.WebView;

import com.google.firebase.messaging.RemoteMessage;
import com.minevel.aiqua.api.RecommendationScenario;
import com.syleza.sdk.Completion;
import com.syleza.sdk.CompletionHandler;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * What a QG instance offers: the user's profile, events, stored notifications, in-app campaigns
 * and recommendations. A Java interface, so Kotlin callers may read its getters as properties
 * (e.g. storedNotifications).
 */
public interface InstanceAPI {
    void addJavaScriptInterface(WebView webView);
    void flush();
    String getTrackerId();
    void renewUserId();
    void disableGATracking();
    void enableGATrackingWithGAID(String gaTrackerId);
    void disableLocationTracking();
    void setAttributionWindow(long windowInSec);
    void setClickAttributionWindow(long windowInSec);
    void setFirstName(String firstName);
    void setLastName(String lastName);
    void setName(String name);
    void setEmail(String email);
    void setPhoneNumber(String phone);
    void setYearOfBirth(int year);
    void setMonthOfBirth(int month);
    void setDayOfBirth(int day);
    void setCity(String city);
    void onStart();
    void onStop();
    void logEvent(String eventName);
    void logEvent(String eventName, JSONObject eventInfo);
    /**
     * The value overloads take a primitive double, so a value is always given; the JSONObject
     * overloads below take a boxed Double, which lets a caller pass null for no sum.
     */
    void logEvent(String eventName, double value);
    void logEvent(String eventName, double value, String currency);
    void logEvent(String eventName, JSONObject eventInfo, Double valueToSum);
    void logEvent(String eventName, JSONObject eventInfo, Double valueToSum, String valueToSumCurrency);
    /**
     * The widest overload: event data, a nullable sum with its currency, a converted name and an
     * attribution flag; the shorter overloads leave some of these out.
     */
    void logEvent(String eventName, JSONObject eventInfo, Double valueToSum, String valueToSumCurrency, String convertedName, boolean attributionEnabled);
    <E> void setCustomUserParameter(String key, E value);
    void setUserId(String userId);
    /**
     * Stored notifications can be read two ways: as a String here, or as a JSONArray from
     * getStoredNotifications.
     */
    String getStoredNotificationString();
    void deleteNotificationAtIndex(int index);
    void enablePushNotificationStorage();
    void deleteStoredNotifications();
    void setMaxNumStoredNotifications(long value);
    JSONArray getStoredNotifications();
    /**
     * Push input is accepted two ways: a Firebase RemoteMessage, which returns a boolean, or the
     * payload as a String, which returns nothing.
     */
    boolean handleRemoteMessage(RemoteMessage message);
    void handleRemoteMessagePayload(String messageString);
    void displayInAppCampaign(Activity activity, JSONObject campaign);
    void hideInAppCampaigns();
    void hideInApp(Activity activity);
    void setUtmSource(String utmSource);
    void setUtmMedium(String utmMedium);
    void setUtmCampaign(String utmCampaign);
    void setUtmTerm(String utmTerm);
    void setUtmContent(String utmContent);
    void getRecommendationForModelUserToProduct(Completion completion);
    void getRecommendationForModelUserToProductWithFilter(String modelID, String userId, String jsonString, Completion completion);
    RecommendationScenario getRecommendation(String scenarioId);
    void logRecommendationClicked(String scenarioId, long timestamp, String productId, String recommendationId);
    /**
     * Three overloads: by product with a CompletionHandler that gets a JSON array, by product with
     * a Completion that gets a JSON object, or by user id and filter.
     */
    void getRecommendationWithScenarioId(String scenarioId, JSONObject product, CompletionHandler completion);
    void getRecommendationWithScenarioId(String scenarioId, JSONObject product, Completion completion);
    void getRecommendationWithScenarioId(String scenarioId, String userId, JSONObject filter, CompletionHandler completion);
    void enablePushBooster();
}
