/*
 * Binds the quick-filter item layout, whose ConstraintLayout root holds an image and a text child.
 * The root is stored twice, as root and as filterLayout, because the filter container is the root
 * itself rather than a child. Only two lookups happen.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvobex.amorepacificmall.R;

public final class GiftItemQuickFilterBinding implements ViewBinding {
    public final ImageView filterImage;
    public final ConstraintLayout filterLayout;
    public final TextView filterText;
    public final ConstraintLayout root;

    public GiftItemQuickFilterBinding(ConstraintLayout constraintLayout, ImageView imageView, ConstraintLayout constraintLayout2, TextView textView) {
        this.root = constraintLayout;
        this.filterImage = imageView;
        this.filterLayout = constraintLayout2;
        this.filterText = textView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static GiftItemQuickFilterBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent passed to the inflater only supplies layout parameters. Attaching happens by
     * hand, so attachToParent true requires a non-null viewGroup.
     */
    public static GiftItemQuickFilterBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.gift_item_quick_filter, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Only the image and the text are searched. The root cast sits between the two lookups, so a
     * root that is not a ConstraintLayout throws ClassCastException before filter_text is looked
     * up.
     */
    public static GiftItemQuickFilterBinding bind(View view) {
        // Holds the id of the view being looked up, so a missing one can be reported
        int id = R.id.filter_image;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.filter_image);
        if (imageView != null) {
            // The root view is also the filter layout
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.filter_text);
            if (textView != null) {
                // constraintLayout is passed twice, so root and filterLayout always refer to the
                // same object.
                return new GiftItemQuickFilterBinding(constraintLayout, imageView, constraintLayout, textView);
            }
            // Unlike the first step, id is updated after the failed search instead of before it.
            // The result is the same: the message names filter_text whenever the image was found
            // but the text was not.
            id = R.id.filter_text;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
