/*
 * Binds the liked-brand history item layout, whose root is a ConstraintLayout holding an icon, a
 * title, a subtitle and a like control. bind fetches the four children by ID in declaration order.
 * It either returns a holder with all of them or throws with the name of the first missing one;
 * both inflate overloads end in bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alvobex.amorepacificmall.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HistoryLikeBrandItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * The like control is typed and cast as an AppCompatTextView, so the layout must declare ib_like
   * as that class or a subclass.
   */
  @NonNull
  public final AppCompatTextView ibLike;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  public HistoryLikeBrandItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView ibLike, @NonNull AppCompatImageView ivIcon,
      @NonNull AppCompatTextView tvSubTitle, @NonNull AppCompatTextView tvTitle) {
    this.root = rootView;
    this.ibLike = ibLike;
    this.ivIcon = ivIcon;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static HistoryLikeBrandItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryLikeBrandItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater does not add the view itself. When a parent is given,
    // the root still takes that parent's layout parameters.
    View root = inflater.inflate(R.layout.my_history_item_like_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryLikeBrandItemBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its ID.
    int id;
    // The labeled block lets every failed lookup share one exit that reads id, instead of a
    // separate throw per child.
    missingId: {
      id = R.id.ib_like;
      AppCompatTextView ibLike = ViewBindings.findChildViewById(rootView, id);
      if (ibLike == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      AppCompatTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every child is non-null by this point, so the constructor receives no null argument; the
      // root cast requires a ConstraintLayout root.
      return new HistoryLikeBrandItemBinding((ConstraintLayout) rootView, ibLike, ivIcon,
          tvSubTitle, tvTitle);
    }
    // getResourceName gives the full package:type/entry form, e.g. ending in id/tv_title when only
    // the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
