package com.kakao.vectormap.label;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Kakao map SDK's label layer: it keeps the labels added to the map. */
public final class LabelLayer {
    final List<Label> labels = new ArrayList<>();

    public Label addLabel(LabelOptions options) {
        Label label = new Label(options);
        labels.add(label);
        return label;
    }
}
