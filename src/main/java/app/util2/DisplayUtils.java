/*
 * Converts between dp and pixels and sizes views relative to the screen width, reading display
 * metrics from a given context or the application context. Most sizing methods compute
 * screenWidthPx * px(dp) / px(360), so a size given against a 360dp-wide layout takes the same
 * fraction of the current screen width. The results are written into the LayoutParams passed in,
 * or returned. isTabletDevice classifies the device by its screen diagonal.
 */
package app.util2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.alvobex.amorepacificmall.app.GlobalApplication;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import app.text.TextFormat;

// Sizes given in dp are designed for a 360dp-wide screen and scaled to the current screen width.
public final class DisplayUtils {

    /**
     * Without an application context, dp comes back unchanged, as if one dp were one pixel.
     */
    public static int convertDpToPixel(int dp) {
        if (GlobalApplication.getContext() == null) {
            return dp;
        }
        return convertDpToPixel(GlobalApplication.getContext(), dp);
    }

    /**
     * Same fallback: px comes back unchanged when the application context is null.
     */
    public static int convertPixelsToDp(int px) {
        if (GlobalApplication.getContext() == null) {
            return px;
        }
        return convertPixelsToDp(GlobalApplication.getContext(), px);
    }

    /**
     * getRealSize gives the full display size including system decoration areas, unlike
     * getScreenWidth and getScreenHeight, which read getMetrics.
     */
    public static Point getRealScreenSize(Context context) {
        Display defaultDisplay = ((WindowManager) context.getSystemService("window")).getDefaultDisplay();
        Point point = new Point();
        defaultDisplay.getRealSize(point);
        return point;
    }

    public static int getResolutionWidth(Context context, int dp) {
        // Example: a 1080px-wide screen at density 2.75 gives 360dp = 990px and 100dp = 275px, so
        // 1080 * 275 / 990 = 300px; integer division drops any remainder.
        int screenWidth = (getScreenWidth(context) * convertDpToPixel(context, dp)) / convertDpToPixel(context, 360);
        // Logs at error level on every call and reads the screen width and height again just for
        // the message.
        Log.e("getResolutionWidth", screenWidth + "    getScreenWidth(mContext)  : " + getScreenWidth(context) + "    getScreenHeight(mContext)  :  " + getScreenHeight(context));
        return screenWidth;
    }

    public static int getScreenHeight(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService("window");
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    public static int getScreenWidth(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService("window");
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    // A device whose screen diagonal rounds to 7 inches or more counts as a tablet
    public static boolean isTabletDevice(Context context) {
        try {
            // Only an Activity exposes the window read here; any other context counts as a phone.
            if (!(context instanceof Activity)) {
                return false;
            }
            Display defaultDisplay = ((Activity) context).getWindow().getWindowManager().getDefaultDisplay();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            defaultDisplay.getMetrics(displayMetrics);
            int widthPixels = displayMetrics.widthPixels;
            float xdpi = displayMetrics.xdpi;
            float widthInches = ((float) widthPixels) / xdpi;
            int heightPixels = displayMetrics.heightPixels;
            float ydpi = displayMetrics.ydpi;
            float heightInches = ((float) heightPixels) / ydpi;
            // The diagonal is rounded half up; e.g. 1600 x 2560 px at 320 dpi gives 5 and 8
            // inches, sqrt(89) ≈ 9.43, rounded to 9, so a tablet.
            int inches = (int) (Math.sqrt((double) ((heightInches * heightInches) + (widthInches * widthInches))) + 0.5d);
            Log.e("isTabletDevice", "inch : " + inches + "(" + (inches >= 7) + ")  Build.DEVICE : " + Build.MODEL);
            if (inches >= 7) {
                return true;
            }
            return false;
        } catch (Exception e) {
            // Any failure is recorded and the device counts as a phone.
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
    }

    public static void setMargins(View view, int left, int top, int right, int bottom) {
        try {
            // Views whose layout params carry no margins are left as they are; a null view or any
            // other exception is swallowed silently.
            if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).setMargins(left, top, right, bottom);
                // The margins were changed in place, so requestLayout is what makes them take
                // effect.
                view.requestLayout();
            }
        } catch (Exception unused) {
        }
    }

    public static void setResolutionFixHeight(Context context, ViewGroup.LayoutParams layoutParams, int dp, int denominator, int numerator) {
        // The argument order puts denominator before numerator. Example at density 3 with 100dp,
        // 16 and 9: 300 * 9 / 16 = 168.75, truncated to 168; a zero denominator throws
        // ArithmeticException.
        layoutParams.height = (convertDpToPixel(context, dp) * numerator) / denominator;
    }

    public static int setResolutionHeight(Context context, int dp) {
        // Returns the scaled value without touching any layout params; same formula as
        // getResolutionWidth, without the log.
        return (getScreenWidth(context) * convertDpToPixel(context, dp)) / convertDpToPixel(context, 360);
    }

    public static void setResolutionRectangle(Context context, ViewGroup.LayoutParams layoutParams, int dp) {
        // Only the height takes the scaled value; the width stays as it was.
        layoutParams.height = (getScreenWidth(context) * convertDpToPixel(context, dp)) / convertDpToPixel(context, 360);
    }

    public static void setResolutionResize(Context context, ViewGroup.LayoutParams layoutParams, int dp) {
        // One scaled value is used for both sides, giving a square.
        int screenWidth = (getScreenWidth(context) * convertDpToPixel(context, dp)) / convertDpToPixel(context, 360);
        layoutParams.height = screenWidth;
        layoutParams.width = screenWidth;
    }

    // Square cells: the screen width minus both paddings, divided by the span count
    public static void setResolutionResizeSpan(Context context, ViewGroup.LayoutParams layoutParams, int spanCount, int leftDp, int rightDp) {
        // Example: 1080px width at density 3 with 16dp on each side gives 1080 - 96 = 984, over 3
        // spans 328px squares; a spanCount of 0 throws ArithmeticException.
        int screenWidth = (getScreenWidth(context) - convertDpToPixel(context, leftDp + rightDp)) / spanCount;
        layoutParams.height = screenWidth;
        layoutParams.width = screenWidth;
    }

    public static void setResolutionWidth(Context context, ViewGroup.LayoutParams layoutParams, int dp) {
        // Only the width takes the scaled value; the height stays as it was.
        layoutParams.width = (getScreenWidth(context) * convertDpToPixel(context, dp)) / convertDpToPixel(context, 360);
    }

    public static void setResolutionHeight(Context context, ViewGroup.LayoutParams layoutParams, int dp) {
        layoutParams.height = (getScreenWidth(context) * convertDpToPixel(context, dp)) / convertDpToPixel(context, 360);
    }

    /**
     * A null context returns dp unchanged.
     */
    public static int convertDpToPixel(Context context, int dp) {
        if (context == null) {
            return dp;
        }
        // applyDimension multiplies dp by the display density and the result is rounded to
        // nearest, e.g. 10dp at density 2.75 is 27.5, rounded to 28.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) dp, context.getResources().getDisplayMetrics()));
    }

    public static int convertPixelsToDp(Context context, int px) {
        // Divides by densityDpi / 160 and rounds, e.g. 300px at 480 dpi is 300 / 3 = 100dp; unlike
        // the dp direction there is no null-context fallback.
        return Math.round(((float) px) / (((float) context.getResources().getDisplayMetrics().densityDpi) / 160.0f));
    }

    public static void setResolutionHeight(Context context, ViewGroup.LayoutParams layoutParams, int baseWidthDp, int heightDp) {
        // Scales against baseWidthDp instead of 360; e.g. base 375 and 200dp at density 3 on
        // 1080px gives 1080 * 600 / 1125 = 576px. A base of 0 converts to 0px and throws
        // ArithmeticException.
        int screenWidth = (getScreenWidth(context) * convertDpToPixel(context, heightDp)) / convertDpToPixel(context, baseWidthDp);
        AppLog.e(TextFormat.concat("setResolutionResize reW : ", screenWidth));
        layoutParams.height = screenWidth;
    }

    public static void setResolutionResize(Context context, ViewGroup.LayoutParams layoutParams, int widthDp, int heightDp) {
        // Width and height are scaled separately from their own dp values, both against 360.
        int screenWidth = (getScreenWidth(context) * convertDpToPixel(context, widthDp)) / convertDpToPixel(context, 360);
        int screenWidth2 = (getScreenWidth(context) * convertDpToPixel(context, heightDp)) / convertDpToPixel(context, 360);
        layoutParams.width = screenWidth;
        layoutParams.height = screenWidth2;
    }

    public static int convertDpToPixel(Context context, float dp) {
        // Keeps fractional dp such as 10.5 and has no null-context check; the int literal 360
        // passed elsewhere resolves to the int overload.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    public static float convertPixelsToDp(Context context, float px) {
        // Returns fractional dp without rounding.
        return px / (((float) context.getResources().getDisplayMetrics().densityDpi) / 160.0f);
    }

    public static void setResolutionResize(Context context, ViewGroup.LayoutParams layoutParams, float widthDp, float heightDp) {
        // Fractional dp values are converted to pixels before rounding, so fractions such as
        // 10.5dp still count.
        int screenWidth = (getScreenWidth(context) * convertDpToPixel(context, widthDp)) / convertDpToPixel(context, 360);
        int screenWidth2 = (getScreenWidth(context) * convertDpToPixel(context, heightDp)) / convertDpToPixel(context, 360);
        layoutParams.width = screenWidth;
        layoutParams.height = screenWidth2;
    }

    public static void setResolutionHeight(Context context, ViewGroup.LayoutParams layoutParams, int baseWidthDp, int heightDp, int excludedWidthPx) {
        // excludedWidthPx, already in pixels, is subtracted from the screen width before scaling,
        // so the height follows the remaining width.
        layoutParams.height = ((getScreenWidth(context) - excludedWidthPx) * convertDpToPixel(context, heightDp)) / convertDpToPixel(context, baseWidthDp);
    }
}
