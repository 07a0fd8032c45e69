package com.kakao.vectormap;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the Kakao map SDK's map view (the SDK is not served here). start builds a map at
 * the ready callback's position and zoom level and hands it over on the main thread, as the SDK
 * does once its engine is up; the view itself draws nothing.
 */
public class MapView extends FrameLayout {
    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start(MapLifeCycleCallback lifeCycleCallback, KakaoMapReadyCallback readyCallback) {
        KakaoMap map = new KakaoMap(readyCallback.getPosition(), readyCallback.getZoomLevel());
        new Handler(Looper.getMainLooper()).post(() -> readyCallback.onMapReady(map));
    }

    public void resume() {
    }

    public void pause() {
    }
}
