package com.kakao.vectormap;

import android.content.Context;

/**
 * Stand-in for the Kakao vector map SDK's entry point (the SDK is not served by any registry
 * here). It only keeps the app key it is given; there are no map tiles or sign-in behind it.
 */
public final class KakaoMapSdk {
    static String appKey;

    private KakaoMapSdk() {
    }

    public static void init(Context context, String key) {
        appKey = key;
    }
}
