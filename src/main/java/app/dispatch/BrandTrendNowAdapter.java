/*
 * Runs the trending brands as an expandable group list. The full list stays in originalGroups, and
 * only the first five are handed to the base adapter until setExpandList switches to all of them.
 * Child rows get childItems, the per-brand product lists built alongside the groups.
 * startTimerToggle posts a tick to the UI thread every 4 s. While collapsed, each tick moves the
 * selection through selectedGroup, which closes every open group and opens at most one. The chosen
 * index is mirrored in ExpandableBrandViewHolder.adapterBrandNowPos so a restart can resume there.
 */
package app.dispatch;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.alvobex.amorepacificmall.R;

import app.brand.holder.BrandListViewHolder;
import app.brand.holder.ExpandableBrandViewHolder;
import app.util2.CommonUtil;

import app.ui.expandable.ExpandableGroupAdapter;
import app.ui.expandable.model.BrandGroupItem;

import app.ui.ViewInflater;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

// Expandable adapter for the trending brands; shows five brands until expanded and cycles the
// selected brand on a timer.
public final class BrandTrendNowAdapter extends ExpandableGroupAdapter<ExpandableBrandViewHolder, BrandListViewHolder> {

    public final Context context;
    /**
     * Static, so every instance shares the state; each new adapter resets it to collapsed.
     * The timer also reads it.
     */
    public static boolean expanded;
    public final List<? extends BrandGroupItem> originalGroups;
    public List<? extends BrandGroupItem> groups;
    public final List<? extends BrandGroupItem> childItems;

    public int currentPosition = 0;

    public BrandTrendNowAdapter(Context context, List<? extends BrandGroupItem> groups, List<? extends BrandGroupItem> childItems) {
        super(groups);
        this.context = context;
        // groups starts as the full list and only becomes a five-item view after a collapse.
        this.groups = groups;
        this.originalGroups = groups;
        this.childItems = childItems;
        expanded = false;
        // Example: 8 groups show indices 0 to 4, and 3 groups show all 3. subList gives a view
        // backed by the caller's list.
        setGroups((groups.size() > 5) ? groups.subList(0, 5) : groups.subList(0, groups.size()));
    }


    @Override
    public ExpandableBrandViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, R.layout.item_brand_trend_now_brand, parent, false);
        return new ExpandableBrandViewHolder(view, this);
    }

    @Override
    public BrandListViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, R.layout.item_brand_trend_now_brand_sub, parent, false);
        return new BrandListViewHolder(view, this);
    }

    @Override
    public void onBindChildViewHolder(BrandListViewHolder holder, int groupPosition, BrandGroupItem childGroup, int childIndex) {
        holder.setData(childItems, groupPosition - 1, childGroup);
    }

    @Override
    public void onBindGroupViewHolder(ExpandableBrandViewHolder viewHolder, int flatIndex, BrandGroupItem group) {
        viewHolder.setBrand(group, flatIndex);
    }

    /**
     * Toggles the state and returns it. Expanding restores the full list, and collapsing takes its
     * first five, which needs at least five groups; the holder hides the expand row below six
     * brands.
     */
    public boolean setExpandList() {
        if(!expanded) {
            expanded = true;
            groups = originalGroups;
        } else {
            expanded = false;
            groups = groups.subList(0, 5);
        }
        setGroups(groups);
        return expanded;
    }

    public BrandGroupItem getBrandGroup(int groupIndex) {
        // Indexes the groups currently shown, not originalGroups. An empty shown list gives null.
        return !CommonUtil.isEmpty(getGroups()) ? (BrandGroupItem) getGroups().get(groupIndex) : null;
    }

    public Timer timer;
    public TimerTask toggleTask;

    public void startTimerToggle(boolean startWithZero) {
        
        // true restarts from the first position; false resumes from the index last passed to
        // selectedGroup.
        if(startWithZero)
        {
            currentPosition = 0;
        }
        else
        {
            currentPosition = ExpandableBrandViewHolder.adapterBrandNowPos;
        }
        // The context must be an Activity, because the tick runs on a Timer thread and posts its
        // UI work through runOnUiThread; any other Context fails this cast.
        final Activity activity = (Activity) this.context;
        timer = new Timer();
        toggleTask = new TimerTask() {
            @Override
            public void run() {
                activity.runOnUiThread(() -> {
                    // The static flag is read at every tick, so an expanded list pauses the
                    // rotation without stopping the timer.
                    if(!expanded) {
                        // The position is incremented before selecting, and the first tick runs at
                        // once with delay 0, so a start from zero selects index 1 first. Positions
                        // then run 1, 2, 3, 4, 5, 0, and with five shown groups index 5 opens
                        // none.
                        currentPosition++;
                        if(currentPosition>5)
                            currentPosition=0;
                        selectedGroup(currentPosition);
                    }
                });
            }
        };
        timer.schedule(toggleTask, 0, 4000);
        
    }

    public void cancelTimerToggle() {
        // Each field is null until the first start, and only the timer and task held in these
        // fields are cancelled.
        if(timer!=null)
            timer.cancel();
        if(toggleTask!=null)
            toggleTask.cancel();
    }

    /** Opens the group at this index alone, as a tap on its row does; an index past the list opens none. */
    public void selectedGroup(int position) {
        // Closing every open group first leaves at most one group open after the call.
        for (BrandGroupItem group : getGroups()) {
            if (isGroupExpanded(group))
                toggleGroup(group);
        }
        // Stored even when no group opens, so a resume continues from this index.
        ExpandableBrandViewHolder.adapterBrandNowPos = position;
        if (position < getGroups().size())
            toggleGroup(getGroups().get(position));
    }
}
