/*
 * Binds one quick-menu shortcut item: a RelativeLayout root holding an image and a text view. The
 * root also fills lvShortcut, since the shortcut container is the root itself, so both fields
 * refer to the same object. Only the image and text are searched by id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvobex.amorepacificmall.R;

public final class HomeItemQuickMenuServiceBinding implements ViewBinding {
    public final ImageView ivShortcut;
    public final RelativeLayout lvShortcut;
    public final TextView tvShortcut;
    public final RelativeLayout root;

    public HomeItemQuickMenuServiceBinding(RelativeLayout relativeLayout, ImageView imageView, RelativeLayout relativeLayout2, TextView textView) {
        this.root = relativeLayout;
        this.ivShortcut = imageView;
        this.lvShortcut = relativeLayout2;
        this.tvShortcut = textView;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.root;
    }

    public static HomeItemQuickMenuServiceBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent is used by the inflater only for layout parameters. The view is then added by
     * hand, so attachToParent true needs a non-null viewGroup.
     */
    public static HomeItemQuickMenuServiceBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.home_item_quick_menu_service, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * The root cast sits between the two lookups. A root that is not a RelativeLayout throws
     * ClassCastException after the image is found but before tv_shortcut is searched.
     */
    public static HomeItemQuickMenuServiceBinding bind(View view) {
        // Holds the id of the view being looked up, so a missing one can be reported
        int id = R.id.iv_shortcut;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_shortcut);
        if (imageView != null) {
            // The root view is also the shortcut layout
            RelativeLayout relativeLayout = (RelativeLayout) view;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_shortcut);
            if (textView != null) {
                // relativeLayout is passed for both root and lvShortcut, keeping the two fields
                // identical.
                return new HomeItemQuickMenuServiceBinding(relativeLayout, imageView, relativeLayout, textView);
            }
            // id changes after the failed text search rather than before it. A found image with a
            // missing text still yields a message naming tv_shortcut.
            id = R.id.tv_shortcut;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
