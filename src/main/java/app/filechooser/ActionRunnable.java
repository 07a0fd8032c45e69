/*
 * Runs one of a few UI actions on the main web activity, chosen by an int code fixed at
 * construction. It is posted to the activity's mainHandler (WebViewCallbacks delays one by a
 * second), so the action runs when the handler delivers it rather than when the object is built.
 */
package app.filechooser;

import com.alvobex.amorepacificmall.app.screen.activity.webview.MainWebActivity;

/**
 * 외부 실행 액션
 */
public class ActionRunnable implements Runnable {
    static final int TOP_SCROLL_TO_ACTION = 0;
    static final int FINISH_ACTION = 1;
    static final int ANIMATE_TOP_SCROLL_TO_ACTION = 2;
    static final int SHOW_FLOATING_ACTION = 3;

    private final int action;
    private final MainWebActivity activity;

     public ActionRunnable(MainWebActivity activity, int action) {
        this.action = action;
        this.activity = activity;
     }

    @Override
    public void run() {
        switch (action) {
            case TOP_SCROLL_TO_ACTION: {
                activity.binding.webMainWebView.scrollTo(0, 0);
                break;
            }
            case FINISH_ACTION: {
                // Going through onBackPressed runs the activity's own back handling instead of
                // calling finish() directly.
                activity.onBackPressed();
                break;
            }
            case ANIMATE_TOP_SCROLL_TO_ACTION: {
                activity.binding.webMainWebView.scrollTo(0, 0);
                break;
            }
            // Every code other than 0, 1 and 2 lands here, including SHOW_FLOATING_ACTION, and
            // shows the floating layout with animation.
            default: {
                activity.binding.layoutFloating.setBottomVisibleWithAnimation(true);
            }
        }
    }
}
