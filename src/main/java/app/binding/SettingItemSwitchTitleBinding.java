/*
 * Binds the layout_setting_item_switch_title layout: a ConstraintLayout root with an ImageView for
 * the switch button, a description text and a title text. inflate builds the tree and passes its
 * root to bind. bind checks three ids in order and fails on the first missing one with a
 * NullPointerException naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvobex.amorepacificmall.R;

public final class SettingItemSwitchTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The switch is an ImageView, so it has no checked state of its own.
   */
  @NonNull
  public final ImageView settingItemSwitchButton;

  @NonNull
  public final TextView settingItemSwitchDesc;

  @NonNull
  public final TextView settingItemSwitchTitle;

  public SettingItemSwitchTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView settingItemSwitchButton, @NonNull TextView settingItemSwitchDesc,
      @NonNull TextView settingItemSwitchTitle) {
    this.rootView = rootView;
    this.settingItemSwitchButton = settingItemSwitchButton;
    this.settingItemSwitchDesc = settingItemSwitchDesc;
    this.settingItemSwitchTitle = settingItemSwitchTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingItemSwitchTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingItemSwitchTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not the parent, reaches bind; the parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.layout_setting_item_switch_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingItemSwitchTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.setting_item_switch_button;
      ImageView settingItemSwitchButton = ViewBindings.findChildViewById(rootView, id);
      if (settingItemSwitchButton == null) {
        break missingId;
      }

      id = R.id.setting_item_switch_desc;
      TextView settingItemSwitchDesc = ViewBindings.findChildViewById(rootView, id);
      if (settingItemSwitchDesc == null) {
        break missingId;
      }

      id = R.id.setting_item_switch_title;
      TextView settingItemSwitchTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingItemSwitchTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout. Another root type fails here with
      // ClassCastException.
      return new SettingItemSwitchTitleBinding((ConstraintLayout) rootView, settingItemSwitchButton,
          settingItemSwitchDesc, settingItemSwitchTitle);
    }
    // For example, with the title missing, the button and the description have already been found
    // and the message names setting_item_switch_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
