/*
 * Holds typed references to a cancel text view and a register text view under a LinearLayout root.
 * The binding is built either by inflating the review button layout or by binding a view that is
 * already inflated. Both inflate overloads end in bind, which checks each required child in turn
 * and throws on the first one that is absent.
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

public final class AppReviewButtonBinding implements ViewBinding {
    public final TextView tvCancel;
    public final TextView tvRegist;
    public final LinearLayout root;

    public AppReviewButtonBinding(LinearLayout root, TextView tvCancel, TextView tvRegist) {
        this.root = root;
        this.tvCancel = tvCancel;
        this.tvRegist = tvRegist;
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }

    public static AppReviewButtonBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent goes to the inflater with attach set to false, so layout parameters come from it
     * but the view is not added. Attaching is then done by hand, so attachToParent true needs a
     * non-null viewGroup.
     */
    public static AppReviewButtonBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.app_review_activity_button, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static AppReviewButtonBinding bind(View view) {
        // Holds the id of the view being looked up, so a missing one can be reported
        int id = R.id.tv_cancel;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_cancel);
        if (textView != null) {
            id = R.id.tv_regist;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_regist);
            if (textView2 != null) {
                // The root is cast to LinearLayout only here, after both children are found, so a
                // root of another type fails with ClassCastException instead of the missing-id
                // message.
                return new AppReviewButtonBinding((LinearLayout) view, textView, textView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
