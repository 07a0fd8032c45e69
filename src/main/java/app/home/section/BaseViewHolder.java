package app.home.section;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A view holder that binds one item of type T. Each holder overrides the forms its adapter calls;
 * the others do nothing. mContext is the screen that the section holders last ran on.
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    public static Context mContext;
    /** The root view, kept by the holders that read it. */
    public View view;

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public void onBindView(Context context, T data) {
    }

    public void onBindView(Context context, T data, boolean flag, int position) {
    }

    public void onBindView(Context context, T data, int position, int itemSize) {
    }
}
