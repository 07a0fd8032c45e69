/*
 * Binds the fragment_sale_layout view tree. Its RelativeLayout root contains nineteen looked-up
 * children: horizontal scrollers, radio buttons and groups, a list, an auto-scrolling pager, a
 * progress bar, a pull-to-refresh container, a sticky scroller layout and one included layout.
 * bind walks the IDs from bs to viewpager_sale in a fixed order, guards each step with a null
 * check, and builds the holder only at the innermost level. The like_product include is handed to
 * SaleLikeProductLayoutBinding.bind, so likeProduct is a nested binding rather than a view. Any
 * missing view ends in a single NullPointerException that names the last ID tried.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvobex.amorepacificmall.R;
import com.alvobex.amorepacificmall.app.screen.view.custom.CustomHorizontalProgressBar;
import com.alvobex.amorepacificmall.app.screen.view.footer.HeaderAndFooterRecyclerView;
import com.alvobex.amorepacificmall.app.screen.view.pager.AutoScrollViewPager;
import com.alvobex.amorepacificmall.app.screen.view.refresh.PullToRefreshView;
import com.alvobex.amorepacificmall.app.screen.view.sticky.consecutive.ConsecutiveScrollerLayout;

public final class FragmentSaleBinding implements ViewBinding {
    public final RelativeLayout bs;
    public final View gradientLine;
    public final HorizontalScrollView hsCategory;
    public final HorizontalScrollView hvTab;
    /**
     * Holds a binding object, not a view. The included layout's children are reached through this
     * object's own fields, as resolved by SaleLikeProductLayoutBinding.bind.
     */
    public final SaleLikeProductLayoutBinding likeProduct;
    public final HeaderAndFooterRecyclerView listView;
    public final LinearLayout lyBanner;
    public final LinearLayout lyCategory;
    public final CustomHorizontalProgressBar progressPager;
    public final PullToRefreshView pullToRefresh;
    public final RadioButton rb1plus1;
    public final RadioButton rbCard;
    public final RadioButton rbEnd;
    public final RadioButton rbGift;
    public final RadioButton rbSpecial;
    public final RadioGroup rgCategory;
    public final RadioGroup rgSale;
    /**
     * The view passed to bind, cast to RelativeLayout. getRoot returns it, and every other view
     * field was found inside it.
     */
    public final RelativeLayout root;
    public final ConsecutiveScrollerLayout stickyLayout;
    public final AutoScrollViewPager viewpagerSale;

    /**
     * Takes twenty references in field order, with root first. Several parameters share a type:
     * five RadioButtons, two RadioGroups, two HorizontalScrollViews, two LinearLayouts and two
     * RelativeLayouts. A swapped argument therefore compiles and silently binds the wrong view.
     */
    public FragmentSaleBinding(RelativeLayout rootView, RelativeLayout bs, View gradientLine, HorizontalScrollView hsCategory, HorizontalScrollView hvTab, SaleLikeProductLayoutBinding likeProduct, HeaderAndFooterRecyclerView listView, LinearLayout lyBanner, LinearLayout lyCategory, CustomHorizontalProgressBar progressPager, PullToRefreshView pullToRefresh, RadioButton rb1plus1, RadioButton rbCard, RadioButton rbEnd, RadioButton rbGift, RadioButton rbSpecial, RadioGroup rgCategory, RadioGroup rgSale, ConsecutiveScrollerLayout stickyLayout, AutoScrollViewPager viewpagerSale) {
        this.root = rootView;
        this.bs = bs;
        this.gradientLine = gradientLine;
        this.hsCategory = hsCategory;
        this.hvTab = hvTab;
        this.likeProduct = likeProduct;
        this.listView = listView;
        this.lyBanner = lyBanner;
        this.lyCategory = lyCategory;
        this.progressPager = progressPager;
        this.pullToRefresh = pullToRefresh;
        this.rb1plus1 = rb1plus1;
        this.rbCard = rbCard;
        this.rbEnd = rbEnd;
        this.rbGift = rbGift;
        this.rbSpecial = rbSpecial;
        this.rgCategory = rgCategory;
        this.rgSale = rgSale;
        this.stickyLayout = stickyLayout;
        this.viewpagerSale = viewpagerSale;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.root;
    }

    public static FragmentSaleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSaleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the call returns the layout's own root. parent, if given,
        // only supplies layout params until the optional addView below.
        View root = inflater.inflate(R.layout.fragment_sale_layout, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true; otherwise this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSaleBinding bind(View rootView) {
        // id always holds the ID being looked up, so the shared failure path reports the first
        // missing view. For example, if everything through rb_card is found but rb_end is missing,
        // id equals R.id.rb_end when control reaches the throw.
        int id = R.id.bs;
        // Each typed lookup casts its result. A view of an unexpected type with the right ID
        // throws ClassCastException instead of the missing-view error.
        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.bs);
        if (relativeLayout != null) {
            id = R.id.gradient_line;
            // gradient_line is kept as a plain View, so any view type with this ID is accepted.
            View findChildViewById = ViewBindings.findChildViewById(rootView, R.id.gradient_line);
            if (findChildViewById != null) {
                id = R.id.hs_category;
                HorizontalScrollView horizontalScrollView = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, R.id.hs_category);
                if (horizontalScrollView != null) {
                    id = R.id.hv_tab;
                    HorizontalScrollView horizontalScrollView2 = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, R.id.hv_tab);
                    if (horizontalScrollView2 != null) {
                        id = R.id.like_product;
                        // The include is fetched as a plain View because it is only the root of
                        // another layout, which the next step wraps.
                        View findChildViewById2 = ViewBindings.findChildViewById(rootView, R.id.like_product);
                        if (findChildViewById2 != null) {
                            // The nested binding is built before list_view is looked up, so this
                            // work is already done even if a later lookup in this method fails. id
                            // moves on to list_view only after this call returns.
                            SaleLikeProductLayoutBinding bind = SaleLikeProductLayoutBinding.bind(findChildViewById2);
                            id = R.id.list_view;
                            // The list is cast to HeaderAndFooterRecyclerView, so the layout must
                            // use that class for list_view, not a plain RecyclerView.
                            HeaderAndFooterRecyclerView headerAndFooterRecyclerView = (HeaderAndFooterRecyclerView) ViewBindings.findChildViewById(rootView, R.id.list_view);
                            if (headerAndFooterRecyclerView != null) {
                                id = R.id.ly_banner;
                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ly_banner);
                                if (linearLayout != null) {
                                    id = R.id.ly_category;
                                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ly_category);
                                    if (linearLayout2 != null) {
                                        id = R.id.progress_pager;
                                        CustomHorizontalProgressBar customHorizontalProgressBar = (CustomHorizontalProgressBar) ViewBindings.findChildViewById(rootView, R.id.progress_pager);
                                        if (customHorizontalProgressBar != null) {
                                            id = R.id.pull_to_refresh;
                                            PullToRefreshView pullToRefreshView = (PullToRefreshView) ViewBindings.findChildViewById(rootView, R.id.pull_to_refresh);
                                            if (pullToRefreshView != null) {
                                                id = R.id.rb_1plus1;
                                                // The five radio buttons are bound as separate
                                                // fields in addition to their groups. Because the
                                                // groups are looked up afterwards, a layout that
                                                // lacks both a button and a group reports the
                                                // button.
                                                RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.rb_1plus1);
                                                if (radioButton != null) {
                                                    id = R.id.rb_card;
                                                    RadioButton radioButton2 = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.rb_card);
                                                    if (radioButton2 != null) {
                                                        id = R.id.rb_end;
                                                        RadioButton radioButton3 = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.rb_end);
                                                        if (radioButton3 != null) {
                                                            id = R.id.rb_gift;
                                                            RadioButton radioButton4 = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.rb_gift);
                                                            if (radioButton4 != null) {
                                                                id = R.id.rb_special;
                                                                RadioButton radioButton5 = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.rb_special);
                                                                if (radioButton5 != null) {
                                                                    id = R.id.rg_category;
                                                                    RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, R.id.rg_category);
                                                                    if (radioGroup != null) {
                                                                        id = R.id.rg_sale;
                                                                        RadioGroup radioGroup2 = (RadioGroup) ViewBindings.findChildViewById(rootView, R.id.rg_sale);
                                                                        if (radioGroup2 != null) {
                                                                            id = R.id.sticky_layout;
                                                                            // The sticky container is cast to
                                                                            // ConsecutiveScrollerLayout, so the layout's
                                                                            // sticky_layout must be of that class or a subclass.
                                                                            ConsecutiveScrollerLayout consecutiveScrollerLayout = (ConsecutiveScrollerLayout) ViewBindings.findChildViewById(rootView, R.id.sticky_layout);
                                                                            if (consecutiveScrollerLayout != null) {
                                                                                id = R.id.viewpager_sale;
                                                                                // viewpager_sale is the last lookup. Its success is
                                                                                // the only path that reaches the constructor.
                                                                                AutoScrollViewPager autoScrollViewPager = (AutoScrollViewPager) ViewBindings.findChildViewById(rootView, R.id.viewpager_sale);
                                                                                if (autoScrollViewPager != null) {
                                                                                    // The root is cast here rather than looked up, so it
                                                                                    // must be a RelativeLayout. Otherwise this line
                                                                                    // throws ClassCastException after all nineteen
                                                                                    // lookups have succeeded.
                                                                                    return new FragmentSaleBinding((RelativeLayout) rootView, relativeLayout, findChildViewById, horizontalScrollView, horizontalScrollView2, bind, headerAndFooterRecyclerView, linearLayout, linearLayout2, customHorizontalProgressBar, pullToRefreshView, radioButton, radioButton2, radioButton3, radioButton4, radioButton5, radioGroup, radioGroup2, consecutiveScrollerLayout, autoScrollViewPager);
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
        }
        // Shared failure path for all nineteen lookups. getResourceName turns the stored id into
        // its package:id/entry name for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
