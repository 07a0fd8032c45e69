/*
 * Plain RecyclerView view holder that only wraps its item view and binds nothing itself.
 */
package app.drabevel.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ContentViewHolder extends RecyclerView.ViewHolder {

    public ContentViewHolder(final View itemView) {
        super(itemView);
    }
}
