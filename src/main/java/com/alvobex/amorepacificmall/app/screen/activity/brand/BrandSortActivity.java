/*
 * Shows the brand list sorted into sections with headers, plus a horizontal row of index radio
 * buttons (one per initial) that follows the list. initData sets up the adapter from
 * populateBrands, which sorts GlobalVariable.gBrandContentList, rebuilds the index buttons and
 * records each initial's first position in sectionPositions. While the user drags or flings, a
 * scroll listener checks the button whose label equals the initial of the first visible brand. The
 * lifecycle overrides wrap each base call in IMQAMpmAgent render timing.
 */
package com.alvobex.amorepacificmall.app.screen.activity.brand;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garnolor.mvvm.base.BaseActivity;
import com.alvobex.amorepacificmall.R;
import com.alvobex.amorepacificmall.app.GlobalApplication;
import com.alvobex.amorepacificmall.app.screen.view.custom.CustomLayoutManager;
import com.alvobex.amorepacificmall.common.GlobalVariable;

import app.dispatch.BrandSortCheckListener;

import app.util2.HangulUtils;
import app.util2.DisplayUtils;

import headers.BrandAdapter;
import headers.HeaderAdapter;
import headers.HeaderDecoration;
import app.ui.decor.RecyclerItemClickListener;

import app.brand.model.BrandCard;

import app.analytics.ScreenTracker;

import app.animation.ActivityTransitionHelper;

import app.ui.decor.ItemSpacingDecoration;

import app.home.section.RadioGroupListener;

import app.feed.ViewClickListener;

import app.binding.ActivityBrandSortBinding;

import app.util.sort.SortComparator;

import app.ui.ViewInflater;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;
import io.ralvotro.mpm.event.IMQAOnClickListener;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class BrandSortActivity extends BaseActivity {

    /**
     * Maps an initial (HangulUtils.toKoJasoCho of a brand name) to the pos counter of the first
     * brand with that initial, where the first added brand counts as 1. Cleared and refilled by
     * each populateBrands call, and its values become the index buttons' tags.
     */
    public final HashMap<String, Integer> sectionPositions = new HashMap<>();
    public ActivityBrandSortBinding binding;
    public BrandSortAdapter brandAdapter;
    /**
     * True only while the list is dragging or settling. onScrolled syncs the index buttons only
     * while it is set, so scrolls that happen while the list is idle leave the checked button
     * alone.
     */
    public boolean isScrolling = false;
    /**
     * Shared comparator used to sort the global brand list in place. populateBrands builds a
     * separate SortComparator(3) for the index entries.
     */
    public static final SortComparator BRAND_COMPARATOR;
    public CustomLayoutManager layoutManager;

    static {
        Collator.getInstance();
        BRAND_COMPARATOR = new SortComparator(2);
    }

    /**
     * Adapter index of the first visible row. onScrolled refreshes it before the isScrolling
     * check, so it stays current even when the list is idle.
     */
    public int firstVisiblePosition = 0;
    /**
     * Last scrollX target that scrollTabTo animated to. It is used to skip repeating an animation
     * to the same nonzero target.
     */
    public int lastScrollX = 0;

    // Classifies a single character: Korean -1, digit 0, Latin letter 2, anything else 3.
    public static int getCharType(String str) {
        // matches tests the whole string, so anything longer than one character fits no class and
        // returns 3, e.g. "ab" gives 3. Both a lone consonant such as "ㄱ" and a full syllable give
        // -1.
        if (str.matches("[ㄱ-ㅎ가-힣]"))
            return -1;
        if (str.matches("[0-9]"))
            return 0;
        if (str.matches("[a-zA-Z]"))
            return 2;

        return 3;
    }

    @Override
    public void initContentView() {
        // The cast requires mContext to be this activity.
        GlobalApplication.setStatusBarColor((Activity) mContext, Color.WHITE);
        // initData and populateBrands read the binding's views, so it has to be inflated before
        // either runs.
        binding = ActivityBrandSortBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void initData() {
        super.initData();
        ScreenTracker.sendScreenView("브랜드목록", "BRAND_LIST");

        binding.brandSortClose.setOnClickListener(IMQAOnClickListener.newInstance(new ViewClickListener(BrandSortActivity.this, 10), 81));

        // populateBrands(false) keeps every brand, and it also rebuilds the index buttons and
        // checks button 0 before the adapter is attached.
        brandAdapter = new BrandSortAdapter();
        brandAdapter.addAll(populateBrands(false));

        binding.recyclerview.setAdapter(brandAdapter);
        // Held in a field because onScrolled asks it for the first visible position.
        layoutManager = new CustomLayoutManager(this, RecyclerView.VERTICAL, false);
        binding.recyclerview.setLayoutManager(layoutManager);
        binding.recyclerview.setHasFixedSize(true);
        binding.recyclerview.setPadding(0, DisplayUtils.convertDpToPixel(BrandSortActivity.this, 25), 0, 0);

        // Kept in a local so that the data observer below can call invalidateHeaders on it
        // whenever the whole data set changes. HeaderDecoration reads getHeaderId and the header
        // view holder methods from the adapter.
        final HeaderDecoration headerDecor = new HeaderDecoration(brandAdapter);
        binding.recyclerview.addItemDecoration(headerDecor);
        // The second argument is the screen height minus 270dp. For example, a 2400px screen at 3x
        // density gives 2400 − 810 = 1590px.
        binding.recyclerview.addItemDecoration(
                new ItemSpacingDecoration(
                        DisplayUtils.convertDpToPixel(mContext,15),
                        DisplayUtils.getScreenHeight(mContext) -
                                DisplayUtils.convertDpToPixel(mContext,270), false
                )
        );
        binding.recyclerview.addOnItemTouchListener(new RecyclerItemClickListener(this, binding.recyclerview, new androidx.core.app.SharedCallback(this, 7)));

        binding.recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int scrollState) {
                super.onScrollStateChanged(recyclerView, scrollState);

                // A list that cannot scroll up is at the top, so button 0 is checked there
                // whatever the scroll state.
                if(!binding.recyclerview.canScrollVertically(-1)){
                    ((RadioButton)binding.rbBrandTab.getChildAt(0)).setChecked(true);
                }

                // The default branch covers SCROLL_STATE_IDLE and clears the flag. Dragging and
                // settling both set it.
                switch (scrollState) {
                    default:
                        isScrolling = false;
                        break;

                    case RecyclerView.SCROLL_STATE_DRAGGING:
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        isScrolling = true;
                        break;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();

                // Falls back to button 0 when no label matches, when the item is null or when its
                // name is empty.
                int position = 0;

                if (!isScrolling)
                    return;

                // Linear search over the buttons, comparing each label with the initial of the
                // first visible brand. For example, with buttons [button 0, ㄱ, ㄴ] and a brand
                // whose initial is ㄴ, k = 2 is checked.
                for (int k = 0; k < binding.rbBrandTab.getChildCount(); k++) {
                    String s = ((RadioButton) binding.rbBrandTab.getChildAt(k)).getText().toString();

                    if (brandAdapter.getItem(firstVisiblePosition) != null) {
                        if (!HangulUtils.isEmpty(brandAdapter.getItem(firstVisiblePosition).brandName)) {
                            if (s.equals(HangulUtils.toKoJasoCho(brandAdapter.getItem(firstVisiblePosition).brandName))) {
                                position = k;
                                break;
                            }
                        }
                    }
                }

                ((RadioButton) binding.rbBrandTab.getChildAt(position)).setChecked(true);
            }
        });

        brandAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // Header ids depend on item positions, so any full data change has to reset the
                // decoration's headers.
                headerDecor.invalidateHeaders();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                super.onItemRangeRemoved(positionStart, itemCount);
                // Scrolls to the index equal to the number of rows removed; removing 5 rows, for
                // example, scrolls to index 5.
                binding.recyclerview.scrollToPosition(itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                super.onItemRangeInserted(positionStart, itemCount);
                // After any insert the list jumps back to the top.
                binding.recyclerview.scrollToPosition(0);
            }
        });

        // Both listeners are attached only after populateBrands has already checked button 0, so
        // that first setChecked call does not reach them.
        binding.rbBrandTab.setOnCheckedChangeListener(new RadioGroupListener(this, 1));
        binding.cbOnlyAp.setOnCheckedChangeListener(new BrandSortCheckListener(this));
    }

    @Override
    public void initParam() {
        super.initParam();
    }

    /**
     * Returns the brands for the adapter. As side effects it rebuilds the index buttons and
     * sectionPositions. With isChange true only brands whose ownCoYn equals "Y" are kept; with
     * false every brand is kept.
     */
    public final ArrayList<BrandCard> populateBrands(boolean isChange) {
        ArrayList<BrandCard> list = new ArrayList<>();

        List<BrandCard> brands = GlobalVariable.gBrandContentList;
        // Sorts the shared global list in place, so its new order is seen by every other reader of
        // gBrandContentList.
        Collections.sort(brands, BRAND_COMPARATOR);

        // Keeps child 0 and removes every button added by an earlier call, so repeated calls do
        // not duplicate buttons. Child 0 must exist, because it is checked at the end.
        if (binding.rbBrandTab.getChildCount() > 1)
            binding.rbBrandTab.removeViews(1, binding.rbBrandTab.getChildCount() - 1);

        sectionPositions.clear();

        // pos counts only the brands that are added, starting at 1. The containsKey checks keep
        // the first pos for each initial; for example, sorted initials ㄱ, ㄱ, ㄴ give ㄱ→1 and ㄴ→3.
        int pos = 1;
        for (BrandCard brand : brands) {

            if(isChange) {
                // A null, empty or other ownCoYn fails this test, so that brand is left out and
                // does not advance pos.
                if (!HangulUtils.isEmpty(brand.ownCoYn) && "Y".equals(brand.ownCoYn)) {

                    list.add(brand);

                    if (!sectionPositions.containsKey(HangulUtils.toKoJasoCho(brand.brandName)))
                        sectionPositions.put(HangulUtils.toKoJasoCho(brand.brandName), pos);
                    pos++;
                }
            } else {

                list.add(brand);

                if (!sectionPositions.containsKey(HangulUtils.toKoJasoCho(brand.brandName)))
                    sectionPositions.put(HangulUtils.toKoJasoCho(brand.brandName), pos);
                pos++;
            }
        }

        // A HashMap keeps no order, so its entries are sorted as a list and copied into a
        // LinkedHashMap that keeps that order while the buttons are created.
        List<Map.Entry<String, Integer>> listEntry = new LinkedList<>(sectionPositions.entrySet());
        Collections.sort(listEntry, new SortComparator(3));

        LinkedHashMap<String, Integer> sortedHash = new LinkedHashMap<>();
        for (Map.Entry<String, Integer> entry : listEntry) {
            sortedHash.put(entry.getKey(), entry.getValue());
        }

        for (Map.Entry<String, Integer> hashmap : sortedHash.entrySet()) {
            String key = hashmap.getKey();
            int value = hashmap.getValue();

            // Each button is a 34dp square with an 8dp left margin, labelled with the initial and
            // tagged with its first pos. setButtonDrawable(null) removes the radio circle so only
            // the selector background shows.
            RadioButton rb = new RadioButton(mContext);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DisplayUtils.convertDpToPixel(mContext, 34),
                    DisplayUtils.convertDpToPixel(mContext, 34));
            params.leftMargin = DisplayUtils.convertDpToPixel(mContext, 8.0F);
            rb.setLayoutParams(params);
            rb.setText(key);
            rb.setBackgroundResource(R.drawable.selector_brand_sort);
            rb.setTextColor(getResources().getColorStateList(R.color.selector_text_brand));
            rb.setTag(value);
            rb.setGravity(Gravity.CENTER);
            rb.setTextAlignment(View.TEXT_ALIGNMENT_GRAVITY);
            rb.setPadding(0, 0, 0, 0);
            rb.setButtonDrawable(null);
            rb.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            binding.rbBrandTab.addView(rb);
        }

        ((RadioButton) binding.rbBrandTab.getChildAt(0)).setChecked(true);

        return list;
    }

    /**
     * Animates hsSlideTab so that the button at position is centred on screen, or back to the
     * start for position 0. For example, with left 500px, width 100px and a 1080px screen: 500 +
     * 50 − 540 = 10.
     */
    public final void scrollTabTo(int position) {
        if (binding.rbBrandTab.getChildCount() == 0 && binding.rbBrandTab.getChildAt(position) == null)
            return;

        // Half the screen width; subtracting it from the button's centre puts that centre in the
        // middle of the screen.
        int screenWidth = DisplayUtils.getScreenWidth(getApplicationContext()) / 2;
        int scrollPos = binding.rbBrandTab.getChildAt(position).getLeft()
                + (binding.rbBrandTab.getChildAt(position).getWidth() / 2) + 0;

        if (position == 0) scrollPos = 0;
        else if (position > 0) scrollPos -= screenWidth;
        // A target of 0 always animates, so a return to the first button runs even when
        // lastScrollX is already 0.
        if (scrollPos != 0 && scrollPos == lastScrollX) return;

        lastScrollX = scrollPos;

        // Animates the scroller's scrollX property to the target over 100 ms.
        ObjectAnimator scroll = ObjectAnimator.ofInt(binding.hsSlideTab, "scrollX", scrollPos);
        scroll.setDuration(100);
        scroll.start();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Applies the exit transition after the base back handling.
        ActivityTransitionHelper.getInstance().overridePendingTransition(this, 1004);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Brackets super.onCreate with startRender and endRender for CREATED, so the agent
        // measures only the base call; onStart and onResume do the same for their states.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }

    @Override
    public final void onResume() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED);
        super.onResume();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);
    }

    @Override
    public final void onStart() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED);
        super.onStart();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED);
    }

    /**
     * List adapter that also implements HeaderAdapter for HeaderDecoration; getItem and addAll
     * come from BrandAdapter.
     */
    public final class BrandSortAdapter extends BrandAdapter<RecyclerView.ViewHolder> implements HeaderAdapter<RecyclerView.ViewHolder> {

        @Override
        public long getHeaderId(int position) {
            if (getItem(position).brandName != null)
                return HangulUtils.toKoJasoCho(getItem(position).brandName).charAt(0);

            else
                return 0;
        }

        @Override
        public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
            View view = ViewInflater.inflate(parent, R.layout.brand_sort_view_header, parent, false);

            return new BrandHeaderViewHolder(view);
        }

        @Override
        public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewholder, int position) {
            // The header layout's root must be a TextView, because of this cast. Colour 0 is fully
            // transparent.
            TextView headerLabel = (TextView) viewholder.itemView;
            viewholder.itemView.setBackgroundColor(0);

            // Labels the header with the initial of the brand at this position, the same initial
            // getHeaderId groups by.
            if (getItem(position) != null)
                headerLabel.setText(HangulUtils.toKoJasoCho(getItem(position).brandName));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = ViewInflater.inflate(parent, R.layout.brand_sort_view_item, parent, false);

            return new BrandItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewholder, int position) {
            TextView tvName = viewholder.itemView.findViewById(R.id.tv_brandName);
            viewholder.itemView.findViewById(R.id.tv_isAp);

            if (getItem(position) != null) {
                // The BrandCard is stored as the row's tag so it can be read back from the view.
                viewholder.itemView.setTag(getItem(position));
                tvName.setText(getItem(position).brandName);
            }
        }
    }
}
