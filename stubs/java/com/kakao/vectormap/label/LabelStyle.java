package com.kakao.vectormap.label;

/** Stand-in for the Kakao map SDK's label style: an icon resource and how it is shown. */
public final class LabelStyle {
    final int iconResId;
    boolean applyDpScale = true;
    LabelTransition iconTransition;

    private LabelStyle(int iconResId) {
        this.iconResId = iconResId;
    }

    public static LabelStyle from(int iconResId) {
        return new LabelStyle(iconResId);
    }

    public LabelStyle setApplyDpScale(boolean applyDpScale) {
        this.applyDpScale = applyDpScale;
        return this;
    }

    public LabelStyle setIconTransition(LabelTransition transition) {
        this.iconTransition = transition;
        return this;
    }
}
