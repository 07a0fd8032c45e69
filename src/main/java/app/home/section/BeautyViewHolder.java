/*
 * Binds a BeautyExpList section. onBindView splits the events into four status lists and hands the
 * full list to a new pager adapter. It also attaches the tab listener and, when there are events,
 * a layout listener that measures the pager. The status lists, selectedTab and isWidthSet are
 * public state that those listeners read and change. selectTab and setTabPadding restyle the tab
 * row's children by index.
 */
package app.home.section;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import com.alvobex.amorepacificmall.R;
import app.event.model.BeautyExpList;
import app.event.pager.BeautyExperiencePagerAdapter;
import app.model2.EventInfo;
import app.model2.MenuItem2;
import app.ui.ViewInflater;

import java.util.ArrayList;
import java.util.List;

/**
 * Beauty tester campaigns paged one by one, with status tabs: all, recruiting, recruit done,
 * winners announced, review registration (RadioGroupListener kind 0 switches them).
 */
public final class BeautyViewHolder extends BaseViewHolder<MenuItem2<?>> {
    public BeautyExperiencePagerAdapter adapter;
    public ViewPager recyclerView;
    public View container;
    public View emptyView;
    public RadioGroup tabGroup;
    /**
     * Survives rebinds: each onBindView reapplies it with selectTab, so a holder reused for a new
     * item keeps its last tab, which is 0 at first.
     */
    public int selectedTab = 0;
    public boolean isWidthSet = false;
    /**
     * Replaced by the bound list on each bind. The four lists below are filtered from it and keep
     * its order.
     */
    public List<EventInfo> allItems = new ArrayList<>();
    public List<EventInfo> recruitingItems = new ArrayList<>();
    public List<EventInfo> recruitDoneItems = new ArrayList<>();
    public List<EventInfo> winningItems = new ArrayList<>();
    public List<EventInfo> reviewItems = new ArrayList<>();

    public BeautyViewHolder(View view) {
        super(view);
        this.recyclerView = (ViewPager) this.itemView.findViewById(R.id.vp_beauty_experience);
        this.container = this.itemView.findViewById(R.id.ly_beauty_experience);
        this.emptyView = this.itemView.findViewById(R.id.beauty_experience_empty);
        this.tabGroup = (RadioGroup) this.itemView.findViewById(R.id.rg_beauty_experience);
    }

    public static BeautyViewHolder newInstance(ViewGroup viewGroup) {
        return new BeautyViewHolder(ViewInflater.inflate(viewGroup, R.layout.layout_event_beauty, viewGroup, false));
    }

    /**
     * Does nothing; the two-argument form does all the binding.
     */
    @Override
    public void onBindView(Context context, MenuItem2<?> menuItem2, boolean flag, int position) {
    }

    @Override
    public void onBindView(Context context, MenuItem2<?> menuItem2) {
        // A null item or null data returns early, leaving the views and lists from the previous
        // bind in place.
        if (menuItem2 == null || menuItem2.getData() == null) {
            return;
        }
        BeautyExpList beautyExps = (BeautyExpList) menuItem2.getData();
        allItems = beautyExps.list;
        recruitingItems = byStatus("RECRUITING");
        recruitDoneItems = byStatus("RECRUIT_DONE");
        winningItems = byStatus("ANNOUNCEMENT_OF_WINNING");
        reviewItems = byStatus("REGISTER_REVIEW");
        // A new adapter and a new tab listener are made on each bind, replacing the ones from the
        // last item.
        this.adapter = new BeautyExperiencePagerAdapter(context);
        this.recyclerView.setAdapter(this.adapter);
        this.tabGroup.setOnCheckedChangeListener(new RadioGroupListener(this, 0));
        // The container takes the width of the first page, so only a pager with pages is measured.
        if (!allItems.isEmpty()) {
            this.recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this, 0));
        }
        this.emptyView.setVisibility(allItems.isEmpty() ? View.VISIBLE : View.GONE);
        // The pager gets the full list here whatever tab is kept; only the tab styling is restored
        // below.
        this.adapter.setData(allItems);
        selectTab(selectedTab);
    }

    private List<EventInfo> byStatus(String status) {
        List<EventInfo> list = new ArrayList<>();
        for (EventInfo item : allItems) {
            // The match ignores case and keeps list order. Statuses RECRUITING, recruiting and
            // REGISTER_REVIEW give two items for RECRUITING. A null status matches nothing.
            if (status.equalsIgnoreCase(item.status)) {
                list.add(item);
            }
        }
        return list;
    }

    /** Checks the tab at index without firing the listener's tab switch again. */
    public void selectTab(int index) {
        for (int i = 0; i < this.tabGroup.getChildCount(); i++) {
            // An index outside 0 to childCount - 1 leaves every tab unselected.
            this.tabGroup.getChildAt(i).setSelected(i == index);
        }
    }

    /** The tab at index gets the start padding; the others none. */
    public void setTabPadding(int index, int padding) {
        for (int i = 0; i < this.tabGroup.getChildCount(); i++) {
            View tab = this.tabGroup.getChildAt(i);
            // Only the start padding changes; top, right and bottom are kept. With index 1 and
            // padding 20, child 1 gets 20 and every other child gets 0.
            tab.setPadding(i == index ? padding : 0, tab.getPaddingTop(), tab.getPaddingRight(), tab.getPaddingBottom());
        }
    }
}
