package com.kakao.vectormap.label;

/** Stand-in for the Kakao map SDK's label manager: takes the styles and holds the label layer. */
public final class LabelManager {
    private final LabelLayer layer = new LabelLayer();

    public LabelStyles addLabelStyles(LabelStyles labelStyles) {
        return labelStyles;
    }

    public LabelLayer getLayer() {
        return layer;
    }
}
