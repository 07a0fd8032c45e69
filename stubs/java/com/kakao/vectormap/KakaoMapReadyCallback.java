package com.kakao.vectormap;

/**
 * Stand-in for the Kakao map SDK's ready callback: MapView.start asks it for the camera's first
 * position and zoom level, then hands it the map.
 */
public abstract class KakaoMapReadyCallback {
    public abstract void onMapReady(KakaoMap kakaoMap);

    public LatLng getPosition() {
        return null;
    }

    public int getZoomLevel() {
        return 0;
    }
}
