package com.kakao.vectormap;

/** Stand-in for the Kakao map SDK's lifecycle callback of a MapView. */
public abstract class MapLifeCycleCallback {
    public abstract void onMapDestroy();

    public abstract void onMapError(Exception error);
}
