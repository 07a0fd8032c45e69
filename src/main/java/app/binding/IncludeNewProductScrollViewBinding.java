/*
 * Binds include_new_product_scroll_view: a RelativeLayout root with a gradient line, a horizontal
 * scroller and a CustomRadioGroup. bind looks up those three children in order and throws a
 * NullPointerException naming the first one that returns null. The root doubles as the newCategory
 * field, so only three child lookups are made for four view fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvobex.amorepacificmall.R;
import com.alvobex.amorepacificmall.app.screen.view.custom.CustomRadioGroup;

public final class IncludeNewProductScrollViewBinding implements ViewBinding {
    public final View gradientLine;
    public final HorizontalScrollView hscrollRankCategory;
    /**
     * Same object as root: bind passes the cast root view for both parameters.
     */
    public final RelativeLayout newCategory;
    public final CustomRadioGroup rgCategory;
    public final RelativeLayout root;

    public IncludeNewProductScrollViewBinding(RelativeLayout rootView, View gradientLine, HorizontalScrollView hscrollRankCategory, RelativeLayout newCategory, CustomRadioGroup rgCategory) {
        this.root = rootView;
        this.gradientLine = gradientLine;
        this.hscrollRankCategory = hscrollRankCategory;
        this.newCategory = newCategory;
        this.rgCategory = rgCategory;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.root;
    }

    public static IncludeNewProductScrollViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IncludeNewProductScrollViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the call returns the layout root itself; parent only informs
        // layout params.
        View root = inflater.inflate(R.layout.include_new_product_scroll_view, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    public static IncludeNewProductScrollViewBinding bind(View rootView) {
        // id is updated before each lookup so the error path reports the one that failed. If
        // hscroll_rank_category is missing, the message names it.
        int id = R.id.gradient_line;
        View findChildViewById = ViewBindings.findChildViewById(rootView, R.id.gradient_line);
        if (findChildViewById != null) {
            id = R.id.hscroll_rank_category;
            HorizontalScrollView horizontalScrollView = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, R.id.hscroll_rank_category);
            if (horizontalScrollView != null) {
                // The cast happens after the first two lookups. A root that is not a
                // RelativeLayout throws ClassCastException only once gradient_line and
                // hscroll_rank_category have both been found; if either is missing, the
                // missing-view error wins.
                RelativeLayout relativeLayout = (RelativeLayout) rootView;
                id = R.id.rg_category;
                // The group is cast to CustomRadioGroup, so rg_category in this layout must be of
                // that class or a subclass.
                CustomRadioGroup customRadioGroup = (CustomRadioGroup) ViewBindings.findChildViewById(rootView, R.id.rg_category);
                if (customRadioGroup != null) {
                    // relativeLayout is passed twice, as root and as newCategory.
                    return new IncludeNewProductScrollViewBinding(relativeLayout, findChildViewById, horizontalScrollView, relativeLayout, customRadioGroup);
                }
            }
        }
        // Reached only after a null lookup. An unknown id would make getResourceName throw
        // Resources.NotFoundException instead.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
