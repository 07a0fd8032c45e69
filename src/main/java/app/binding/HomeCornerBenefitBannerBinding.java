/*
 * Binds home_corner_benefit_banner: a LinearLayout root holding a ViewPager2 and an included title
 * block. bind finds the pager, then the title include, whose view goes to
 * HomeCornerCommonTitleBinding.bind, so cornerTitle is a nested binding. If either lookup returns
 * null, bind throws a NullPointerException naming that ID.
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

public final class HomeCornerBenefitBannerBinding implements ViewBinding {
    public final ViewPager2 autoViewPager;
    /**
     * A binding for the included title layout, not a view. Its children are exposed through its
     * own fields.
     */
    public final HomeCornerCommonTitleBinding cornerTitle;
    public final LinearLayout root;

    public HomeCornerBenefitBannerBinding(LinearLayout rootView, ViewPager2 autoViewPager, HomeCornerCommonTitleBinding cornerTitle) {
        this.root = rootView;
        this.autoViewPager = autoViewPager;
        this.cornerTitle = cornerTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }

    public static HomeCornerBenefitBannerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HomeCornerBenefitBannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false so the returned view is the layout root; parent
        // only shapes its layout params.
        View root = inflater.inflate(R.layout.home_corner_benefit_banner, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static HomeCornerBenefitBannerBinding bind(View rootView) {
        // If autoViewPager is missing, id still names it at the throw, and corner_title is never
        // searched.
        int id = R.id.autoViewPager;
        ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(rootView, R.id.autoViewPager);
        if (viewPager2 != null) {
            id = R.id.corner_title;
            View findChildViewById = ViewBindings.findChildViewById(rootView, R.id.corner_title);
            if (findChildViewById != null) {
                // The root is cast to LinearLayout, and the title include is converted inline
                // before construction.
                return new HomeCornerBenefitBannerBinding((LinearLayout) rootView, viewPager2, HomeCornerCommonTitleBinding.bind(findChildViewById));
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
