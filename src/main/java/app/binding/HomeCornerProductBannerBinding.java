/*
 * Binds the home corner product banner: a LinearLayout root holding a title section, a sliding tab
 * strip and a ViewPager2. The title section is bound through HomeCornerCommonTitleBinding. The
 * resulting binding object, not the raw view, is kept in cornerTitle. bind checks the three
 * children in order and throws naming the first id that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.alvobex.amorepacificmall.R;
import com.alvobex.amorepacificmall.app.screen.view.tabstrip.HomeSlidingTabStrip;

public final class HomeCornerProductBannerBinding implements ViewBinding {
    /**
     * Holds a nested binding rather than a view, so the title's own children are reached through
     * this object.
     */
    public final HomeCornerCommonTitleBinding cornerTitle;
    public final HomeSlidingTabStrip tabs;
    public final LinearLayout root;
    public final ViewPager2 viewPager;

    public HomeCornerProductBannerBinding(LinearLayout linearLayout, HomeCornerCommonTitleBinding homeCornerCommonTitleBinding, HomeSlidingTabStrip homeSlidingTabStrip, ViewPager2 viewPager2) {
        this.root = linearLayout;
        this.cornerTitle = homeCornerCommonTitleBinding;
        this.tabs = homeSlidingTabStrip;
        this.viewPager = viewPager2;
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }

    public static HomeCornerProductBannerBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent only supplies layout parameters to the inflater; the view is added manually
     * afterwards. A null viewGroup with attachToParent true throws a NullPointerException.
     */
    public static HomeCornerProductBannerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.home_corner_product_banner, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static HomeCornerProductBannerBinding bind(View view) {
        // Holds the id of the view being looked up, so a missing one can be reported
        int id = R.id.corner_title;
        View findChildViewById = ViewBindings.findChildViewById(view, R.id.corner_title);
        if (findChildViewById != null) {
            // The nested bind runs as soon as corner_title is found, before the tab strip and
            // pager are checked. Any exception it throws leaves this method unchanged, so a fault
            // inside the title section is reported by that call, not by the message below.
            HomeCornerCommonTitleBinding bind = HomeCornerCommonTitleBinding.bind(findChildViewById);
            // id is moved on only after the nested bind returns, so a later failure names tabs or
            // view_pager, never corner_title.
            id = R.id.tabs;
            HomeSlidingTabStrip homeSlidingTabStrip = (HomeSlidingTabStrip) ViewBindings.findChildViewById(view, R.id.tabs);
            if (homeSlidingTabStrip != null) {
                id = R.id.view_pager;
                ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(view, R.id.view_pager);
                if (viewPager2 != null) {
                    // The root cast to LinearLayout happens last. A wrong root type appears as
                    // ClassCastException only when all three children exist.
                    return new HomeCornerProductBannerBinding((LinearLayout) view, bind, homeSlidingTabStrip, viewPager2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
