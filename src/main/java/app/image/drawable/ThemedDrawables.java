/*
 * Loads a drawable by resource id, preferring AppCompatResources so that a given theme is applied
 * through a ContextThemeWrapper. It falls back to ResourcesCompat when AppCompat classes are
 * absent or the resource is not found. The static flag is shared by all calls: after one
 * NoClassDefFoundError, every later call skips AppCompat. The two getDrawable overloads only fix
 * which contexts and theme reach resolveDrawable.
 */
package app.image.drawable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

public final class ThemedDrawables {

    // Cleared once AppCompat turns out to be missing, so later calls go straight to ResourcesCompat.
    public static volatile boolean appCompatEnabled = true;

    /**
     * callingContext serves only for the package-name comparison after an IllegalStateException;
     * resources and themes always come from outerContext. There, a package mismatch loads through
     * ContextCompat, while a matching package rethrows.
     */
    public static Drawable resolveDrawable(final Context callingContext, final Context outerContext, final int resId, final Resources.Theme theme) {
        try {
            if (appCompatEnabled) {
                Context themedContext;
                if (theme != null) {
                    themedContext = new ContextThemeWrapper(outerContext, theme);
                } else {
                    themedContext = outerContext;
                }
                return AppCompatResources.getDrawable(themedContext, resId);
            }
        } catch (NoClassDefFoundError e) {
            appCompatEnabled = false;
        } catch (IllegalStateException e2) {
            if (!callingContext.getPackageName().equals(outerContext.getPackageName())) {
                return ContextCompat.getDrawable(outerContext, resId);
            }
            throw e2;
        } catch (Resources.NotFoundException e3) {
            // falls through to ResourcesCompat below
        }
        // Reached when the flag is already false, after NoClassDefFoundError, or after
        // NotFoundException; with no theme given, outerContext's own theme is used.
        Resources.Theme resolvedTheme;
        if (theme == null) {
            resolvedTheme = outerContext.getTheme();
        } else {
            resolvedTheme = theme;
        }
        return ResourcesCompat.getDrawable(outerContext.getResources(), resId, resolvedTheme);
    }

    public static Drawable getDrawable(Context outerContext, Context packageContext, int resId) {
        // The first argument becomes callingContext and the second supplies the resources, with no
        // theme.
        return resolveDrawable(outerContext, packageContext, resId, null);
    }

    public static Drawable getDrawable(Context outerContext, int resId, Resources.Theme theme) {
        return resolveDrawable(outerContext, outerContext, resId, theme);
    }
}
