/*
 * Binds the best tab's top bar: two CheckBoxes, a rank date and a rank title inside a LinearLayout
 * root that is also exposed as lyTop. inflate builds R.layout.include_best_tab_topview and passes
 * the root to bind, which checks cb_category, cb_skin_type, rank_date and rank_title in that
 * order. Because lyTop and rootView are the same object, changes made through one show through the
 * other.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvobex.amorepacificmall.R;

public final class IncludeBestTabTopviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox cbCategory;

  @NonNull
  public final CheckBox cbSkinType;

  @NonNull
  public final LinearLayout lyTop;

  @NonNull
  public final TextView rankDate;

  @NonNull
  public final TextView rankTitle;

  public IncludeBestTabTopviewBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbCategory, @NonNull CheckBox cbSkinType, @NonNull LinearLayout lyTop,
      @NonNull TextView rankDate, @NonNull TextView rankTitle) {
    this.rootView = rootView;
    this.cbCategory = cbCategory;
    this.cbSkinType = cbSkinType;
    this.lyTop = lyTop;
    this.rankDate = rankDate;
    this.rankTitle = rankTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeBestTabTopviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeBestTabTopviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Given the parent, the inflater builds layout params of the parent's type without attaching.
    // Attaching below needs a non-null parent.
    View root = inflater.inflate(R.layout.include_best_tab_topview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeBestTabTopviewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cb_category;
      CheckBox cbCategory = ViewBindings.findChildViewById(rootView, id);
      if (cbCategory == null) {
        break missingId;
      }

      id = R.id.cb_skin_type;
      CheckBox cbSkinType = ViewBindings.findChildViewById(rootView, id);
      if (cbSkinType == null) {
        break missingId;
      }

      // lyTop is the root, not a child, so it is cast instead of looked up and id is left
      // unchanged. A root that is not a LinearLayout throws ClassCastException here, after the two
      // checkbox lookups have passed.
      LinearLayout lyTop = (LinearLayout) rootView;

      id = R.id.rank_date;
      TextView rankDate = ViewBindings.findChildViewById(rootView, id);
      if (rankDate == null) {
        break missingId;
      }

      id = R.id.rank_title;
      TextView rankTitle = ViewBindings.findChildViewById(rootView, id);
      if (rankTitle == null) {
        break missingId;
      }

      // rootView and lyTop are passed the same view, once cast here and once above.
      return new IncludeBestTabTopviewBinding((LinearLayout) rootView, cbCategory, cbSkinType, lyTop,
          rankDate, rankTitle);
    }
    // The break leaves id at the first missing view. For example, a layout lacking rank_date
    // reports that name, and rank_title is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
