/*
 * Binds the app_review_dialog_start_02 layout, whose root is a LinearLayout, to typed fields for
 * that root and two answer TextViews. inflate and bind follow the same path as the other bindings
 * (look up the children, then construct), here with two required lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvobex.amorepacificmall.R;

public final class AppReviewDialogStart02Binding implements ViewBinding {
    /**
     * Refers to the same LinearLayout as rootView, because bind passes one object for both
     * parameters.
     */
    public final LinearLayout appReviewDialogLayout;
    public final LinearLayout rootView;
    public final TextView tvAnswer01;
    public final TextView tvAnswer02;

    public AppReviewDialogStart02Binding(LinearLayout rootView, LinearLayout appReviewDialogLayout, TextView tvAnswer01, TextView tvAnswer02) {
        this.rootView = rootView;
        this.appReviewDialogLayout = appReviewDialogLayout;
        this.tvAnswer01 = tvAnswer01;
        this.tvAnswer02 = tvAnswer02;
    }

    public static AppReviewDialogStart02Binding bind(View view) {
        // The root is cast before any lookup, so a root that is not a LinearLayout fails with
        // ClassCastException even when both answer views exist.
        LinearLayout linearLayout = (LinearLayout) view;
        int id = R.id.tv_answer_01;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_answer_01);
        if (textView != null) {
            id = R.id.tv_answer_02;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_answer_02);
            if (textView2 != null) {
                return new AppReviewDialogStart02Binding(linearLayout, linearLayout, textView, textView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static AppReviewDialogStart02Binding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static AppReviewDialogStart02Binding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.app_review_dialog_start_02, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
