package com.kakao.vectormap;

import android.content.Context;

/**
 * Stand-in for the Kakao vector map SDK's entry point (the SDK is not served by any registry
 * here). It takes the app key it is given; there are no map tiles or sign-in behind it.
 */
public final class KakaoMapSdk {
    private KakaoMapSdk() {
    }

    public static void init(Context context, String key) {
    }
}
