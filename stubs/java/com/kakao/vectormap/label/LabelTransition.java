package com.kakao.vectormap.label;

/** Stand-in for the Kakao map SDK's pair of transitions a label shows in and out with. */
public final class LabelTransition {
    private LabelTransition() {
    }

    public static LabelTransition from(Transition in, Transition out) {
        return new LabelTransition();
    }
}
