/*
 * Binds the barcode screen layout: a RelativeLayout root holding a close button, a text view and a
 * CoordinatorLayout. Callers inflate through either overload or call bind on an existing view.
 * Each field is final and set once in the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvobex.amorepacificmall.R;

public final class BarcodeBinding implements ViewBinding {
    public final AppCompatButton barcodeClose;
    public final TextView barcodeTxt;
    public final RelativeLayout root;
    public final CoordinatorLayout snackbarLayout;

    public BarcodeBinding(RelativeLayout relativeLayout, AppCompatButton appCompatButton, TextView textView, CoordinatorLayout coordinatorLayout) {
        this.root = relativeLayout;
        this.barcodeClose = appCompatButton;
        this.barcodeTxt = textView;
        this.snackbarLayout = coordinatorLayout;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.root;
    }

    public static BarcodeBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The inflater receives the parent only for layout parameters, and the view is added to it
     * afterwards. Passing attachToParent true with a null viewGroup therefore throws a
     * NullPointerException at addView.
     */
    public static BarcodeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.activity_barcode, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Looks the three children up in a fixed order: close button, text, then snackbar layout. The
     * first null result skips the rest and control falls to the throw. For example, a missing
     * barcode_txt leaves id at that value, so the message names it.
     */
    public static BarcodeBinding bind(View view) {
        // Holds the id of the view being looked up, so a missing one can be reported
        int id = R.id.barcode_close;
        // The cast throws ClassCastException if barcode_close exists in the layout but on a view
        // that is not an AppCompatButton.
        AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.barcode_close);
        if (appCompatButton != null) {
            id = R.id.barcode_txt;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.barcode_txt);
            if (textView != null) {
                id = R.id.snackbar_layout;
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewBindings.findChildViewById(view, R.id.snackbar_layout);
                if (coordinatorLayout != null) {
                    // The root cast runs last, after all three lookups succeed, so a wrong root
                    // type is not reported as a missing id.
                    return new BarcodeBinding((RelativeLayout) view, appCompatButton, textView, coordinatorLayout);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
