package headers;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An adapter whose items are grouped under section headers; items with the same header id share
 * one header.
 */
public interface HeaderAdapter<VH extends RecyclerView.ViewHolder> {
    long getHeaderId(int position);

    int getItemCount();

    VH onCreateHeaderViewHolder(ViewGroup parent);

    void onBindHeaderViewHolder(VH holder, int position);
}
