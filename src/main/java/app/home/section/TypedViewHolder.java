/*
 * A plain RecyclerView holder that adds no behaviour, with negative view-type constants for header
 * and footer rows.
 */
package app.home.section;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class TypedViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE_FOOTER = -2;
    public static final int VIEW_TYPE_HEADER = -1;

    public TypedViewHolder(View view) {
        super(view);
    }
}
