/*
 * Binds a popular-product corner title: a ConstraintLayout root, also exposed as
 * cornerTitleLayout, holding a title TextView plus a function TextView and an ImageView. bind
 * looks up the three children in order, takes the root for the layout field, and throws naming the
 * first missing id.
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

public final class HomeCornerCommonTitlePopularProductBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cornerTitleFunction;

  @NonNull
  public final ImageView cornerTitleFunctionImg;

  /**
   * Points at the root view itself, not at a separate child.
   */
  @NonNull
  public final ConstraintLayout cornerTitleLayout;

  @NonNull
  public final TextView cornerTitleText;

  public HomeCornerCommonTitlePopularProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cornerTitleFunction, @NonNull ImageView cornerTitleFunctionImg,
      @NonNull ConstraintLayout cornerTitleLayout, @NonNull TextView cornerTitleText) {
    this.rootView = rootView;
    this.cornerTitleFunction = cornerTitleFunction;
    this.cornerTitleFunctionImg = cornerTitleFunctionImg;
    this.cornerTitleLayout = cornerTitleLayout;
    this.cornerTitleText = cornerTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeCornerCommonTitlePopularProductBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCornerCommonTitlePopularProductBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The inflater never attaches, and the addView
    // below needs a non-null parent.
    View root = inflater.inflate(R.layout.home_corner_common_title_popular_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCornerCommonTitlePopularProductBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // The lookup order is function text, then function image, then title text. The first one
      // absent stops the block and is the id reported.
      id = R.id.corner_title_function;
      TextView cornerTitleFunction = ViewBindings.findChildViewById(rootView, id);
      if (cornerTitleFunction == null) {
        break missingId;
      }

      id = R.id.corner_title_function_img;
      ImageView cornerTitleFunctionImg = ViewBindings.findChildViewById(rootView, id);
      if (cornerTitleFunctionImg == null) {
        break missingId;
      }

      // No lookup and no break here, because the root cannot be found among its own children, so
      // it is cast directly. A root that is not a ConstraintLayout fails with a ClassCastException
      // instead of the missing-view error.
      ConstraintLayout cornerTitleLayout = (ConstraintLayout) rootView;

      id = R.id.corner_title_text;
      TextView cornerTitleText = ViewBindings.findChildViewById(rootView, id);
      if (cornerTitleText == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed, with rootView and cornerTitleLayout as the
      // same object.
      return new HomeCornerCommonTitlePopularProductBinding((ConstraintLayout) rootView,
          cornerTitleFunction, cornerTitleFunctionImg, cornerTitleLayout, cornerTitleText);
    }
    // id holds the lookup that failed and is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
