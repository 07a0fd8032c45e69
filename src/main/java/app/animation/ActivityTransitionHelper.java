/*
 * Maps an integer animation code to an enter/exit animation resource pair and applies it through
 * Activity.overridePendingTransition. Callers get the shared instance from getInstance and pass
 * the activity that has just started or finished another screen, since the platform applies the
 * override only to the pending transition. Codes other than the nine constants fall through to no
 * animation.
 */
package app.animation;

import android.app.Activity;

import com.alvobex.amorepacificmall.R;

public final class ActivityTransitionHelper {

    /**
     * Zero maps to overridePendingTransition(0, 0), which turns off both the enter and the exit
     * animation.
     */
    public static final int ANIMATION_NO = 0;
    public static final int ANIMATION_RIGHT_TO_LEFT_START = 1000;
    public static final int ANIMATION_LEFT_TO_RIGHT_END = 1001;
    public static final int ANIMATION_LEFT_TO_RIGHT_START = 1002;
    public static final int ANIMATION_RIGHT_TO_LEFT_END = 1003;
    public static final int ANIMATION_UP_TO_DOWN = 1004;
    public static final int ANIMATION_DOWN_TO_UP = 1005;
    public static final int ANIMATION_FADE_IN = 1006;
    public static final int ANIMATION_FADE_OUT = 1007;

    public Activity mActivity;

    public static final ActivityTransitionHelper instance
        = new ActivityTransitionHelper();

    /**
     * The instance is created eagerly when the class loads, so this only hands back the same
     * object.
     */
    public synchronized static ActivityTransitionHelper getInstance() {
        return instance;
    }

    public synchronized void overridePendingTransition(Activity activity, int animationId){

        // Each case passes the incoming window's animation first and the outgoing one second;
        // "stay" keeps that side still while the other side moves.
        switch (animationId) {
            case ANIMATION_NO:
                activity.overridePendingTransition(0, 0);
                break;

            case ANIMATION_RIGHT_TO_LEFT_START:
                activity.overridePendingTransition(R.anim.right_to_left_start_enter, R.anim.right_to_left_start_exit);
                break;

            case ANIMATION_LEFT_TO_RIGHT_END:
                activity.overridePendingTransition(R.anim.stay, R.anim.left_to_right_end_exit);
                break;

            case ANIMATION_LEFT_TO_RIGHT_START:
                activity.overridePendingTransition(R.anim.left_to_right_start_enter, R.anim.left_to_right_start_exit);
                break;

            case ANIMATION_RIGHT_TO_LEFT_END:
                activity.overridePendingTransition(R.anim.right_to_left_end_enter, R.anim.stay);
                break;

            case ANIMATION_UP_TO_DOWN:
                activity.overridePendingTransition(R.anim.stay, R.anim.up_to_down_end_exit);
                break;

            case ANIMATION_DOWN_TO_UP:
                activity.overridePendingTransition(R.anim.down_to_up_start_enter, R.anim.stay);
                break;

            case ANIMATION_FADE_IN:
                activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                break;
                
            case ANIMATION_FADE_OUT:
                activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                break;

            // Any unlisted code, for example 999, is handled like ANIMATION_NO and shows no
            // animation.
            default:
                activity.overridePendingTransition(0, 0);
                break;
        }
    }
}
