/*
 * Binds the floating buttons layout: a ConstraintLayout holding a bottom action bar, an
 * ExpandableLayout, a FloatingEvent view and a top image. inflate builds
 * R.layout.floating_btns_new and passes its root to bind, which looks up each child in a fixed
 * order and stops at the first one missing. The bottom action bar is wrapped in its own
 * BottomActionBarBinding, so its inner views are reached through that nested binding and not
 * through direct fields here.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvobex.amorepacificmall.R;
import com.alvobex.amorepacificmall.app.screen.view.expand.ExpandableLayout;
import com.alvobex.amorepacificmall.app.screen.view.floating.FloatingEvent;

public final class FloatingBtnsNewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BottomActionBarBinding bottomActionBar;

  @NonNull
  public final ExpandableLayout bottomExpandBar;

  @NonNull
  public final FloatingEvent eventFloating;

  @NonNull
  public final ImageView ivTop;

  public FloatingBtnsNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomActionBarBinding bottomActionBar,
      @NonNull ExpandableLayout bottomExpandBar, @NonNull FloatingEvent eventFloating,
      @NonNull ImageView ivTop) {
    this.rootView = rootView;
    this.bottomActionBar = bottomActionBar;
    this.bottomExpandBar = bottomExpandBar;
    this.eventFloating = eventFloating;
    this.ivTop = ivTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingBtnsNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes are not applied against a container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatingBtnsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater derive layout params for the root without attaching it.
    // Attaching happens below only when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.floating_btns_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatingBtnsNewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottom_action_bar;
      View bottomActionBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomActionBar == null) {
        break missingId;
      }
      // The view found under bottom_action_bar is handed to BottomActionBarBinding.bind before the
      // remaining lookups run.
      BottomActionBarBinding bindingBottomActionBar = BottomActionBarBinding.bind(bottomActionBar);

      id = R.id.bottom_expand_bar;
      ExpandableLayout bottomExpandBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomExpandBar == null) {
        break missingId;
      }

      id = R.id.event_floating;
      FloatingEvent eventFloating = ViewBindings.findChildViewById(rootView, id);
      if (eventFloating == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes only after every lookup succeeds. A root of another
      // type therefore fails with ClassCastException, not with the missing-view message.
      return new FloatingBtnsNewBinding((ConstraintLayout) rootView, bindingBottomActionBar,
          bottomExpandBar, eventFloating, ivTop);
    }
    // id still holds the first id whose lookup returned null, so the message names exactly that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
