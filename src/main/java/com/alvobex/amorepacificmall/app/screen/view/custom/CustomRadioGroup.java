/*
 * Wraps the new listener in the inherited listener slot, so either setter replaces what the other
 * set, and null clears it. The group is passed already typed as CustomRadioGroup.
 */
package com.alvobex.amorepacificmall.app.screen.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

/** A RadioGroup whose check listener is told the group as a CustomRadioGroup. */
public class CustomRadioGroup extends RadioGroup {

    public interface RadioCheckListener {
        void onCheckedChanged(CustomRadioGroup group, int checkedId);
    }

    public CustomRadioGroup(Context context) {
        this(context, null);
    }

    public CustomRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(RadioCheckListener listener) {
        // The cast selects the inherited overload, so this call does not resolve to itself.
        setOnCheckedChangeListener(listener == null ? null
                : (OnCheckedChangeListener) (group, checkedId) -> listener.onCheckedChanged(this, checkedId));
    }
}
