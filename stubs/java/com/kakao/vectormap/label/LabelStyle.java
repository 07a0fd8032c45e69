package com.kakao.vectormap.label;

/** Stand-in for the Kakao map SDK's label style: made from an icon resource; nothing is drawn. */
public final class LabelStyle {
    private LabelStyle() {
    }

    public static LabelStyle from(int iconResId) {
        return new LabelStyle();
    }

    public LabelStyle setApplyDpScale(boolean applyDpScale) {
        return this;
    }

    public LabelStyle setIconTransition(LabelTransition transition) {
        return this;
    }
}
