/*
 * Wraps the activity_event_finish layout in an object whose final fields point at its floating
 * buttons, its included header, the event list and the title text. A caller either inflates, which
 * builds the view tree and hands its root to bind, or calls bind on a tree it already has. bind
 * looks up each child by id in a fixed order and stops at the first one that is absent, throwing
 * an exception that names that id. Otherwise every field is filled once and never reassigned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvobex.amorepacificmall.R;
import com.alvobex.amorepacificmall.app.screen.view.floating.FloatingBtns;

public final class ActivityEventFinishBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FloatingBtns lyFloatingBtns;

  @NonNull
  public final HeaderBackBasicBinding lyTopWhite;

  @NonNull
  public final RecyclerView rvEvent;

  @NonNull
  public final TextView tvTitle;

  public ActivityEventFinishBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingBtns lyFloatingBtns, @NonNull HeaderBackBasicBinding lyTopWhite,
      @NonNull RecyclerView rvEvent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.lyFloatingBtns = lyFloatingBtns;
    this.lyTopWhite = lyTopWhite;
    this.rvEvent = rvEvent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEventFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEventFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for it, but attachToRoot stays
    // false. That way the call returns the inflated root rather than the parent, and bind receives
    // that root. Attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_event_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEventFinishBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ly_floating_btns;
      FloatingBtns lyFloatingBtns = ViewBindings.findChildViewById(rootView, id);
      if (lyFloatingBtns == null) {
        break missingId;
      }

      id = R.id.ly_top_white;
      View lyTopWhite = ViewBindings.findChildViewById(rootView, id);
      if (lyTopWhite == null) {
        break missingId;
      }
      // The header is an included layout, so its view is wrapped in its own binding. That nested
      // bind can throw for its own missing children before rv_event is checked.
      HeaderBackBasicBinding binding__ly_top_white = HeaderBackBasicBinding.bind(lyTopWhite);

      id = R.id.rv_event;
      RecyclerView rvEvent = ViewBindings.findChildViewById(rootView, id);
      if (rvEvent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a RelativeLayout fails here
      // with ClassCastException instead of the missing-view error.
      return new ActivityEventFinishBinding((RelativeLayout) rootView, lyFloatingBtns,
          binding__ly_top_white, rvEvent, tvTitle);
    }
    // This is reached only through a break, while id still holds the lookup that failed. For
    // example, if tv_title is absent, the message names tv_title even though the three earlier
    // views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
