/*
 * Click handler for a MarqueeView that toggles rolling when the view's toggleRollOnClick flag is
 * set: it calls stopRoll while isRolling is true, otherwise continueRoll. Each click is bracketed
 * by startEvent and endEvent on the agent singleton, which take identical strings so the two calls
 * pair up.
 */
package app.ui.marquee;

import android.view.View;

import com.alvobex.amorepacificmall.app.screen.view.scroll.MarqueeView;

import io.ralvotro.mpm.IMQAMpmAgent;

public final class MarqueeClickListener implements View.OnClickListener {
    public final MarqueeView marquee;

    public MarqueeClickListener(MarqueeView marqueeView) {
        this.marquee = marqueeView;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/amorepacificmall/app/screen/view/scroll/MarqueeView$1", "onClick");
        if (this.marquee.toggleRollOnClick) {
            if (this.marquee.isRolling) {
                this.marquee.stopRoll();
            } else {
                this.marquee.continueRoll();
            }
        }
        // Runs only if the toggle step returns normally, as no finally block surrounds it.
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/amorepacificmall/app/screen/view/scroll/MarqueeView$1", "onClick");
    }
}
