/*
 * Builds a typed holder for the home live-item layout. inflate inflates home_item_live and passes
 * its root to bind, which looks up eleven children by id and returns a binding with the root and
 * all of them. The chain of lookups stops at the first null and throws a NullPointerException
 * naming that id, so a binding is only returned when every field is set. The root LinearLayout is
 * stored twice, as rootView and liveLayout. lyRoot and lyItem are children found by their own ids.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvobex.amorepacificmall.R;
import com.alvobex.amorepacificmall.app.screen.home.view.item.component.CustomProductLinearView;
import com.google.android.exoplayer2.ui.StyledPlayerView;

public final class LiveItemBinding implements ViewBinding {

    public final TextView liveDescLiveCount;

    public final TextView liveDescLiveMark;

    public final TextView liveDescLivePlayTime;

    public final TextView liveDescRemainTime;

    /**
     * Same object as rootView, because bind passes the root LinearLayout for both the first and
     * the sixth constructor argument.
     */
    public final LinearLayout liveLayout;

    public final ImageView liveThumb;

    public final CardView liveThumbLayout;

    public final TextView liveTitle;

    /**
     * A ConstraintLayout child found by R.id.ly_item. Its cast is checked only when it runs.
     */
    public final ConstraintLayout lyItem;

    /**
     * A CardView child found by R.id.ly_root, not the binding's root; getRoot returns rootView.
     */
    public final CardView lyRoot;

    /**
     * ExoPlayer's StyledPlayerView found by R.id.player_view. bind only finds it and attaches no
     * player.
     */
    public final StyledPlayerView playerView;

    /**
     * Found by R.id.product and cast to CustomProductLinearView, so a view of another class under
     * that id throws ClassCastException.
     */
    public final CustomProductLinearView product;

    public final LinearLayout rootView;

    /**
     * Parameter order follows the field list with liveLayout sixth. Every argument is stored as
     * given, with no null check here.
     */
    public LiveItemBinding(LinearLayout rootView, TextView liveDescLiveCount, TextView liveDescLiveMark, TextView liveDescLivePlayTime, TextView liveDescRemainTime, LinearLayout liveLayout, ImageView liveThumb, CardView liveThumbLayout, TextView liveTitle, ConstraintLayout lyItem, CardView lyRoot, StyledPlayerView playerView, CustomProductLinearView product) {
        this.rootView = rootView;
        this.liveDescLiveCount = liveDescLiveCount;
        this.liveDescLiveMark = liveDescLiveMark;
        this.liveDescLivePlayTime = liveDescLivePlayTime;
        this.liveDescRemainTime = liveDescRemainTime;
        this.liveLayout = liveLayout;
        this.liveThumb = liveThumb;
        this.liveThumbLayout = liveThumbLayout;
        this.liveTitle = liveTitle;
        this.lyItem = lyItem;
        this.lyRoot = lyRoot;
        this.playerView = playerView;
        this.product = product;
    }

    /**
     * Looks up the children in a fixed order. Before each lookup, id is set to the id being
     * searched, so the exception names the first missing view and not a later one. The view must
     * be the layout's root LinearLayout, or the cast further down throws ClassCastException.
     */
    public static LiveItemBinding bind(View view) {
        int id = R.id.live_desc_live_count;
        // This cast, like each one below, fails with ClassCastException rather than the
        // missing-view message when a view of another class carries the id.
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.live_desc_live_count);
        if (textView != null) {
            id = R.id.live_desc_live_mark;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.live_desc_live_mark);
            if (textView2 != null) {
                id = R.id.live_desc_live_play_time;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.live_desc_live_play_time);
                if (textView3 != null) {
                    id = R.id.live_desc_remain_time;
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.live_desc_remain_time);
                    if (textView4 != null) {
                        // The cast comes after the four text lookups, so a missing text view is
                        // reported as a NullPointerException before the root type is ever checked.
                        LinearLayout linearLayout = (LinearLayout) view;
                        id = R.id.live_thumb;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.live_thumb);
                        if (imageView != null) {
                            id = R.id.live_thumb_layout;
                            CardView cardView = (CardView) ViewBindings.findChildViewById(view, R.id.live_thumb_layout);
                            if (cardView != null) {
                                id = R.id.live_title;
                                TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.live_title);
                                if (textView5 != null) {
                                    id = R.id.ly_item;
                                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.ly_item);
                                    if (constraintLayout != null) {
                                        id = R.id.ly_root;
                                        CardView cardView2 = (CardView) ViewBindings.findChildViewById(view, R.id.ly_root);
                                        if (cardView2 != null) {
                                            id = R.id.player_view;
                                            StyledPlayerView styledPlayerView = (StyledPlayerView) ViewBindings.findChildViewById(view, R.id.player_view);
                                            if (styledPlayerView != null) {
                                                id = R.id.product;
                                                CustomProductLinearView customProductLinearView = (CustomProductLinearView) ViewBindings.findChildViewById(view, R.id.product);
                                                if (customProductLinearView != null) {
                                                    // Reached only after all eleven lookups returned
                                                    // non-null. linearLayout is passed twice, once as
                                                    // rootView and once as liveLayout.
                                                    return new LiveItemBinding(linearLayout, textView, textView2, textView3, textView4, linearLayout, imageView, cardView, textView5, constraintLayout, cardView2, styledPlayerView, customProductLinearView);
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
        // Reached only when a lookup returned null. At that point id holds the id of that lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * With a null parent the view comes back detached, and the root's layout_ attributes are not
     * applied.
     */
    public static LiveItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false and adds the view by hand. That way bind gets the
     * inflated root and not the parent. If attachToParent is true, viewGroup must not be null.
     */
    public static LiveItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View viewInflate = layoutInflater.inflate(R.layout.home_item_live, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    /**
     * Returns the same LinearLayout that liveLayout holds.
     */
    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
