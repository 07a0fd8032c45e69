/*
 * Binds the layout_empty_history_shopping view, a LinearLayout root with one required TextView
 * child. inflate creates the tree, attaches it only if asked, and passes the root to bind, which
 * casts the root and looks up history_shopping_empty_text; if that child is absent it throws an
 * exception carrying the id's resource name.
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

public final class EmptyHistoryShoppingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView, because bind fills both fields from the root.
   */
  @NonNull
  public final LinearLayout historyShoppingEmpty;

  @NonNull
  public final TextView historyShoppingEmptyText;

  public EmptyHistoryShoppingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout historyShoppingEmpty, @NonNull TextView historyShoppingEmptyText) {
    this.rootView = rootView;
    this.historyShoppingEmpty = historyShoppingEmpty;
    this.historyShoppingEmptyText = historyShoppingEmptyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyHistoryShoppingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyHistoryShoppingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach=false gives the root layout params from the parent while leaving
    // it detached until addView; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_empty_history_shopping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyHistoryShoppingBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The root must be a LinearLayout, otherwise this cast throws a ClassCastException before
      // any lookup happens.
      LinearLayout historyShoppingEmpty = (LinearLayout) rootView;

      id = R.id.history_shopping_empty_text;
      TextView historyShoppingEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (historyShoppingEmptyText == null) {
        break missingId;
      }

      return new EmptyHistoryShoppingBinding((LinearLayout) rootView, historyShoppingEmpty,
          historyShoppingEmptyText);
    }
    // Reached only when the text view lookup fails, so the message always names
    // history_shopping_empty_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
