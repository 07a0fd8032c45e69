package headers;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.brand.model.BrandCard;

/**
 * Base of the brand list adapter. The screen hands addAll the whole re-filtered brand list each
 * time, so addAll replaces what the list shows.
 */
public abstract class BrandAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private final ArrayList<BrandCard> items = new ArrayList<>();

    public void addAll(List<BrandCard> brands) {
        items.clear();
        if (brands != null) {
            items.addAll(brands);
        }
        notifyDataSetChanged();
    }

    // Null for a position outside the list, such as NO_POSITION (-1).
    public BrandCard getItem(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
