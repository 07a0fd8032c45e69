/*
 * Lays groups out as a flat list in which each group takes one row, plus one row per child while
 * it is expanded. Expansion is kept per group object, by identity, outside the group. Every
 * position lookup walks the groups from the start, so the cost grows with the number of groups.
 * Group holders report clicks to onGroupClick, which toggles the group and sends change, insert or
 * remove notifications so that only the child rows animate.
 */
package app.ui.expandable;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.drabevel.viewholders.ContentViewHolder;
import app.drabevel.viewholders.GroupViewHolder;
import app.ui.expandable.model.BrandGroupItem;
import com.alvobex.amorepacificmall.app.drabevel.listeners.GroupClickListener;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * A list of groups; an expanded group is followed by one row per child item. Positions given to
 * the subclass are flat adapter positions.
 */
public abstract class ExpandableGroupAdapter<GVH extends GroupViewHolder, CVH extends ContentViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements GroupClickListener {
    public static final int CHILD = 1;
    public static final int GROUP = 2;

    private List<? extends BrandGroupItem> groups;
    /**
     * A group with no entry reads as collapsed. setGroups does not clear this map, so a group
     * object passed in again keeps its state.
     */
    private final Map<BrandGroupItem, Boolean> expanded = new IdentityHashMap<>();

    public ExpandableGroupAdapter(List<? extends BrandGroupItem> groups) {
        // A null list becomes an empty list so that the loops below need no null checks.
        this.groups = groups == null ? new ArrayList<>() : groups;
    }

    public abstract GVH onCreateGroupViewHolder(ViewGroup parent, int viewType);

    public abstract CVH onCreateChildViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindGroupViewHolder(GVH holder, int flatPosition, BrandGroupItem group);

    public abstract void onBindChildViewHolder(CVH holder, int flatPosition, BrandGroupItem group, int childIndex);

    public List<? extends BrandGroupItem> getGroups() {
        return groups;
    }

    public void setGroups(List<? extends BrandGroupItem> groups) {
        this.groups = groups == null ? new ArrayList<>() : groups;
        notifyDataSetChanged();
    }

    public boolean isGroupExpanded(BrandGroupItem group) {
        return Boolean.TRUE.equals(expanded.get(group));
    }

    private int rowCount(BrandGroupItem group) {
        // An expanded group with 3 products takes 4 rows; a collapsed group, or one with no items,
        // takes 1.
        return 1 + (isGroupExpanded(group) ? group.getItemCount() : 0);
    }

    /** {group index, child index or -1 for the group row} of a flat position. */
    private int[] unflatten(int flatPos) {
        int start = 0;
        for (int g = 0; g < groups.size(); g++) {
            int rows = rowCount(groups.get(g));
            if (flatPos < start + rows) {
                // Groups A (expanded, 2 children, 3 rows) and B (collapsed, 1 row): 0 gives
                // {0,-1}, 2 gives {0,1}, 3 gives {1,-1}, and 4 falls through to the exception.
                return new int[]{g, flatPos - start - 1};
            }
            start += rows;
        }
        throw new IndexOutOfBoundsException("flat position " + flatPos);
    }

    private int flatPositionOf(BrandGroupItem group) {
        int start = 0;
        for (BrandGroupItem g : groups) {
            // Compared by reference, in the same way as the identity map.
            if (g == group) {
                return start;
            }
            start += rowCount(g);
        }
        return RecyclerView.NO_POSITION;
    }

    /** Expands or collapses the group whose row is at flatPos; true when it is now expanded. */
    public boolean toggleGroup(int flatPos) {
        // flatPos may be a child row, in which case its owning group is toggled.
        return toggleGroup(groups.get(unflatten(flatPos)[0]));
    }

    public boolean toggleGroup(BrandGroupItem group) {
        int flatPos = flatPositionOf(group);
        boolean expand = !isGroupExpanded(group);
        // The state is stored even when the group is not in the list; in that case no notification
        // is sent.
        expanded.put(group, expand);
        if (flatPos != RecyclerView.NO_POSITION) {
            // The group row is rebound so that its holder gets expand or collapse.
            notifyItemChanged(flatPos);
            if (expand) {
                // Children go right after the group row: a group at 3 with 2 products inserts rows
                // 4 and 5.
                notifyItemRangeInserted(flatPos + 1, group.getItemCount());
            } else {
                notifyItemRangeRemoved(flatPos + 1, group.getItemCount());
            }
        }
        return expand;
    }

    @Override
    public void onGroupClick(int flatPos) {
        if (flatPos != RecyclerView.NO_POSITION) {
            toggleGroup(flatPos);
        }
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (BrandGroupItem group : groups) {
            count += rowCount(group);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // A child index of -1 marks the group row itself.
        return unflatten(position)[1] < 0 ? GROUP : CHILD;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == GROUP) {
            GVH holder = onCreateGroupViewHolder(parent, viewType);
            // Only group holders are wired to report clicks back to this adapter.
            holder.setOnGroupClickListener(this);
            return holder;
        }
        return onCreateChildViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int[] at = unflatten(position);
        BrandGroupItem group = groups.get(at[0]);
        if (at[1] < 0) {
            GVH groupHolder = (GVH) holder;
            onBindGroupViewHolder(groupHolder, position, group);
            if (isGroupExpanded(group)) {
                // Runs after the subclass bind so that the holder ends up showing the current
                // state.
                groupHolder.expand();
            } else {
                groupHolder.collapse();
            }
        } else {
            onBindChildViewHolder((CVH) holder, position, group, at[1]);
        }
    }
}
