/*
 * A ProgressBar subclass that adds no behaviour; each of its three constructors hands its
 * arguments unchanged to the matching ProgressBar constructor, so all look and behaviour come from
 * attributes and styles.
 */
package com.alvobex.amorepacificmall.app.screen.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class CustomHorizontalProgressBar extends ProgressBar {

    public CustomHorizontalProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    public CustomHorizontalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public CustomHorizontalProgressBar(Context context) {
        super(context);
    }
}
