package com.kakao.vectormap;

import com.kakao.vectormap.label.LabelManager;

/**
 * Stand-in for the Kakao map SDK's map: a camera position and zoom level, and the label manager
 * that holds the markers placed on it. Nothing is drawn.
 */
public final class KakaoMap {
    final LatLng position;
    final int zoomLevel;
    private final LabelManager labelManager = new LabelManager();

    KakaoMap(LatLng position, int zoomLevel) {
        this.position = position;
        this.zoomLevel = zoomLevel;
    }

    public LabelManager getLabelManager() {
        return labelManager;
    }
}
