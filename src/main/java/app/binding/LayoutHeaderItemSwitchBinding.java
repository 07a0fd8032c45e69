/*
 * Wraps the layout_header_item_switch layout, which carries a RadioGroup and two RadioButtons,
 * profile and shopping, under a LinearLayout root. inflate creates the tree, and bind resolves the
 * three views by id in the order profile, shopping, group. It throws a NullPointerException for
 * the first of them that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvobex.amorepacificmall.R;

public final class LayoutHeaderItemSwitchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RadioButton profile;

  @NonNull
  public final RadioButton shopping;

  @NonNull
  public final RadioGroup switchGrouop;

  public LayoutHeaderItemSwitchBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton profile, @NonNull RadioButton shopping,
      @NonNull RadioGroup switchGrouop) {
    this.rootView = rootView;
    this.profile = profile;
    this.shopping = shopping;
    this.switchGrouop = switchGrouop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderItemSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderItemSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the new root rather than the parent.
    // Attachment is then done explicitly, which requires a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.layout_header_item_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderItemSwitchBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.profile;
      RadioButton profile = ViewBindings.findChildViewById(rootView, id);
      if (profile == null) {
        break missingId;
      }

      id = R.id.shopping;
      RadioButton shopping = ViewBindings.findChildViewById(rootView, id);
      if (shopping == null) {
        break missingId;
      }

      // The group is looked up on its own from rootView rather than through the buttons, so each
      // of the three is found wherever it sits below the root. When both buttons are present but
      // the group is not, the error names switch_grouop.
      id = R.id.switch_grouop;
      RadioGroup switchGrouop = ViewBindings.findChildViewById(rootView, id);
      if (switchGrouop == null) {
        break missingId;
      }

      return new LayoutHeaderItemSwitchBinding((LinearLayout) rootView, profile, shopping,
          switchGrouop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
