package app.home.section;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * An empty row for a section id no holder knows, or for a list with no sections yet.
 */
public final class DefaultViewHolder<T> extends BaseViewHolder<T> {

    public DefaultViewHolder(View view) {
        super(view);
    }

    public static <T> DefaultViewHolder<T> newInstance(ViewGroup viewGroup) {
        View view = new FrameLayout(viewGroup.getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        return new DefaultViewHolder<>(view);
    }

    @Override
    public void onBindView(Context context, T item, boolean flag, int position) {
    }

    @Override
    public void onBindView(Context context, T item) {
    }
}
