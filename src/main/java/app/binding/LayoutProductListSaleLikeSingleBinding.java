/*
 * Binds a single product tile in a sale list: a LinearLayout root with an image card, a
 * MultiTagView of flags, like and product images, and an included star-review section. It also
 * holds a sold-out container, text views for contents and three price-related values, and an
 * overlay view. bind resolves the children in a fixed sequence and binds the star section through
 * IncludeStarReviewBinding. It passes the root twice, as root and as layoutWhole. Any absent id
 * stops the sequence and raises an exception naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvobex.amorepacificmall.R;
import com.alvobex.amorepacificmall.app.screen.view.multitagview.MultiTagView;

public final class LayoutProductListSaleLikeSingleBinding implements ViewBinding {
    public final CardView cardVImg;
    public final MultiTagView flagsLayout;
    public final ImageView ivLike;
    public final ImageView ivPrdImg;
    /**
     * Holds the binding of the included star section, not its view. The view under layout_star is
     * only used to create this binding.
     */
    public final IncludeStarReviewBinding layoutStar;
    /**
     * Always the same object as root, because bind passes the root view for both.
     */
    public final LinearLayout layoutWhole;
    public final RelativeLayout soldOut;
    public final TextView tvContents;
    public final TextView txtOrigPrice;
    public final TextView txtPrice;
    public final TextView txtRate;
    /**
     * Typed only as View, so any view class under view_overlay is accepted.
     */
    public final View viewOverlay;
    public final LinearLayout root;

    /**
     * Arguments are matched by position, and four of them are TextViews: tvContents, txtOrigPrice,
     * txtPrice and txtRate. Swapping any two still compiles but shows prices in the wrong place,
     * so bind's call must keep this order.
     */
    public LayoutProductListSaleLikeSingleBinding(LinearLayout root, CardView cardVImg, MultiTagView flagsLayout, ImageView ivLike, ImageView ivPrdImg, IncludeStarReviewBinding layoutStar, LinearLayout layoutWhole, RelativeLayout soldOut, TextView tvContents, TextView txtOrigPrice, TextView txtPrice, TextView txtRate, View viewOverlay) {
        this.root = root;
        this.cardVImg = cardVImg;
        this.flagsLayout = flagsLayout;
        this.ivLike = ivLike;
        this.ivPrdImg = ivPrdImg;
        this.layoutStar = layoutStar;
        this.layoutWhole = layoutWhole;
        this.soldOut = soldOut;
        this.tvContents = tvContents;
        this.txtOrigPrice = txtOrigPrice;
        this.txtPrice = txtPrice;
        this.txtRate = txtRate;
        this.viewOverlay = viewOverlay;
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }

    public static LayoutProductListSaleLikeSingleBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The inflater gets the parent only for layout parameters, and the view is attached by hand
     * afterwards. attachToParent true with a null viewGroup throws at addView.
     */
    public static LayoutProductListSaleLikeSingleBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.layout_product_list_sale_like_single, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Each searched step sets id first, so a null result leaves the missing id in place. For
     * example, with iv_prd_img absent, the card, flags and like image are found, id holds
     * iv_prd_img, and nothing after it is searched.
     */
    public static LayoutProductListSaleLikeSingleBinding bind(View view) {
        // Holds the id of the view being looked up, so a missing one can be reported
        int id = R.id.cardV_img;
        CardView cardView = (CardView) ViewBindings.findChildViewById(view, R.id.cardV_img);
        if (cardView != null) {
            id = R.id.flags_layout;
            MultiTagView multiTagView = (MultiTagView) ViewBindings.findChildViewById(view, R.id.flags_layout);
            if (multiTagView != null) {
                id = R.id.iv_like;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_like);
                if (imageView != null) {
                    id = R.id.iv_prd_img;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_prd_img);
                    if (imageView2 != null) {
                        id = R.id.layout_star;
                        View findChildViewById = ViewBindings.findChildViewById(view, R.id.layout_star);
                        if (findChildViewById != null) {
                            // The nested bind runs as soon as layout_star is found, before
                            // sold_out and the text views are checked. Any exception it throws
                            // propagates out of this method unchanged.
                            IncludeStarReviewBinding bind = IncludeStarReviewBinding.bind(findChildViewById);
                            // The root view is also the whole layout
                            LinearLayout linearLayout = (LinearLayout) view;
                            id = R.id.sold_out;
                            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.sold_out);
                            if (relativeLayout != null) {
                                id = R.id.tv_contents;
                                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_contents);
                                if (textView != null) {
                                    id = R.id.txtOrigPrice;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.txtOrigPrice);
                                    if (textView2 != null) {
                                        id = R.id.txtPrice;
                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.txtPrice);
                                        if (textView3 != null) {
                                            id = R.id.txtRate;
                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.txtRate);
                                            if (textView4 != null) {
                                                id = R.id.view_overlay;
                                                View findChildViewById2 = ViewBindings.findChildViewById(view, R.id.view_overlay);
                                                if (findChildViewById2 != null) {
                                                    // linearLayout fills both the root and layoutWhole
                                                    // positions. findChildViewById2 is the overlay,
                                                    // passed last as a plain View.
                                                    return new LayoutProductListSaleLikeSingleBinding(linearLayout, cardView, multiTagView, imageView, imageView2, bind, linearLayout, relativeLayout, textView, textView2, textView3, textView4, findChildViewById2);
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
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
