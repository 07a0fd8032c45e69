package headerui;

import com.alvobex.amorepacificmall.app.screen.view.header.AlvobexHeaderNewView;

import app.filter.listener.HeaderScrollListener;

/**
 * Folds the header when a tab scrolls down (-1) and expands it when it scrolls up. The kind only
 * tells which constructor of the header made it.
 */
public final class HeaderScrollAdapter implements HeaderScrollListener {
    public final AlvobexHeaderNewView header;
    public final int kind;

    public HeaderScrollAdapter(AlvobexHeaderNewView header, int kind) {
        this.header = header;
        this.kind = kind;
    }

    @Override
    public void onHeaderScrollListener(int distance) {
        header.requestDrawSlideHeader(distance);
    }
}
