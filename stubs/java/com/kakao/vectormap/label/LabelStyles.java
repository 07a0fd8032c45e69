package com.kakao.vectormap.label;

/** Stand-in for the Kakao map SDK's set of label styles. */
public final class LabelStyles {
    private LabelStyles() {
    }

    public static LabelStyles from(LabelStyle... styles) {
        return new LabelStyles();
    }
}
