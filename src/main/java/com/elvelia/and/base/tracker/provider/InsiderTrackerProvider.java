/*
 * Turns tracking data models into Insider SDK calls. The base constructor builds an
 * InsiderInterpreter, init() starts the Insider singleton and stores it as the tracker, and each
 * send() runs the interpreter to get an action header plus a property map. A valid result first
 * pushes the header's attributes onto the current Insider user. It is then routed by action name:
 * purchase and addToCart report a product when the header carries one and then also send a custom
 * event, while any other action sends only the custom event. The tracker stays null until init()
 * runs.
 */
package com.elvelia.and.base.tracker.provider;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.elvelia.and.base.tracker.AmoreTracker;
import com.elvelia.and.base.tracker.interpreter.InsiderInterpreter;
import com.elvelia.and.base.tracker.interpreter.SimpleTrackerInterpreter;
import com.elvelia.and.base.tracker.interpreter.TrackerInterpreter;
import com.elvelia.and.base.tracker.model.GADataModel;
import com.elvelia.and.base.tracker.util.GACommonUserData;
import com.useinsider.insider.Insider;
import com.useinsider.insider.InsiderEvent;
import com.useinsider.insider.InsiderProduct;

import java.util.Date;
import java.util.Map;

public class InsiderTrackerProvider extends TrackerProvider<Insider, Pair<SimpleTrackerInterpreter.ActionHeader, Map<String, Object>>> {

    /**
     * Partner name handed to Insider.Instance.init in init(); it is assigned only after the base
     * constructor has already called createInterpreter().
     */
    private String partnerName;

    /**
     * @deprecated use InsiderTrackerProvider constructor
     */
    @Deprecated
    public InsiderTrackerProvider(String partnerName, String partnerId, Class targetPushToiHandleClass, boolean enableBacklogging) {
        super(null, enableBacklogging);
        trackingType = AmoreTracker.TrackingType.INSIDER;
        this.partnerName = partnerName;
    }

    /**
     * @param enableBacklogging true : supports backlogging, false : not supports backlogging
     */
    public InsiderTrackerProvider(String partnerName, boolean enableBacklogging) {
        // Passing null leaves the tracker unset until init(). The base constructor calls
        // createInterpreter() inside this super call, before partnerName is assigned, so that
        // method must not read this class's fields.
        super(null, enableBacklogging);
        trackingType = AmoreTracker.TrackingType.INSIDER;
        this.partnerName = partnerName;
    }

    /**
     * Accepts a result only when the pair, its header, its property map and a non-empty action
     * name are all present; send() does nothing for anything else, including a null interpreter
     * result.
     */
    private boolean isValidInterpreterResult(Pair<SimpleTrackerInterpreter.ActionHeader, Map<String, Object>> actionMap) {
        if (actionMap != null
                && actionMap.first != null
                && actionMap.second != null
                && !TextUtils.isEmpty(actionMap.first.action)) {
            return true;
        }
        return false;
    }

    /**
     * Starts an event named by the header action and copies each String, Double, Date, Integer,
     * String[] or Boolean property through the matching typed setter. Values of any other type,
     * and nulls, are skipped without a log line; for example {"qty": 2, "total": 3L} sends only
     * qty. SDK exceptions are logged and swallowed here.
     */
    private void sendCustomEvent(Pair<SimpleTrackerInterpreter.ActionHeader, Map<String, Object>> actionMap) {
        if (AmoreTracker.getInstance().isDebugEnable())
            Log.d(AmoreTracker.TAG, "    Insider tracker sending CustomEvent = [" + actionMap.first + "], properties : [" + (actionMap.second == null ? "" : actionMap.second) + "]");

        try {
            InsiderEvent insiderEvent = getTracker().tagEvent(actionMap.first.action);

            for (Map.Entry<String, Object> entry : actionMap.second.entrySet()) {
                if (entry.getValue() instanceof String)
                    insiderEvent.addParameterWithString(entry.getKey(), (String) entry.getValue());
                if (entry.getValue() instanceof Double)
                    insiderEvent.addParameterWithDouble(entry.getKey(), (Double) entry.getValue());
                if (entry.getValue() instanceof Date)
                    insiderEvent.addParameterWithDate(entry.getKey(), (Date) entry.getValue());
                if (entry.getValue() instanceof Integer)
                    insiderEvent.addParameterWithInt(entry.getKey(), (Integer) entry.getValue());
                if (entry.getValue() instanceof String[])
                    insiderEvent.addParameterWithArray(entry.getKey(), (String[]) entry.getValue());
                if (entry.getValue() instanceof Boolean)
                    insiderEvent.addParameterWithBoolean(entry.getKey(), (Boolean) entry.getValue());
            }

            insiderEvent.build();

        } catch (Exception e) {
            Log.e(AmoreTracker.TAG, "    sendCustomEvent failed : ", e);
        }
    }

    /**
     * With a product in the header, reports it as a cart addition, using a two-entry category
     * array (the product category, then a fixed literal) and the same literal as the fourth
     * argument. It then always sends the custom event too, so a cart action with a product makes
     * two Insider calls and one without makes only one.
     */
    private void sendItemAddToCart(Pair<SimpleTrackerInterpreter.ActionHeader, Map<String, Object>> actionMap) {

        if (actionMap.first.product != null) {
            SimpleTrackerInterpreter.Product product = actionMap.first.product;
            InsiderProduct insiderProduct = Insider.Instance.createNewProduct(product.prodCode, product.prodName, new String[]{product.category, "ETUDE"}, "ETUDE", product.price, product.currency);
            getTracker().itemAddedToCart(insiderProduct);

            if (AmoreTracker.getInstance().isDebugEnable())
                Log.d(AmoreTracker.TAG, "Insider tracker sendItemAddToCart : " +
                        "product.prodCode = " + product.prodCode
                        + ", product.prodName = " + product.prodName
                        + ", product.category  = " + product.category
                        + ", product.subCategory = " + product.subCategory
                        + ", product.price = " + product.price
                        + ", product.currency = " + product.currency
                );
        }

        sendCustomEvent(actionMap);
    }

    /**
     * Same shape as sendItemAddToCart, but the product goes through itemPurchased together with
     * its orderId; subCategory is only logged, never sent.
     */
    private void sendPurchase(Pair<SimpleTrackerInterpreter.ActionHeader, Map<String, Object>> actionMap) {

        if (actionMap.first.product != null) {
            SimpleTrackerInterpreter.Product product = actionMap.first.product;
            InsiderProduct insiderProduct = Insider.Instance.createNewProduct(product.prodCode, product.prodName, new String[]{product.category, "ETUDE"}, "ETUDE", product.price, product.currency);
            getTracker().itemPurchased(product.orderId, insiderProduct);

            if (AmoreTracker.getInstance().isDebugEnable())
                Log.d(AmoreTracker.TAG, "Insider tracker sendPurchase : " +
                        "product.orderId = " + product.orderId + ", " +
                        "product.prodCode = " + product.prodCode
                        + ", product.prodName = " + product.prodName
                        + ", product.category  = " + product.category
                        + ", product.subCategory = " + product.subCategory
                        + ", product.price = " + product.price
                        + ", product.currency = " + product.currency
                );
        }

        sendCustomEvent(actionMap);
    }

    /**
     * Copies the header's attributes, not the property map, onto Insider's current user, using the
     * same type dispatch as sendCustomEvent; a null or empty map does nothing. There is no try
     * block here, so an SDK failure jumps to send()'s catch and the event for that action is then
     * not sent.
     */
    private void updateUserAttribute(Pair<SimpleTrackerInterpreter.ActionHeader, Map<String, Object>> actionMap) {

        if (actionMap.first.attributes != null && !actionMap.first.attributes.isEmpty()) {

            for (Map.Entry<String, Object> entry : actionMap.first.attributes.entrySet()) {
                if (AmoreTracker.getInstance().isDebugEnable())
                    Log.d(AmoreTracker.TAG, "    attribute key = " + entry.getKey() + ", value : " + entry.getValue());

                if (entry.getValue() instanceof String)
                    getTracker().getCurrentUser().setCustomAttributeWithString(entry.getKey(), (String) entry.getValue());
                if (entry.getValue() instanceof Double)
                    getTracker().getCurrentUser().setCustomAttributeWithDouble(entry.getKey(), (Double) entry.getValue());
                if (entry.getValue() instanceof Date)
                    getTracker().getCurrentUser().setCustomAttributeWithDate(entry.getKey(), (Date) entry.getValue());
                if (entry.getValue() instanceof Integer)
                    getTracker().getCurrentUser().setCustomAttributeWithInt(entry.getKey(), (Integer) entry.getValue());
                if (entry.getValue() instanceof String[])
                    getTracker().getCurrentUser().setCustomAttributeWithArray(entry.getKey(), (String[]) entry.getValue());
                if (entry.getValue() instanceof Boolean)
                    getTracker().getCurrentUser().setCustomAttributeWithBoolean(entry.getKey(), (Boolean) entry.getValue());
            }
        }
    }

    @Override
    public TrackerInterpreter<Pair<SimpleTrackerInterpreter.ActionHeader, Map<String, Object>>> createInterpreter() {
        return new InsiderInterpreter();
    }

    @Override
    public void init() {
        // Insider.Instance.init takes an Application, so the SDK is only initialized when the
        // context is one; the singleton becomes the tracker either way.
        if (AmoreTracker.getContext() instanceof Application)
            Insider.Instance.init((Application) AmoreTracker.getContext(), partnerName);

        setTracker(Insider.Instance);
    }

    @Override
    public void send(GADataModel model) {
        Pair<SimpleTrackerInterpreter.ActionHeader, Map<String, Object>> actionMap = mTrackerInterpreter.doAction(model);

        try {
            if (isValidInterpreterResult(actionMap)) {
                updateUserAttribute(actionMap);

                // Names match case-insensitively, so "PURCHASE" also takes the purchase path;
                // attributes were already applied for every valid action before this branch.
                if ("purchase".equalsIgnoreCase(actionMap.first.action)) {
                    sendPurchase(actionMap);
                } else if ("addToCart".equalsIgnoreCase(actionMap.first.action)) {
                    sendItemAddToCart(actionMap);
                } else {
                    sendCustomEvent(actionMap);
                }
            }
        } catch (Exception e) {
            Log.e(AmoreTracker.TAG, "    Insider tracker sending error = " + actionMap.first + ", properties : " + (actionMap.second == null ? "" : actionMap.second), e);
        }
    }

    @Override
    public void resetUserData() {

    }

    @Override
    public void setUserData(GACommonUserData userData) {

    }
}
