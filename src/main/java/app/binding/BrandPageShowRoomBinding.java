/*
 * Wraps the brand show-room layout in one object whose eighteen public final child fields point at
 * views inside it, with a RelativeLayout as root. The inflate overloads create the view tree and
 * hand it to bind. bind resolves every child by id in a fixed sequence and passes them by position
 * to the constructor. A layout missing any of these ids makes bind throw, naming the first id not
 * found. So every id searched here must exist in the layout before any caller can get a binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvobex.amorepacificmall.R;

public final class BrandPageShowRoomBinding implements ViewBinding {
    public final ImageView brandMore;
    public final TextView brandName;
    public final ConstraintLayout brandNameLayout;
    /**
     * The four tag views are separate fields numbered from 00 rather than an array. Code that
     * picks a tag by index must map the number to the field itself.
     */
    public final TextView brandTag00;
    public final TextView brandTag01;
    public final TextView brandTag02;
    public final TextView brandTag03;
    public final CardView card00;
    public final CardView card01;
    public final CardView card02;
    public final ImageView ivHotSub00;
    public final ImageView ivHotSub01;
    public final ImageView ivHotSub02;
    public final ImageView largeImage;
    public final RelativeLayout lyProduct;
    public final RelativeLayout root;
    /**
     * The three dim entries are typed only as View, so bind accepts any view class under those
     * ids. Callers get no subclass methods without their own cast.
     */
    public final View vDim00;
    public final View vDim01;
    public final View vDim02;

    /**
     * Arguments are matched by position, and many share a type, such as the four TextView tags or
     * the three CardViews. Swapping two of them still compiles but binds the wrong view, so bind's
     * call must keep exactly this order.
     */
    public BrandPageShowRoomBinding(RelativeLayout root, ImageView brandMore, TextView brandName, ConstraintLayout brandNameLayout, TextView brandTag00, TextView brandTag01, TextView brandTag02, TextView brandTag03, CardView card00, CardView card01, CardView card02, ImageView ivHotSub00, ImageView ivHotSub01, ImageView ivHotSub02, ImageView largeImage, RelativeLayout lyProduct, View vDim00, View vDim01, View vDim02) {
        this.root = root;
        this.brandMore = brandMore;
        this.brandName = brandName;
        this.brandNameLayout = brandNameLayout;
        this.brandTag00 = brandTag00;
        this.brandTag01 = brandTag01;
        this.brandTag02 = brandTag02;
        this.brandTag03 = brandTag03;
        this.card00 = card00;
        this.card01 = card01;
        this.card02 = card02;
        this.ivHotSub00 = ivHotSub00;
        this.ivHotSub01 = ivHotSub01;
        this.ivHotSub02 = ivHotSub02;
        this.largeImage = largeImage;
        this.lyProduct = lyProduct;
        this.vDim00 = vDim00;
        this.vDim01 = vDim01;
        this.vDim02 = vDim02;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.root;
    }

    public static BrandPageShowRoomBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent is handed to the inflater only so layout parameters can be built from it; the
     * view is added by hand afterwards. attachToParent true with a null viewGroup therefore fails
     * with a NullPointerException.
     */
    public static BrandPageShowRoomBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.brand_page_show_room, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Each step sets id before searching, so when a search returns null, the id left behind is
     * exactly the missing one. For example, if card01 is absent, brand_more through card00 succeed
     * and id holds card01. The exception then names card01, and later ids such as card02 are never
     * searched.
     */
    public static BrandPageShowRoomBinding bind(View view) {
        // Holds the id of the view being looked up, so a missing one can be reported
        int id = R.id.brand_more;
        // The cast throws ClassCastException if brand_more exists but on a view that is not an
        // ImageView. That case escapes the missing-id message entirely.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.brand_more);
        if (imageView != null) {
            id = R.id.brand_name;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.brand_name);
            if (textView != null) {
                id = R.id.brand_name_layout;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.brand_name_layout);
                if (constraintLayout != null) {
                    id = R.id.brand_tag00;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.brand_tag00);
                    if (textView2 != null) {
                        id = R.id.brand_tag01;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.brand_tag01);
                        if (textView3 != null) {
                            id = R.id.brand_tag02;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.brand_tag02);
                            if (textView4 != null) {
                                id = R.id.brand_tag03;
                                TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.brand_tag03);
                                if (textView5 != null) {
                                    id = R.id.card00;
                                    CardView cardView = (CardView) ViewBindings.findChildViewById(view, R.id.card00);
                                    if (cardView != null) {
                                        id = R.id.card01;
                                        CardView cardView2 = (CardView) ViewBindings.findChildViewById(view, R.id.card01);
                                        if (cardView2 != null) {
                                            id = R.id.card02;
                                            CardView cardView3 = (CardView) ViewBindings.findChildViewById(view, R.id.card02);
                                            if (cardView3 != null) {
                                                id = R.id.iv_hot_sub00;
                                                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_hot_sub00);
                                                if (imageView2 != null) {
                                                    id = R.id.iv_hot_sub01;
                                                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_hot_sub01);
                                                    if (imageView3 != null) {
                                                        id = R.id.iv_hot_sub02;
                                                        ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_hot_sub02);
                                                        if (imageView4 != null) {
                                                            id = R.id.large_image;
                                                            ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(view, R.id.large_image);
                                                            if (imageView5 != null) {
                                                                id = R.id.ly_product;
                                                                // ly_product is a nested RelativeLayout found by id
                                                                // among the descendants. It is a separate field from
                                                                // the root even though both share the RelativeLayout
                                                                // type.
                                                                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.ly_product);
                                                                if (relativeLayout != null) {
                                                                    id = R.id.v_dim00;
                                                                    // The dim lookups keep the raw View result with no
                                                                    // cast. Unlike the steps before them, they can fail
                                                                    // only by being absent, never on type.
                                                                    View findChildViewById = ViewBindings.findChildViewById(view, R.id.v_dim00);
                                                                    if (findChildViewById != null) {
                                                                        id = R.id.v_dim01;
                                                                        View findChildViewById2 = ViewBindings.findChildViewById(view, R.id.v_dim01);
                                                                        if (findChildViewById2 != null) {
                                                                            id = R.id.v_dim02;
                                                                            View findChildViewById3 = ViewBindings.findChildViewById(view, R.id.v_dim02);
                                                                            if (findChildViewById3 != null) {
                                                                                // The root is cast to RelativeLayout only here,
                                                                                // after all eighteen children are found. A root of
                                                                                // another type therefore surfaces as
                                                                                // ClassCastException rather than the missing-id
                                                                                // message.
                                                                                return new BrandPageShowRoomBinding((RelativeLayout) view, imageView, textView, constraintLayout, textView2, textView3, textView4, textView5, cardView, cardView2, cardView3, imageView2, imageView3, imageView4, imageView5, relativeLayout, findChildViewById, findChildViewById2, findChildViewById3);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id left in id into its full resource name for the
        // message. The thrown type is NullPointerException even though nothing was dereferenced.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
