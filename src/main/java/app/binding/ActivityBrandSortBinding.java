/*
 * Holds typed references to the views of the activity_brand_sort layout: a LinearLayout root and
 * nine named children found inside it. Both inflate methods build the view tree and then pass its
 * root to bind, or a caller can pass an already inflated view to bind directly. bind looks up each
 * child in a fixed order and creates the holder only when every lookup returns a view. The first
 * lookup that returns null stops the search and throws a NullPointerException naming that view's
 * resource ID. All fields are final, so a holder keeps pointing at the same views for its whole
 * life.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvobex.amorepacificmall.R;
import com.alvobex.amorepacificmall.app.screen.view.footer.HeaderAndFooterRecyclerView;

public final class ActivityBrandSortBinding implements ViewBinding {
    public final ImageView brandSortClose;
    public final AppCompatCheckBox cbOnlyAp;
    public final HorizontalScrollView hsSlideTab;
    public final LinearLayout layoutStickyView;
    public final LinearLayout layoutTopview;
    public final RadioGroup rbBrandTab;
    public final RadioButton rbEvent;
    public final HeaderAndFooterRecyclerView recyclerview;
    /**
     * The inflated view that bind received. getRoot returns it, and every other field was found by
     * searching inside it.
     */
    public final LinearLayout root;
    public final View titleDivider;

    /**
     * Stores each argument as given, with no null checks. bind calls this only after every lookup
     * has succeeded, so any other caller must supply non-null views itself.
     */
    public ActivityBrandSortBinding(LinearLayout rootView, ImageView brandSortClose, AppCompatCheckBox cbOnlyAp, HorizontalScrollView hsSlideTab, LinearLayout layoutStickyView, LinearLayout layoutTopview, RadioGroup rbBrandTab, RadioButton rbEvent, HeaderAndFooterRecyclerView recyclerview, View titleDivider) {
        this.root = rootView;
        this.brandSortClose = brandSortClose;
        this.cbOnlyAp = cbOnlyAp;
        this.hsSlideTab = hsSlideTab;
        this.layoutStickyView = layoutStickyView;
        this.layoutTopview = layoutTopview;
        this.rbBrandTab = rbBrandTab;
        this.rbEvent = rbEvent;
        this.recyclerview = recyclerview;
        this.titleDivider = titleDivider;
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere. The caller must add getRoot() to a view hierarchy.
     */
    public static ActivityBrandSortBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityBrandSortBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. With true, the inflater would return the parent
        // rather than the new root, and bind would search the wrong view. Passing parent still
        // lets the inflater build matching layout params for the root.
        View root = inflater.inflate(R.layout.activity_brand_sort, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityBrandSortBinding bind(View rootView) {
        // id is set to each ID just before that ID is looked up, so at the failure path it names
        // the lookup that returned null. For example, if brand_sort_close and cb_only_ap are found
        // but hs_slide_tab is not, control falls through with id equal to R.id.hs_slide_tab.
        int id = R.id.brand_sort_close;
        // Each cast assumes that the view carrying this ID has the stated type. A view of another
        // type throws ClassCastException here, not the missing-view error.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.brand_sort_close);
        if (imageView != null) {
            id = R.id.cb_only_ap;
            AppCompatCheckBox appCompatCheckBox = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, R.id.cb_only_ap);
            if (appCompatCheckBox != null) {
                id = R.id.hs_slide_tab;
                HorizontalScrollView horizontalScrollView = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, R.id.hs_slide_tab);
                if (horizontalScrollView != null) {
                    id = R.id.layout_stickyView;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layout_stickyView);
                    if (linearLayout != null) {
                        id = R.id.layout_topview;
                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layout_topview);
                        if (linearLayout2 != null) {
                            id = R.id.rb_brand_tab;
                            RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, R.id.rb_brand_tab);
                            if (radioGroup != null) {
                                id = R.id.rb_event;
                                RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.rb_event);
                                if (radioButton != null) {
                                    id = R.id.recyclerview;
                                    HeaderAndFooterRecyclerView headerAndFooterRecyclerView = (HeaderAndFooterRecyclerView) ViewBindings.findChildViewById(rootView, R.id.recyclerview);
                                    if (headerAndFooterRecyclerView != null) {
                                        id = R.id.title_divider;
                                        // title_divider is kept as a plain View, so a view of any
                                        // type with this ID is accepted.
                                        View findChildViewById = ViewBindings.findChildViewById(rootView, R.id.title_divider);
                                        if (findChildViewById != null) {
                                            // The root is cast rather than looked up, so it must
                                            // be a LinearLayout or this line throws
                                            // ClassCastException.
                                            return new ActivityBrandSortBinding((LinearLayout) rootView, imageView, appCompatCheckBox, horizontalScrollView, linearLayout, linearLayout2, radioGroup, radioButton, headerAndFooterRecyclerView, findChildViewById);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName returns the full name in
        // package:id/entry form, and throws Resources.NotFoundException if id is not a known
        // resource.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
