package com.kakao.vectormap.label;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Kakao map SDK's label manager: the registered styles and the label layer. */
public final class LabelManager {
    final List<LabelStyles> styles = new ArrayList<>();
    private final LabelLayer layer = new LabelLayer();

    public LabelStyles addLabelStyles(LabelStyles labelStyles) {
        styles.add(labelStyles);
        return labelStyles;
    }

    public LabelLayer getLayer() {
        return layer;
    }
}
