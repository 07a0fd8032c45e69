/*
 * A radio button that builds its own item layout: a name label, an image and an inner RadioButton.
 * Each constructor sets isGiftTab before calling initView, which uses the flag to pick the layout
 * and background and then caches the three child views. setChecked copies the checked state onto
 * those children. The text setters, setChecked and each finished image load all call
 * refreshLayout, which posts a ViewActionRunnable for this view 100 ms later. The setters expect
 * initView to have filled the child fields first.
 */
package app.widget2;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.alvobex.amorepacificmall.R;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import app.util2.DisplayUtils;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.Target;

import app.store.ViewActionRunnable;

import com.bumptech.glide.Glide;

public final class CategoryRadioButton extends AppCompatRadioButton {
    public static final int defaultValue = 0;

    public View itemView;
    public TextView nameText;
    public ImageView imageView;
    public RadioButton radioButton;
    public Context context;
    public boolean isGiftTab;

    public CategoryRadioButton(Context context, boolean isGiftTab) {
        super(context);
        // Set before initView, which reads it to choose the layout and background; the attribute
        // constructors leave it false, so only this constructor can build the gift-tab variant.
        this.isGiftTab = false;
        this.isGiftTab = isGiftTab;
        this.initView(context);
    }

    public final void initView(Context context) {
        this.context = context;
        if (isGiftTab) {
            // Inflated with a null parent, so the root's layout attributes from the XML are not
            // applied.
            this.itemView = LayoutInflater.from(context).inflate(R.layout.layout_gift_radio_btn, null);
        } else {
            this.itemView = LayoutInflater.from(context).inflate(R.layout.layout_category_radio_btn, null);
        }

        // These casts expect both layouts to define category_name, category_img and radio_btn with
        // matching view types; the setters below use the fields without null checks.
        this.nameText = (TextView) itemView.findViewById(R.id.category_name);
        this.imageView = (ImageView) itemView.findViewById(R.id.category_img);
        this.radioButton = (RadioButton) itemView.findViewById(R.id.radio_btn);
        if (isGiftTab) {
            this.radioButton.setBackgroundResource(R.drawable.selector_radio_button_background_gifttab);
        } else {
            this.radioButton.setBackgroundResource(R.drawable.selector_radio_button_background_gray);
        }

        this.refreshLayout();
    }

    /**
     * new Handler() binds to the calling thread's Looper, so this must run on a thread that has
     * one, normally the UI thread; every call queues its own runnable, so several calls within 100
     * ms are not merged.
     */
    public final void refreshLayout() {
        (new Handler()).postDelayed(new ViewActionRunnable(this, 15), 100L);
    }

    public void changeDefaultBackground() {
        this.radioButton.setBackgroundResource(R.drawable.selector_radio_button);
    }

    public void setTypefaceBold() {
        this.nameText.setTypeface(null, Typeface.BOLD);
    }

    public void setTypefaceNormal() {
        this.nameText.setTypeface(null, Typeface.NORMAL);
    }

    public CharSequence getTextWith() {
        return this.nameText.getText();
    }

    /**
     * CompoundButton's constructor calls setChecked before initView runs, so radioButton can still
     * be null; then only the superclass state changes. Checked labels get the select color and
     * bold, unchecked ones the default color and normal weight.
     */
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        if (this.radioButton != null) {
            this.radioButton.setChecked(checked);
            if (checked) {
                this.nameText.setTextColor(this.getResources().getColor(R.color.bottom_multi_choice_select));
                this.nameText.setTypeface(null, Typeface.BOLD);
            } else {
                this.nameText.setTextColor(this.getResources().getColor(R.color.bottom_multi_choice_default));
                this.nameText.setTypeface(null, Typeface.NORMAL);
            }

            this.refreshLayout();
        }
    }

    /**
     * Loads into imageView at a 36 dp square, center-cropped, falling back to group_2 on failure;
     * both callbacks return false so Glide still sets the image or error drawable itself, and only
     * a successful load calls refreshLayout.
     */
    public void setImageResource(String url) {
        int reSize = DisplayUtils.convertDpToPixel(this.context, 36);
        Glide.with(this.context).load(url).error(R.drawable.group_2).override(reSize, reSize).centerCrop().addListener(new RequestListener<Drawable>() {
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
               CategoryRadioButton.this.refreshLayout();
                return false;
            }
        }).into(this.imageView);
    }

    /**
     * Same flow as the URL loader above, but sized to 24 dp instead of 36 dp.
     */
    public void setImageResourceGiftTab(String url) {
        int reSize = DisplayUtils.convertDpToPixel(this.context, 24);
        Glide.with(this.context).load(url).error(R.drawable.group_2).override(reSize, reSize).centerCrop().addListener(new RequestListener<Drawable>() {
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                CategoryRadioButton.this.refreshLayout();
                return false;
            }
        }).into(this.imageView);
    }

    /**
     * This overload takes a string resource id, not a number to display.
     */
    public void setTextWith(int categoryName) {
        this.nameText.setText(categoryName);
        this.refreshLayout();
    }

    public void setTextWith(CharSequence categoryName) {
        this.nameText.setText(categoryName);
        this.refreshLayout();
    }

    public CategoryRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.isGiftTab = false;
        this.initView(context);
    }

    /**
     * When maxLength is positive and shorter than the text, only the first maxLength characters
     * are kept: "Skincare" with 5 shows "Skinc"; 0 or less shows everything. Any exception, such
     * as a null categoryName, is swallowed and leaves the label unchanged.
     */
    public void setTextWith(CharSequence categoryName, int maxLength) {
        try {
            if (maxLength > 0 && categoryName.length() > maxLength) {
                categoryName = categoryName.subSequence(0, maxLength);
            }

            this.nameText.setText(categoryName);
            this.refreshLayout();
        } catch (Exception e) {
        }

    }

    public CategoryRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.isGiftTab = false;
        this.initView(context);
    }

    /**
     * Drawable overload of the 36 dp loader; centerCrop comes after the listener here but applies
     * to the same request.
     */
    public void setImageResource(Drawable drawable) {
        int reSize = DisplayUtils.convertDpToPixel(this.context, 36);
        Glide.with(this.context).load(drawable).error(R.drawable.group_2).override(reSize, reSize).addListener(new RequestListener<Drawable>() {
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                CategoryRadioButton.this.refreshLayout();
                return false;
            }
        }).centerCrop().into(this.imageView);
    }

    public void setImageResourceGiftTab(Drawable drawable) {
        int reSize = DisplayUtils.convertDpToPixel(this.context, 24);
        Glide.with(this.context).load(drawable).error(R.drawable.group_2).override(reSize, reSize).addListener(new RequestListener<Drawable>() {
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                CategoryRadioButton.this.refreshLayout();
                return false;
            }
        }).centerCrop().into(this.imageView);
    }

}
