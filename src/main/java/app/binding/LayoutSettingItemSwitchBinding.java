/*
 * Binds layout_setting_item_switch: a ConstraintLayout root holding an info image, a switch image
 * and a title text. inflate creates the view and hands it to bind, which finds the three children
 * in that order. If any of them returns null, bind throws a NullPointerException naming that ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvobex.amorepacificmall.R;

public final class LayoutSettingItemSwitchBinding implements ViewBinding {
    public final ImageView settingItemInfoButton;
    /**
     * An ImageView, not a CompoundButton, so this field has no checked state of its own.
     */
    public final ImageView settingItemSwitchButton;
    public final TextView settingItemSwitchTitle;
    public final ConstraintLayout root;

    /**
     * Stores the arguments without checking them; bind calls this only once all three lookups have
     * succeeded.
     */
    public LayoutSettingItemSwitchBinding(ConstraintLayout rootView, ImageView settingItemInfoButton, ImageView settingItemSwitchButton, TextView settingItemSwitchTitle) {
        this.root = rootView;
        this.settingItemInfoButton = settingItemInfoButton;
        this.settingItemSwitchButton = settingItemSwitchButton;
        this.settingItemSwitchTitle = settingItemSwitchTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static LayoutSettingItemSwitchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutSettingItemSwitchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the returned view is the layout root, which bind needs;
        // parent still provides layout params.
        View root = inflater.inflate(R.layout.layout_setting_item_switch, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutSettingItemSwitchBinding bind(View rootView) {
        // The two ImageViews are found separately by ID. Passing them to the constructor in the
        // wrong order would compile, since both have the same type.
        int id = R.id.setting_item_info_button;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.setting_item_info_button);
        if (imageView != null) {
            id = R.id.setting_item_switch_button;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.setting_item_switch_button);
            if (imageView2 != null) {
                id = R.id.setting_item_switch_title;
                // Cast to TextView, so any TextView subclass with this ID is accepted.
                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.setting_item_switch_title);
                if (textView != null) {
                    // The root must be a ConstraintLayout or this cast throws ClassCastException.
                    return new LayoutSettingItemSwitchBinding((ConstraintLayout) rootView, imageView, imageView2, textView);
                }
            }
        }
        // Reached only when a lookup returned null. id then holds that lookup's ID, which
        // getResourceName turns into its package:id/entry name for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
