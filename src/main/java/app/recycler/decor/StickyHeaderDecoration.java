/*
 * Works out where a sticky section header is drawn over a RecyclerView. hasNewHeader finds
 * positions whose header id differs from the previous item's, hasStickyHeader tests whether an
 * item has reached the top, and initHeaderBounds places the header and pushes it up as the next
 * section's header approaches. findOverlapChild scans the visible children for the first one the
 * given header no longer covers. The two Rect fields are scratch buffers that each initMargins
 * call overwrites, so their values hold only until the next such call.
 */
package app.recycler.decor;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import decor.HeaderHelper;
import headers.HeaderAdapter;
import app.recycler.header.HeaderProvider;

public final class StickyHeaderDecoration {

    public final Rect anchorMargins;

    public final HeaderAdapter adapter;

    public final Rect headerMargins;

    public final HeaderProvider headerProvider;

    public final HeaderHelper marginCalculator;

    public StickyHeaderDecoration(HeaderAdapter adapter, HeaderProvider headerProvider, HeaderHelper marginCalculator) {
        this.headerMargins = new Rect();
        this.anchorMargins = new Rect();
        this.adapter = adapter;
        this.headerProvider = headerProvider;
        this.marginCalculator = marginCalculator;
    }

    /**
     * Needs a layout manager, since getClipToPadding is called on it directly; gives 0 when
     * clipping to padding is off.
     */
    public static int getClipTopPadding(RecyclerView recyclerView) {
        return recyclerView.getLayoutManager().getClipToPadding() ? recyclerView.getPaddingTop() : 0;
    }

    // Returns the first child that does not lie under the given header, or null if every child does.
    public final View findOverlapChild(RecyclerView recyclerView, View header) {
        for (int i = 0; i >= 0 && i <= recyclerView.getChildCount() - 1; i++) {
            View child = recyclerView.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            this.marginCalculator.initMargins(this.headerMargins, header);
            boolean isChildVisible = true;
            // Header views are compared by reference, so the provider must return the same View
            // instance for every position of one section. A child is returned when it has no
            // adapter position, belongs to another header, or its top edge minus its top margin
            // sits at or below the header's bottom plus clip padding and both vertical margins.
            if (recyclerView.getChildAdapterPosition(child) == RecyclerView.NO_POSITION || this.headerProvider.getHeader(recyclerView, recyclerView.getChildAdapterPosition(child)) != header || child.getTop() - params.topMargin >= getClipTopPadding(recyclerView) + header.getBottom() + this.headerMargins.bottom + this.headerMargins.top) {
                isChildVisible = false;
            }
            if (!isChildVisible) {
                return child;
            }
        }
        return null;
    }

    public boolean hasNewHeader(int itemPosition) {
        // A single-item adapter never reports a new header, not even at position 0.
        if (itemPosition >= this.adapter.getItemCount() || itemPosition < 0 || this.adapter.getItemCount() == 1) {
            return false;
        }
        long currentHeaderId = this.adapter.getHeaderId(itemPosition);
        // A negative id marks an item without a header.
        if (currentHeaderId < 0) {
            return false;
        }
        long previousHeaderId = -1;
        int previousItemPosition = itemPosition - 1;
        if (previousItemPosition < this.adapter.getItemCount() && previousItemPosition >= 0) {
            previousHeaderId = this.adapter.getHeaderId(previousItemPosition);
        }
        // Position 0 always starts a section; elsewhere the ids are compared, e.g. ids [3, 3, 5]
        // give true at position 2 and false at position 1.
        return itemPosition == 0 || currentHeaderId != previousHeaderId;
    }

    public boolean hasStickyHeader(View itemView, int itemPosition) {
        this.marginCalculator.initMargins(this.headerMargins, itemView);
        // The item counts as stuck once its top is at or above the header's top margin, and only
        // if it has a header.
        return itemView.getTop() <= this.headerMargins.top && this.adapter.getHeaderId(itemPosition) >= 0;
    }

    public void initHeaderBounds(Rect bounds, RecyclerView recyclerView, View sticky, View header, boolean firstView) {
        this.marginCalculator.initMargins(this.headerMargins, sticky);
        int headerMarginLeft = 0;
        int headerMarginTop = 0;
        ViewGroup.LayoutParams params = header.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) params;
            headerMarginLeft = marginParams.leftMargin;
            headerMarginTop = marginParams.topMargin;
        }
        // Starts from the header's left edge outside its own layout margin, then adds the
        // decoration's left margin.
        int left = (header.getLeft() - headerMarginLeft) + this.headerMargins.left;
        // Keeps the header from rising above the clip padding plus top margin, e.g. header top -40
        // with no margins or padding gives max(-45, 0) = 0, pinned at the top.
        int top = Math.max((header.getTop() - headerMarginTop) - 5, getClipTopPadding(recyclerView) + this.headerMargins.top);
        // When the first uncovered child is the adapter's last item, the header is lifted by the
        // sticky view's full height.
        if (recyclerView.getChildAdapterPosition(findOverlapChild(recyclerView, header)) >= recyclerView.getAdapter().getItemCount() - 1) {
            top -= sticky.getHeight();
        }
        // Bottom equals top, so the rectangle has zero height.
        bounds.set(left, top, sticky.getWidth() + left, top);
        if (firstView) {
            boolean nextHeaderOverlaps = false;
            View nextHeader = findOverlapChild(recyclerView, sticky);
            int position = recyclerView.getChildAdapterPosition(nextHeader);
            // Only a child past position 0 that opens a new section can push the current header.
            if (position != RecyclerView.NO_POSITION && position > 0 && hasNewHeader(position)) {
                View next = this.headerProvider.getHeader(recyclerView, position);
                this.marginCalculator.initMargins(this.headerMargins, next);
                this.marginCalculator.initMargins(this.anchorMargins, sticky);
                // Top the next section's header would have above its child, net of that header's
                // margins.
                int nextTop = nextHeader.getTop() - this.headerMargins.bottom - next.getHeight() - this.headerMargins.top;
                int paddingTop = recyclerView.getPaddingTop();
                // Overlap means that top would fall above the current sticky header's bottom plus
                // padding and its vertical margins.
                nextHeaderOverlaps = nextTop < sticky.getBottom() + paddingTop + this.anchorMargins.top + this.anchorMargins.bottom;
            }
            if (nextHeaderOverlaps) {
                View previousHeader = findOverlapChild(recyclerView, sticky);
                View anchor = this.headerProvider.getHeader(recyclerView, recyclerView.getChildAdapterPosition(previousHeader));
                this.marginCalculator.initMargins(this.headerMargins, anchor);
                this.marginCalculator.initMargins(this.anchorMargins, sticky);
                int bottom = getClipTopPadding(recyclerView) + this.anchorMargins.top + this.anchorMargins.bottom;
                // When offset is below bottom it is added to bounds.top, and a negative value
                // moves the current header up as the next one arrives.
                int offset = ((((previousHeader.getTop() - anchor.getHeight()) - this.headerMargins.bottom) - this.headerMargins.top) - sticky.getHeight()) - bottom;
                if (offset < bottom) {
                    bounds.top += offset;
                }
            }
        }
    }
}
