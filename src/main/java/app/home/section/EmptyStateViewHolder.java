package app.home.section;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alvobex.amorepacificmall.app.screen.activity.search.SearchActivity;

/** The auto-complete list's one row when no keyword matches what was typed: an empty row. */
public final class EmptyStateViewHolder extends BaseViewHolder<Object> {

    public EmptyStateViewHolder(View view) {
        super(view);
    }

    public static EmptyStateViewHolder newInstance(ViewGroup parent, SearchActivity.MessageHandler listener, int viewType) {
        View view = new FrameLayout(parent.getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new EmptyStateViewHolder(view);
    }
}
