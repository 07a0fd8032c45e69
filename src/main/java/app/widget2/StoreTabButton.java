/*
 * A radio-button tab with its indicator removed, drawn with a selector background and a text-color
 * state list, using 14 dp centered text. The text turns bold only while the tab is checked. Every
 * constructor applies this style through initStyle.
 */
package app.widget2;

import android.content.Context;
import android.view.Gravity;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.alvobex.amorepacificmall.R;

import app.util2.DisplayUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import androidx.core.content.ContextCompat;

public final class StoreTabButton extends AppCompatRadioButton {
    public StoreTabButton(Context context) {
        super(context);
        this.initStyle();
    }

    public final void initStyle() {
        try {
            this.setButtonDrawable(null);
            this.setBackgroundResource(R.drawable.selector_store_info_tab);
        } catch (Exception exception) {
            FirebaseCrashlytics.getInstance().recordException(exception);
        }

        this.setTextColor(ContextCompat.getColorStateList
                (this.getContext(), R.color.tab_text_store_selector));
        this.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0F);
        this.setGravity(Gravity.CENTER);
    }

    public void setChecked(boolean checked) {
        super.setChecked(checked);
        // 1 and 0 are the values of Typeface.BOLD and Typeface.NORMAL.
        this.setTypeface(null, (checked ? 1 : 0));
    }

    public void setCustomLayoutParam(int width, int height) {
        android.widget.LinearLayout.LayoutParams param =
                new android.widget.LinearLayout.LayoutParams(width, height);
        // These params only take effect inside a LinearLayout parent; the 8 dp margin is added on
        // the tab's right side.
        param.rightMargin = DisplayUtils.convertDpToPixel(this.getContext(), 8);
        this.setLayoutParams(param);
    }

    public StoreTabButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initStyle();
    }

    public StoreTabButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.initStyle();
    }
}
