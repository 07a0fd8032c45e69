/*
 * Binds layout_setting_title, a RelativeLayout root with one title TextView, to typed fields.
 * inflate creates the tree and passes its root to bind. bind looks up setting_title_text and
 * throws a NullPointerException naming that ID if it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvobex.amorepacificmall.R;

public final class LayoutSettingTitleBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView settingTitleText;

  public LayoutSettingTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView settingTitleText) {
    this.rootView = rootView;
    this.settingTitleText = settingTitleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root is returned, and a given parent only supplies its
    // LayoutParams.
    View root = inflater.inflate(R.layout.layout_setting_title, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With one lookup, any failure leaves id on setting_title_text.
      id = R.id.setting_title_text;
      TextView settingTitleText = ViewBindings.findChildViewById(rootView, id);
      if (settingTitleText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException after the title
      // was found.
      return new LayoutSettingTitleBinding((RelativeLayout) rootView, settingTitleText);
    }
    // Converts setting_title_text to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
