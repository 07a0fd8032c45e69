/*
 * Builds a typed holder for the gift filter bar. inflate inflates layout_gift_filter and hands the
 * root to bind, which looks up four TextView buttons and returns a binding that holds them. The
 * root HorizontalScrollView is stored as both rootView and filterView. A missing button ends the
 * call with a NullPointerException that names its resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvobex.amorepacificmall.R;

public final class GiftFilterBinding implements ViewBinding {

    public final TextView btnGiftPackaging;

    public final TextView btnInfo;

    public final TextView btnPrice;

    public final TextView btnSort;

    /**
     * Same object as rootView, because bind passes the root for both arguments.
     */
    public final HorizontalScrollView filterView;

    public final HorizontalScrollView rootView;

    public GiftFilterBinding(HorizontalScrollView rootView, TextView btnGiftPackaging, TextView btnInfo, TextView btnPrice, TextView btnSort, HorizontalScrollView filterView) {
        this.rootView = rootView;
        this.btnGiftPackaging = btnGiftPackaging;
        this.btnInfo = btnInfo;
        this.btnPrice = btnPrice;
        this.btnSort = btnSort;
        this.filterView = filterView;
    }

    /**
     * The four buttons are looked up in order. `id` tracks the id being searched so the exception
     * names the first one missing.
     */
    public static GiftFilterBinding bind(View view) {
        int id = R.id.btn_gift_packaging;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.btn_gift_packaging);
        if (textView != null) {
            id = R.id.btn_info;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.btn_info);
            if (textView2 != null) {
                id = R.id.btn_price;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.btn_price);
                if (textView3 != null) {
                    id = R.id.btn_sort;
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.btn_sort);
                    if (textView4 != null) {
                        // The root is cast only after all four buttons are found. A root of
                        // another type therefore fails with ClassCastException, and only when no
                        // button is missing.
                        HorizontalScrollView horizontalScrollView = (HorizontalScrollView) view;
                        return new GiftFilterBinding(horizontalScrollView, textView, textView2, textView3, textView4, horizontalScrollView);
                    }
                }
            }
        }
        // getResourceName returns the full package:type/entry form, so the message ends in
        // something like ":id/btn_info" when btn_info is the first button that is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * With a null parent the inflater has no parent to build layout params from, so the root's
     * layout_ attributes are dropped and the view comes back unattached.
     */
    public static GiftFilterBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToRoot stays false so the inflated view comes back. When attachToParent is true, viewGroup must not
     * be null.
     */
    public static GiftFilterBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View viewInflate = layoutInflater.inflate(R.layout.layout_gift_filter, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    /**
     * Narrows the ViewBinding return type to HorizontalScrollView so callers need no cast.
     */
    @Override // androidx.viewbinding.ViewBinding
    public HorizontalScrollView getRoot() {
        return this.rootView;
    }
}
