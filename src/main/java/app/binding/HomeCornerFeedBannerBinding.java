/*
 * Builds a typed holder for the home feed-banner corner. inflate inflates home_corner_feed_banner
 * and passes its root to bind, which finds a RecyclerView and a title row and returns them with
 * the root. If either is missing, bind throws and names the first missing id. The title row is
 * wrapped in its own HomeCornerCommonTitleBinding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvobex.amorepacificmall.R;

public final class HomeCornerFeedBannerBinding implements ViewBinding {

    public final RecyclerView cornerRecyclerView;

    /**
     * Built by a nested HomeCornerCommonTitleBinding.bind on the corner_title view, so any
     * exception thrown there propagates out of this class's bind.
     */
    public final HomeCornerCommonTitleBinding cornerTitle;

    public final LinearLayout rootView;

    public HomeCornerFeedBannerBinding(LinearLayout linearLayout, RecyclerView recyclerView, HomeCornerCommonTitleBinding homeCornerCommonTitleBinding) {
        this.rootView = linearLayout;
        this.cornerRecyclerView = recyclerView;
        this.cornerTitle = homeCornerCommonTitleBinding;
    }

    public static HomeCornerFeedBannerBinding bind(View view) {
        int id = R.id.corner_recycler_view;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.corner_recycler_view);
        if (recyclerView != null) {
            id = R.id.corner_title;
            View viewFindChildViewById = ViewBindings.findChildViewById(view, R.id.corner_title);
            if (viewFindChildViewById != null) {
                // The root cast comes after both lookups, so a wrong root type shows up as
                // ClassCastException only when both children exist.
                return new HomeCornerFeedBannerBinding((LinearLayout) view, recyclerView, HomeCornerCommonTitleBinding.bind(viewFindChildViewById));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * With a null parent the view comes back detached, and the root's layout_ attributes have no
     * parent to be applied to.
     */
    public static HomeCornerFeedBannerBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When attachToParent is true, viewGroup must be non-null. attachToRoot false keeps the inflated view as
     * the value passed to bind.
     */
    public static HomeCornerFeedBannerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View viewInflate = layoutInflater.inflate(R.layout.home_corner_feed_banner, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    /**
     * Narrows the return type to LinearLayout, which is the view bind received.
     */
    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
