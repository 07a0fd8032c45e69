package com.kakao.vectormap.label;

/** Stand-in for the Kakao map SDK's pair of transitions a label shows in and out with. */
public final class LabelTransition {
    final Transition in;
    final Transition out;

    private LabelTransition(Transition in, Transition out) {
        this.in = in;
        this.out = out;
    }

    public static LabelTransition from(Transition in, Transition out) {
        return new LabelTransition(in, out);
    }
}
