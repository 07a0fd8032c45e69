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

/**
 * Binding for telvirix_bottom_membership_item_signed. signedLayout and rootView are the same
 * ConstraintLayout.
 */
public final class MembershipSignedItemBinding implements ViewBinding {

    public final TextView itemDate;

    public final TextView itemGrade;

    public final ImageView itemMark;

    public final ImageView itemMore;

    public final TextView itemTitle;

    public final ConstraintLayout signedLayout;

    public final ConstraintLayout rootView;

    public MembershipSignedItemBinding(ConstraintLayout rootView, TextView itemDate, TextView itemGrade, ImageView itemMark, ImageView itemMore, TextView itemTitle, ConstraintLayout signedLayout) {
        this.rootView = rootView;
        this.itemDate = itemDate;
        this.itemGrade = itemGrade;
        this.itemMark = itemMark;
        this.itemMore = itemMore;
        this.itemTitle = itemTitle;
        this.signedLayout = signedLayout;
    }

    /**
     * The five children are looked up in order. Each lookup first stores its id in `id`, so the
     * thrown message names the first missing child.
     */
    public static MembershipSignedItemBinding bind(View view) {
        int id = R.id.item_date;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.item_date);
        if (textView != null) {
            id = R.id.item_grade;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.item_grade);
            if (textView2 != null) {
                id = R.id.item_mark;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.item_mark);
                if (imageView != null) {
                    id = R.id.item_more;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.item_more);
                    if (imageView2 != null) {
                        id = R.id.item_title;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.item_title);
                        if (textView3 != null) {
                            // The root is cast only after all children are found. A root of
                            // another type throws ClassCastException, not the missing-view
                            // message.
                            ConstraintLayout constraintLayout = (ConstraintLayout) view;
                            return new MembershipSignedItemBinding(constraintLayout, textView, textView2, imageView, imageView2, textView3, constraintLayout);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. id holds the id that was searched last.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static MembershipSignedItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToRoot is always false so that bind gets the inflated root. If attachToParent is true, viewGroup
     * must not be null.
     */
    public static MembershipSignedItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View viewInflate = layoutInflater.inflate(R.layout.telvirix_bottom_membership_item_signed, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
