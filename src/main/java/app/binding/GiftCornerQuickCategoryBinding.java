/*
 * Builds a typed holder for the gift corner quick-category layout. The static inflate methods
 * inflate the layout and pass its root to bind, which finds the required children and either
 * returns a new binding or throws. The root LinearLayout is stored twice, as rootView and as
 * cornerHeaderQuickMenuLayout. The title row gets its own nested HomeCornerCommonTitleBinding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvobex.amorepacificmall.R;
import com.alvobex.amorepacificmall.app.screen.home.view.item.viewpager2.NoHScrollRecyclerView;

public final class GiftCornerQuickCategoryBinding implements ViewBinding {

    /**
     * Same object as rootView, because bind passes the root LinearLayout for both constructor
     * arguments.
     */
    public final LinearLayout cornerHeaderQuickMenuLayout;

    public final NoHScrollRecyclerView cornerRecyclerView;

    /**
     * Built by HomeCornerCommonTitleBinding.bind on the view found under R.id.corner_title, so
     * that binding's own lookups run inside this bind, and any exception they throw passes
     * straight out of it.
     */
    public final HomeCornerCommonTitleBinding cornerTitle;

    public final LinearLayout rootView;

    public GiftCornerQuickCategoryBinding(LinearLayout rootView, LinearLayout cornerHeaderQuickMenuLayout, NoHScrollRecyclerView cornerRecyclerView, HomeCornerCommonTitleBinding cornerTitle) {
        this.rootView = rootView;
        this.cornerHeaderQuickMenuLayout = cornerHeaderQuickMenuLayout;
        this.cornerRecyclerView = cornerRecyclerView;
        this.cornerTitle = cornerTitle;
    }

    public static GiftCornerQuickCategoryBinding bind(View view) {
        // The cast runs before any lookup, so a root that is not a LinearLayout fails with
        // ClassCastException before any child is checked.
        LinearLayout linearLayout = (LinearLayout) view;
        int id = R.id.corner_recycler_view;
        NoHScrollRecyclerView noHScrollRecyclerView = (NoHScrollRecyclerView) ViewBindings.findChildViewById(view, R.id.corner_recycler_view);
        if (noHScrollRecyclerView != null) {
            id = R.id.corner_title;
            View viewFindChildViewById = ViewBindings.findChildViewById(view, R.id.corner_title);
            if (viewFindChildViewById != null) {
                return new GiftCornerQuickCategoryBinding(linearLayout, linearLayout, noHScrollRecyclerView, HomeCornerCommonTitleBinding.bind(viewFindChildViewById));
            }
        }
        // id holds the id of the lookup that returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates with a null parent, so the returned root is not attached to anything.
     */
    public static GiftCornerQuickCategoryBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When attachToParent is true, viewGroup must be non-null. The view is added by hand so bind sees the
     * inflated root.
     */
    public static GiftCornerQuickCategoryBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View viewInflate = layoutInflater.inflate(R.layout.gift_corner_quick_category, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
