/*
 * Binds item_message_box, a LinearLayout root with a divider and title, message and time text
 * views, to typed fields. inflate creates the tree and delegates to bind. bind finds four children
 * by ID in order and uses the root itself as itemMessageBoxRoot. A missing child throws a
 * NullPointerException naming the first absent ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvobex.amorepacificmall.R;

public final class ItemMessageBoxBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View itemDivider;

  /**
   * Same object as rootView. bind casts the root instead of searching for it.
   */
  @NonNull
  public final LinearLayout itemMessageBoxRoot;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  public ItemMessageBoxBinding(@NonNull LinearLayout rootView, @NonNull View itemDivider,
      @NonNull LinearLayout itemMessageBoxRoot, @NonNull TextView tvMessage,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.itemDivider = itemDivider;
    this.itemMessageBoxRoot = itemMessageBoxRoot;
    this.tvMessage = tvMessage;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies LayoutParams, and attaching is done below.
    View root = inflater.inflate(R.layout.item_message_box, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageBoxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_divider;
      // Typed as a plain View, so any view carrying item_divider passes this check.
      View itemDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemDivider == null) {
        break missingId;
      }

      // This cast happens only after item_divider is found. A root that is not a LinearLayout then
      // throws ClassCastException before the text views are looked up.
      LinearLayout itemMessageBoxRoot = (LinearLayout) rootView;

      // From here each lookup overwrites id. For example, if tv_message and tv_time exist but
      // tv_title does not, id ends on tv_title and the message names it.
      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The root is passed as both rootView and
      // itemMessageBoxRoot.
      return new ItemMessageBoxBinding((LinearLayout) rootView, itemDivider, itemMessageBoxRoot,
          tvMessage, tvTime, tvTitle);
    }
    // getResourceName throws Resources.NotFoundException if the failing ID is not in these
    // resources. Otherwise it yields the full name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
