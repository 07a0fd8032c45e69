package com.alvobex.amorepacificmall.app.screen.view.scroll;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.ui.marquee.MarqueeClickListener;

/** One line of text that scrolls sideways when it is longer than the view. */
public class MarqueeView extends AppCompatTextView {

    /** When set, a tap stops the rolling text or sets it rolling again. */
    public boolean toggleRollOnClick;

    public boolean isRolling;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
        setSelected(true);
        isRolling = true;
        setOnClickListener(new MarqueeClickListener(this));
    }

    public void stopRoll() {
        isRolling = false;
        setSelected(false);
    }

    public void continueRoll() {
        isRolling = true;
        setSelected(true);
    }

    public void setContent(String content) {
        setText(content);
        setSelected(true);
    }

    public void setTextParseColor(String color) {
        setTextColor(Color.parseColor(color));
    }
}
