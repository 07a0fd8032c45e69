/*
 * Wraps an inflated layout_header_single_back layout. The inflate methods create the views and
 * bind looks up the four required children by id to build the instance. A missing child ends bind
 * with a NullPointerException that names its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvobex.amorepacificmall.R;

public final class HeaderSingleBackBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView backButtonImageView;

  /**
   * Not a child lookup: bind fills this field with the root view itself, so it and rootView refer
   * to the same object.
   */
  @NonNull
  public final RelativeLayout headerRelativeLayout;

  @NonNull
  public final RelativeLayout headerTop;

  @NonNull
  public final View topLine;

  @NonNull
  public final TextView tvHeaderTitle;

  public HeaderSingleBackBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backButtonImageView, @NonNull RelativeLayout headerRelativeLayout,
      @NonNull RelativeLayout headerTop, @NonNull View topLine, @NonNull TextView tvHeaderTitle) {
    this.rootView = rootView;
    this.backButtonImageView = backButtonImageView;
    this.headerRelativeLayout = headerRelativeLayout;
    this.headerTop = headerTop;
    this.topLine = topLine;
    this.tvHeaderTitle = tvHeaderTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderSingleBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderSingleBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root. Attaching, when asked
    // for, happens by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_header_single_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderSingleBackBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error message.
    int id;
    missingId: {
      // First lookup. If both this view and tv_header_title are absent, the message names
      // back_button_image_view.
      id = R.id.back_button_image_view;
      ImageView backButtonImageView = ViewBindings.findChildViewById(rootView, id);
      if (backButtonImageView == null) {
        break missingId;
      }

      // This cast runs only after back_button_image_view is found. A root that is not a
      // RelativeLayout then fails here with ClassCastException, even when later children are
      // missing too.
      RelativeLayout headerRelativeLayout = (RelativeLayout) rootView;

      id = R.id.header_top;
      RelativeLayout headerTop = ViewBindings.findChildViewById(rootView, id);
      if (headerTop == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tv_header_title;
      TextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      return new HeaderSingleBackBinding((RelativeLayout) rootView, backButtonImageView,
          headerRelativeLayout, headerTop, topLine, tvHeaderTitle);
    }
    // Reached only through a break, with id holding the first absent view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
