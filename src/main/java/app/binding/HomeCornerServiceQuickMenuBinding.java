/*
 * Binds home_corner_service_quick_menu: a LinearLayout root holding a RecyclerView and an included
 * title layout. bind looks up the list and then the title include, wraps the include with
 * HomeCornerCommonTitleBinding.bind, and builds the holder only if both exist. Otherwise it throws
 * a NullPointerException naming the first missing ID.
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

public final class HomeCornerServiceQuickMenuBinding implements ViewBinding {
    public final RecyclerView cornerRecyclerView;
    /**
     * A nested binding over the included title layout rather than a single view.
     */
    public final HomeCornerCommonTitleBinding cornerTitle;
    public final LinearLayout root;

    public HomeCornerServiceQuickMenuBinding(LinearLayout rootView, RecyclerView cornerRecyclerView, HomeCornerCommonTitleBinding cornerTitle) {
        this.root = rootView;
        this.cornerRecyclerView = cornerRecyclerView;
        this.cornerTitle = cornerTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }

    public static HomeCornerServiceQuickMenuBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HomeCornerServiceQuickMenuBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so bind always receives the inflated root. Attachment, if
        // requested, is done by addView next.
        View root = inflater.inflate(R.layout.home_corner_service_quick_menu, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    public static HomeCornerServiceQuickMenuBinding bind(View rootView) {
        // id tracks the lookup in progress. For example, a missing corner_title leaves id at
        // R.id.corner_title when the throw is reached.
        int id = R.id.corner_recycler_view;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.corner_recycler_view);
        if (recyclerView != null) {
            id = R.id.corner_title;
            View findChildViewById = ViewBindings.findChildViewById(rootView, R.id.corner_title);
            if (findChildViewById != null) {
                // A root that is not a LinearLayout throws ClassCastException here, after both
                // children were found.
                return new HomeCornerServiceQuickMenuBinding((LinearLayout) rootView, recyclerView, HomeCornerCommonTitleBinding.bind(findChildViewById));
            }
        }
        // Reached only when a lookup returned null. The message names that view's full resource
        // name.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
