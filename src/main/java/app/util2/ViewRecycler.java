/*
 * Walks a view tree depth-first, clearing ImageView drawables and emptying AdapterViews, and
 * records any exception to Crashlytics instead of throwing.
 */
package app.util2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class ViewRecycler {

    public static void recursiveRecycle(View view) {
        if (view != null) {
            try {
                if (view instanceof ViewGroup) {
                    ViewGroup viewGroup = (ViewGroup) view;
                    int childCount = viewGroup.getChildCount();
                    // Children are handled before their parent, so the child count read above
                    // stays valid while iterating.
                    for (int i = 0; i < childCount; i++) {
                        recursiveRecycle(viewGroup.getChildAt(i));
                    }
                    try {
                        if (view instanceof AdapterView) {
                            // AdapterView.removeAllViews throws UnsupportedOperationException; the
                            // inner catch records it, so the ImageView check and the rest of the
                            // walk continue.
                            viewGroup.removeAllViews();
                        }
                    } catch (Exception e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                }
                // Dropping the drawable releases the view's reference to its image.
                if (view instanceof ImageView) {
                    ((ImageView) view).setImageDrawable(null);
                }
            } catch (Exception e2) {
                FirebaseCrashlytics.getInstance().recordException(e2);
            }
        }
    }
}
