package com.kakao.vectormap.label;

import com.kakao.vectormap.LatLng;

/** Stand-in for the Kakao map SDK's label: a marker placed on the map. */
public final class Label {
    final LatLng position;

    Label(LabelOptions options) {
        this.position = options.position;
    }
}
