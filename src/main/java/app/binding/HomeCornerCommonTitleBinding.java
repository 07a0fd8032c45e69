/*
 * Binds the home_corner_common_title layout, a ConstraintLayout whose children are a title text, a
 * function text and a function image. bind searches for those three children by ID, reuses the
 * root itself as cornerTitleLayout, and then builds the object. If a child is absent it throws a
 * NullPointerException carrying that child's resource name. inflate only creates the view tree and
 * hands it to bind.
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

public final class HomeCornerCommonTitleBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cornerTitleFunction;

  @NonNull
  public final ImageView cornerTitleFunctionImg;

  /**
   * Refers to the same object as rootView, since bind assigns the cast root to both.
   */
  @NonNull
  public final ConstraintLayout cornerTitleLayout;

  @NonNull
  public final TextView cornerTitleText;

  public HomeCornerCommonTitleBinding(@NonNull ConstraintLayout rootView,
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
  public static HomeCornerCommonTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCornerCommonTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only provides layout parameters. Attaching is
    // done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.home_corner_common_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCornerCommonTitleBinding bind(@NonNull View rootView) {
    // Looks up each required child view and reports the first one that is missing.
    int id;
    missingId: {
      id = R.id.corner_title_function;
      TextView cornerTitleFunction = ViewBindings.findChildViewById(rootView, R.id.corner_title_function);
      if (cornerTitleFunction == null) {
        break missingId;
      }

      id = R.id.corner_title_function_img;
      ImageView cornerTitleFunctionImg = ViewBindings.findChildViewById(rootView, R.id.corner_title_function_img);
      if (cornerTitleFunctionImg == null) {
        break missingId;
      }

      // The root needs no lookup, so id is not updated here. It keeps the previous child's ID
      // until corner_title_text is assigned next.
      ConstraintLayout cornerTitleLayout = (ConstraintLayout) rootView;

      id = R.id.corner_title_text;
      TextView cornerTitleText = ViewBindings.findChildViewById(rootView, R.id.corner_title_text);
      if (cornerTitleText == null) {
        break missingId;
      }

      return new HomeCornerCommonTitleBinding((ConstraintLayout) rootView, cornerTitleFunction,
          cornerTitleFunctionImg, cornerTitleLayout, cornerTitleText);
    }
    // Reached only through a break, with id holding the child whose search returned null. For
    // example, it is R.id.corner_title_function_img when only the image is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
