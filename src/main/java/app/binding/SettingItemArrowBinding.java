/*
 * Inflates or wraps the layout_setting_item_arrow row and holds its ConstraintLayout root, two
 * text views and two image views. Both inflate methods pass the root to bind, which finds the four
 * children by id and passes them with the root to the constructor. If any child is absent, bind
 * throws instead of returning a partly filled binding, so every field of a returned object is
 * non-null.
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

public final class SettingItemArrowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView settingItemArrowButton;

  @NonNull
  public final TextView settingItemArrowDesc;

  @NonNull
  public final TextView settingItemArrowTitle;

  @NonNull
  public final ImageView settingItemInfoButton;

  /**
   * The constructor copies references without checking them; only bind checks that each view
   * exists.
   */
  public SettingItemArrowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView settingItemArrowButton, @NonNull TextView settingItemArrowDesc,
      @NonNull TextView settingItemArrowTitle, @NonNull ImageView settingItemInfoButton) {
    this.rootView = rootView;
    this.settingItemArrowButton = settingItemArrowButton;
    this.settingItemArrowDesc = settingItemArrowDesc;
    this.settingItemArrowTitle = settingItemArrowTitle;
    this.settingItemInfoButton = settingItemInfoButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingItemArrowBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes a null parent and false, so the row gets no parent layout
    // parameters and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingItemArrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the manual addView below needs parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_setting_item_arrow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingItemArrowBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id set for the error below.
    int id;
    missingId: {
      // Views are checked in this fixed order, and id always holds the one being checked. If both
      // the description and the info button are missing, the error names setting_item_arrow_desc,
      // because it comes first.
      id = R.id.setting_item_arrow_button;
      ImageView settingItemArrowButton = ViewBindings.findChildViewById(rootView, id);
      if (settingItemArrowButton == null) {
        break missingId;
      }

      id = R.id.setting_item_arrow_desc;
      TextView settingItemArrowDesc = ViewBindings.findChildViewById(rootView, id);
      if (settingItemArrowDesc == null) {
        break missingId;
      }

      id = R.id.setting_item_arrow_title;
      TextView settingItemArrowTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingItemArrowTitle == null) {
        break missingId;
      }

      id = R.id.setting_item_info_button;
      ImageView settingItemInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (settingItemInfoButton == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast throws ClassCastException for a root
      // that is not a ConstraintLayout.
      return new SettingItemArrowBinding((ConstraintLayout) rootView, settingItemArrowButton,
          settingItemArrowDesc, settingItemArrowTitle, settingItemInfoButton);
    }
    // The numeric id is converted to its package:type/entry resource name, so the
    // NullPointerException message names the layout id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
