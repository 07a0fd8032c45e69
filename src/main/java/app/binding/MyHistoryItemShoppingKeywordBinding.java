/*
 * Binds one row of the shopping keyword history list. The row is a LinearLayout root with a delete
 * image, a RelativeLayout search area, a nested LinearLayout named topView and a search text view.
 * Unlike layouts whose container doubles as the root, topView is searched among the root's
 * descendants by its own id rather than taken from the root. Both inflate overloads funnel into
 * bind, which checks the four ids in order and throws naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvobex.amorepacificmall.R;

public final class MyHistoryItemShoppingKeywordBinding implements ViewBinding {
    public final ImageView ivDel;
    public final RelativeLayout lySearch;
    /**
     * Root and topView share the LinearLayout type but are filled from different sources: the cast
     * root and the top_view lookup.
     */
    public final LinearLayout root;
    public final LinearLayout topView;
    public final TextView tvSearch;

    public MyHistoryItemShoppingKeywordBinding(LinearLayout root, ImageView ivDel, RelativeLayout lySearch, LinearLayout topView, TextView tvSearch) {
        this.root = root;
        this.ivDel = ivDel;
        this.lySearch = lySearch;
        this.topView = topView;
        this.tvSearch = tvSearch;
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }

    public static MyHistoryItemShoppingKeywordBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent only supplies layout parameters to the inflater, and the view is attached by hand
     * afterwards. attachToParent true therefore needs a non-null viewGroup.
     */
    public static MyHistoryItemShoppingKeywordBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.my_history_item_shopping_keyword, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Each step sets id before its search, so the exception names the first child not found. For
     * example, if top_view is absent, iv_del and ly_search are found, id holds top_view, and
     * tv_search is never searched.
     */
    public static MyHistoryItemShoppingKeywordBinding bind(View view) {
        // Holds the id of the view being looked up, so a missing one can be reported
        int id = R.id.iv_del;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_del);
        if (imageView != null) {
            id = R.id.ly_search;
            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.ly_search);
            if (relativeLayout != null) {
                id = R.id.top_view;
                // The cast throws ClassCastException if top_view belongs to a view that is not a
                // LinearLayout, bypassing the missing-id message.
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.top_view);
                if (linearLayout != null) {
                    id = R.id.tv_search;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_search);
                    if (textView != null) {
                        // The root is cast to LinearLayout only here, after all four children are
                        // found. A wrong root type therefore shows up as ClassCastException rather
                        // than a missing id.
                        return new MyHistoryItemShoppingKeywordBinding((LinearLayout) view, imageView, relativeLayout, linearLayout, textView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
