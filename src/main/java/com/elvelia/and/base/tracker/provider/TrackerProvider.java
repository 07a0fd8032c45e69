package com.elvelia.and.base.tracker.provider;

import android.os.Bundle;
import android.webkit.WebView;

import com.elvelia.and.base.tracker.AmoreTracker;
import com.elvelia.and.base.tracker.interpreter.TrackerInterpreter;
import com.elvelia.and.base.tracker.model.GADataModel;
import com.elvelia.and.base.tracker.util.GACommonUserData;

import java.util.Map;

/**
 * Base for one analytics backend: T is the SDK tracker object, S the type its interpreter
 * produces.
 */
public abstract class TrackerProvider<T, S> {
    private T tracker;
    protected TrackerInterpreter<S> mTrackerInterpreter;
    protected OnTrackerProviderListener mOnTrackerProviderListener;
    protected AmoreTracker.TrackingType trackingType;
    protected boolean enableBacklogging = false;

    /**
     * tracker provider 생성자
     */
    public TrackerProvider(T tracker, boolean enableBacklogging) {
        this.tracker = tracker;
        this.enableBacklogging = enableBacklogging;
        // createInterpreter() runs here, before any subclass constructor body, so an override must
        // not read subclass fields.
        mTrackerInterpreter = createInterpreter();
    }

    /**
     * tracker provider 생성자
     */
    public TrackerProvider(boolean enableBacklogging) {
        // This constructor leaves the tracker null until setTracker() is called.
        this.enableBacklogging = enableBacklogging;
        mTrackerInterpreter = createInterpreter();
    }

    public AmoreTracker.TrackingType getTrackingType() {
        return trackingType;
    }

    public T getTracker() {
        return tracker;
    }

    public void setTracker(T tracker) {
        this.tracker = tracker;
    }

    public abstract TrackerInterpreter<S> createInterpreter();

    /**
     * interpreter에 전달할 event에 대한 가공처리를 gtm value object(GADataModel) 로 객체화 하여 전달한다.
     */
    public void send(GADataModel tagData) {

    }

    /**
     * interpreter에 전달할 event에 대한 가공처리를 map value object로 객체화 하여 전달한다.
     */
    public void send(Map<String, String> tagData) {

    }

    /**
     * interpreter에 전달할 event에 대한 가공처리를 event name value object 로 객체화 하여 전달한다.
     */
    public void send(String tagData) {

    }

    /**
     * interpreter에 전달할 event에 대한 가공처리를 event name, 이 이벤트에서 보낼 상세 정보를 담은 bundle 로 객체화 하여 전달한다.
     */
    public void send(String event, Bundle data) {

    }

    /**
     * All send overloads do nothing unless a subclass overrides them.
     */
    public void send() {

    }

    /**
     * Does nothing by default; subclasses attach their tracker here.
     */
    public void init() {
    }

    public void setOnTrackerProviderSendingListener(OnTrackerProviderListener trackerProviderListener) {
        mOnTrackerProviderListener = trackerProviderListener;
    }

    public void resetUserData() {
    }

    /**
     * 사용자 푸시 수신여부 설정
     *
     * @param isSubscribed 푸시 수신 허용시 true, false면 푸시수신 거부
     */
    public void setPushSubscription(boolean isSubscribed) {

    }

    public void setupWebView(WebView view) {

    }

    public void setUserData(GACommonUserData userData) {
    }
}
