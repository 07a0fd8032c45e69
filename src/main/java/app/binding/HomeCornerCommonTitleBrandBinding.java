/*
 * Binds the home_corner_common_title_brand layout: a ConstraintLayout root that also serves as
 * cornerTitleLayout and holds one TextView. bind finds that text view by ID and throws a
 * NullPointerException naming it when it is absent. inflate creates the view tree and delegates to
 * bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvobex.amorepacificmall.R;

public final class HomeCornerCommonTitleBrandBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cornerTitleLayout;

  @NonNull
  public final TextView cornerTitleText;

  public HomeCornerCommonTitleBrandBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cornerTitleLayout, @NonNull TextView cornerTitleText) {
    this.rootView = rootView;
    this.cornerTitleLayout = cornerTitleLayout;
    this.cornerTitleText = cornerTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeCornerCommonTitleBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCornerCommonTitleBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. When attachToParent is true the parent must
    // be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.home_corner_common_title_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCornerCommonTitleBrandBinding bind(@NonNull View rootView) {
    // Looks up the required child view and reports its ID if it is missing.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than the missing-view error.
      ConstraintLayout cornerTitleLayout = (ConstraintLayout) rootView;

      id = R.id.corner_title_text;
      TextView cornerTitleText = ViewBindings.findChildViewById(rootView, R.id.corner_title_text);
      if (cornerTitleText == null) {
        break missingId;
      }

      return new HomeCornerCommonTitleBrandBinding((ConstraintLayout) rootView, cornerTitleLayout,
          cornerTitleText);
    }
    // id can only hold R.id.corner_title_text here, because that is the only search that can break
    // out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
