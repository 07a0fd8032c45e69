/*
 * Combines header rows, a wrapped adapter's rows and footer rows into one list: 2 headers, 5 items
 * and 1 footer put the headers at 0–1, the items at 2–6 (inner 0–4) and the footer at 7.
 * WrapAdapter maps each position and view type to a fixed view or to the inner adapter, and
 * forwards the inner adapter's notices shifted by the header count. The header and footer lists
 * are read live by the wrapper and by the grid span lookup, and adding or removing one refreshes
 * the whole list.
 */
package com.alvobex.amorepacificmall.app.screen.view.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView that shows header views above and footer views below its adapter's items. The
 * adapter set on it is wrapped; header and footer rows span a whole grid row.
 */
public class HeaderAndFooterRecyclerView extends RecyclerView {

    private final List<View> headers = new ArrayList<>();
    private final List<View> footers = new ArrayList<>();
    private WrapAdapter wrapAdapter;

    public HeaderAndFooterRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public HeaderAndFooterRecyclerView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addHeaderView(View view) {
        headers.add(view);
        changed();
    }

    /**
     * An index out of range is ignored.
     */
    public void removeHeaderView(int index) {
        if (index >= 0 && index < headers.size()) {
            headers.remove(index);
            changed();
        }
    }

    public void addFooterView(View view) {
        footers.add(view);
        changed();
    }

    /**
     * Notifies only when the view was in the list.
     */
    public void removeFooterView(View view) {
        if (footers.remove(view)) {
            changed();
        }
    }

    public int getHeadersCount() {
        return headers.size();
    }

    public int getFootersCount() {
        return footers.size();
    }

    /**
     * With no adapter set there is nothing to notify; the lists are read once an adapter is
     * wrapped.
     */
    private void changed() {
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Unregisters from the previous inner adapter so its notices stop reaching a wrapper that
        // is no longer shown.
        if (wrapAdapter != null) {
            wrapAdapter.inner.unregisterAdapterDataObserver(wrapAdapter.observer);
        }
        wrapAdapter = adapter == null ? null : new WrapAdapter(adapter);
        super.setAdapter(wrapAdapter);
    }

    /** The adapter that was set, without the header and footer rows. */
    public Adapter getInnerAdapter() {
        return wrapAdapter == null ? null : wrapAdapter.inner;
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        // Fixed rows take every span; other positions ask the grid's earlier lookup, with the
        // header count taken off. That lookup is captured once, so a lookup set on the grid later
        // replaces this mapping.
        if (layout instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) layout;
            GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (wrapAdapter != null && wrapAdapter.isHeaderOrFooter(position)) {
                        return grid.getSpanCount();
                    }
                    return lookup.getSpanSize(position - headers.size());
                }
            });
        }
    }

    private final class WrapAdapter extends Adapter<ViewHolder> {
        /**
         * Each header gets HEADER plus its index and each footer gets FOOTER plus its index, so a
         * recycled fixed holder is reused only at the same slot. Inner view types must stay
         * outside these ranges, or they are created as fixed rows.
         */
        private static final int HEADER = Integer.MIN_VALUE;
        private static final int FOOTER = Integer.MIN_VALUE + 1000;
        final Adapter inner;
        final AdapterDataObserver observer;

        WrapAdapter(Adapter inner) {
            this.inner = inner;
            // The observer is kept so setAdapter can unregister it; with 2 headers, a change to
            // inner item 3 is reported at position 5.
            inner.registerAdapterDataObserver(observer = new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int start, int count) {
                    notifyItemRangeChanged(start + headers.size(), count);
                }

                @Override
                public void onItemRangeChanged(int start, int count, Object payload) {
                    notifyItemRangeChanged(start + headers.size(), count, payload);
                }

                @Override
                public void onItemRangeInserted(int start, int count) {
                    notifyItemRangeInserted(start + headers.size(), count);
                }

                @Override
                public void onItemRangeRemoved(int start, int count) {
                    notifyItemRangeRemoved(start + headers.size(), count);
                }

                // A move is reported as a full refresh rather than shifted.
                @Override
                public void onItemRangeMoved(int from, int to, int count) {
                    notifyDataSetChanged();
                }
            });
        }

        boolean isHeaderOrFooter(int position) {
            return position < headers.size() || position >= headers.size() + inner.getItemCount();
        }

        /**
         * After headers or footers change, a fixed holder may be bound to another view, so its
         * child is swapped when it differs. The view first leaves any old parent, since Android
         * throws when adding a view that still has one.
         */
        private void bindFixed(ViewHolder holder, int position) {
            View fixed = position < headers.size() ? headers.get(position)
                    : footers.get(position - headers.size() - inner.getItemCount());
            ViewGroup holderView = (ViewGroup) holder.itemView;
            if (holderView.getChildAt(0) != fixed) {
                holderView.removeAllViews();
                if (fixed.getParent() instanceof ViewGroup) {
                    ((ViewGroup) fixed.getParent()).removeView(fixed);
                }
                holderView.addView(fixed);
            }
        }

        @Override
        public int getItemCount() {
            return headers.size() + inner.getItemCount() + footers.size();
        }

        @Override
        public int getItemViewType(int position) {
            if (position < headers.size()) {
                return HEADER + position;
            }
            int innerPosition = position - headers.size();
            if (innerPosition >= inner.getItemCount()) {
                return FOOTER + innerPosition - inner.getItemCount();
            }
            return inner.getItemViewType(innerPosition);
        }

        @Override
        public long getItemId(int position) {
            // Fixed rows report NO_ID; inner ids are looked up by inner position.
            return isHeaderOrFooter(position) ? NO_ID : inner.getItemId(position - headers.size());
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View fixed = null;
            // Decodes the type back to a list index; any other type goes to the inner adapter.
            if (viewType >= HEADER && viewType < HEADER + headers.size()) {
                fixed = headers.get(viewType - HEADER);
            } else if (viewType >= FOOTER && viewType < FOOTER + footers.size()) {
                fixed = footers.get(viewType - FOOTER);
            }
            if (fixed == null) {
                return inner.onCreateViewHolder(parent, viewType);
            }
            if (fixed.getParent() instanceof ViewGroup) {
                ((ViewGroup) fixed.getParent()).removeView(fixed);
            }
            // A full-width FrameLayout holds the fixed view so bindFixed can swap it later;
            // ViewHolder is abstract, hence the empty subclass.
            FrameLayout holderView = new FrameLayout(parent.getContext());
            holderView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            holderView.addView(fixed);
            return new ViewHolder(holderView) {
            };
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            if (!isHeaderOrFooter(position)) {
                inner.onBindViewHolder(holder, position - headers.size());
            } else {
                bindFixed(holder, position);
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
            // Fixed rows ignore payloads and rebind fully.
            if (!isHeaderOrFooter(position)) {
                inner.onBindViewHolder(holder, position - headers.size(), payloads);
            } else {
                bindFixed(holder, position);
            }
        }
    }
}
