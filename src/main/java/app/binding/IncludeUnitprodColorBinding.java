/*
 * Binds include_unitprod_color, a LinearLayout root with a color ImageView and a name TextView, to
 * typed fields. bind casts the root first and uses it as colorLayout. It then finds the two
 * children by ID and throws a NullPointerException naming the first absent one. rootView and
 * colorLayout therefore hold the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvobex.amorepacificmall.R;

public final class IncludeUnitprodColorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout colorLayout;

  @NonNull
  public final ImageView unitProductColor;

  @NonNull
  public final TextView unitProductName;

  /**
   * The ImageView comes first and the root second in this parameter order, so any direct caller
   * must match it. bind passes the root for both rootView and colorLayout.
   */
  public IncludeUnitprodColorBinding(@NonNull ImageView unitProductColor,
      @NonNull LinearLayout rootView, @NonNull LinearLayout colorLayout,
      @NonNull TextView unitProductName) {
    this.rootView = rootView;
    this.colorLayout = colorLayout;
    this.unitProductColor = unitProductColor;
    this.unitProductName = unitProductName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeUnitprodColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeUnitprodColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root is returned unattached and is added below only
    // on request.
    View root = inflater.inflate(R.layout.include_unitprod_color, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeUnitprodColorBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException even when both children exist.
    LinearLayout colorLayout = (LinearLayout) rootView;
    int id;
    missingId: {
      // If unit_product_color is missing, the block is left with id on it and unit_product_name is
      // never searched for.
      id = R.id.unit_product_color;
      ImageView unitProductColor = ViewBindings.findChildViewById(rootView, id);
      if (unitProductColor == null) {
        break missingId;
      }

      id = R.id.unit_product_name;
      TextView unitProductName = ViewBindings.findChildViewById(rootView, id);
      if (unitProductName == null) {
        break missingId;
      }

      // The argument order follows the constructor: color view, root, colorLayout (the same root),
      // then the name view.
      return new IncludeUnitprodColorBinding(unitProductColor, (LinearLayout) rootView, colorLayout,
          unitProductName);
    }
    // Names whichever of the two IDs failed, using its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
