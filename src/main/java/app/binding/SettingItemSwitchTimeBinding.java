/*
 * Binds a ConstraintLayout-rooted layout with two ImageViews, three TextViews and two container
 * layouts. bind looks up seven children by id and throws on the first missing one.
 * settingItemLayout is not looked up, because it is the root itself, so that field and rootView
 * hold the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvobex.amorepacificmall.R;

/** ViewBinding for R.layout.layout_setting_item_switch_time. */
public final class SettingItemSwitchTimeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout lyContents;

  @NonNull
  public final ImageView settingItemIcon;

  /**
   * Same reference as rootView, because bind assigns the cast root here; changes made through
   * either field affect the one view.
   */
  @NonNull
  public final ConstraintLayout settingItemLayout;

  @NonNull
  public final TextView settingItemScore;

  @NonNull
  public final LinearLayout settingItemScoreLayout;

  /**
   * Typed as ImageView, so it carries no checked state of its own the way a CompoundButton does.
   */
  @NonNull
  public final ImageView settingItemSwitchButton;

  @NonNull
  public final TextView settingItemSwitchDesc;

  @NonNull
  public final TextView settingItemSwitchTitle;

  public SettingItemSwitchTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout lyContents, @NonNull ImageView settingItemIcon,
      @NonNull ConstraintLayout settingItemLayout, @NonNull TextView settingItemScore,
      @NonNull LinearLayout settingItemScoreLayout, @NonNull ImageView settingItemSwitchButton,
      @NonNull TextView settingItemSwitchDesc, @NonNull TextView settingItemSwitchTitle) {
    this.rootView = rootView;
    this.lyContents = lyContents;
    this.settingItemIcon = settingItemIcon;
    this.settingItemLayout = settingItemLayout;
    this.settingItemScore = settingItemScore;
    this.settingItemScoreLayout = settingItemScoreLayout;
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
  public static SettingItemSwitchTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingItemSwitchTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned; it is added to parent only when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_setting_item_switch_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingItemSwitchTimeBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so the exception below can name whichever view was
    // absent.
    int id;
    missingId: {
      id = R.id.ly_contents;
      ConstraintLayout lyContents = ViewBindings.findChildViewById(rootView, id);
      if (lyContents == null) {
        break missingId;
      }

      id = R.id.setting_item_icon;
      ImageView settingItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingItemIcon == null) {
        break missingId;
      }

      // The root is the view with this id, so it is taken directly instead of searched for. id is
      // not updated because this step never reaches the missing-id path.
      ConstraintLayout settingItemLayout = (ConstraintLayout) rootView;

      id = R.id.setting_item_score;
      TextView settingItemScore = ViewBindings.findChildViewById(rootView, id);
      if (settingItemScore == null) {
        break missingId;
      }

      id = R.id.setting_item_score_layout;
      LinearLayout settingItemScoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingItemScoreLayout == null) {
        break missingId;
      }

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

      // rootView is passed twice, once as the root and once as settingItemLayout.
      return new SettingItemSwitchTimeBinding((ConstraintLayout) rootView, lyContents,
          settingItemIcon, settingItemLayout, settingItemScore, settingItemScoreLayout,
          settingItemSwitchButton, settingItemSwitchDesc, settingItemSwitchTitle);
    }
    // For example, if setting_item_score is missing, id still holds R.id.setting_item_score and
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
