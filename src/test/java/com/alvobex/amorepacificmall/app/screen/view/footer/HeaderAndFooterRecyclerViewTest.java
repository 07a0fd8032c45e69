/*
 * Wraps a plain three-row adapter in HeaderAndFooterRecyclerView and checks the adapter it
 * exposes. One header and one footer frame the rows, and the counts follow an insert and a header
 * removal. A header row re-bound after its header is swapped shows the new view. Rows come from
 * holderAt, which calls the exposed adapter's create and bind directly, so no layout pass is
 * needed.
 */
package com.alvobex.amorepacificmall.app.screen.view.footer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.binding.FragmentTabEventBinding;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HeaderAndFooterRecyclerViewTest {

  /**
   * A minimal adapter whose rows are TextViews showing the strings in items. The list is mutable
   * so a test can insert into it.
   */
  static final class Items extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    final List<String> items = new ArrayList<>(Arrays.asList("a", "b", "c"));

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      // An anonymous subclass, because RecyclerView.ViewHolder is abstract.
      return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
      };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
      ((TextView) holder.itemView).setText(items.get(position));
    }

    @Override
    public int getItemCount() {
      return items.size();
    }
  }

  @SuppressWarnings("unchecked")
  private static RecyclerView.ViewHolder holderAt(RecyclerView list, int position) {
    // getAdapter returns a wildcard type, so it is cast in order to bind holders. What comes back
    // is the wrapping adapter, not the Items.
    RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
    // The view type at the position decides whether a header, footer or Items row is built.
    RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(position));
    adapter.onBindViewHolder(holder, position);
    return holder;
  }

  @Test
  public void headersAndFootersFrameTheAdapterRows() {
    FragmentTabEventBinding binding = FragmentTabEventBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()));
    HeaderAndFooterRecyclerView list = binding.listView;
    list.setLayoutManager(new LinearLayoutManager(list.getContext()));
    Items items = new Items();
    list.setAdapter(items);
    View header = new View(list.getContext());
    View footer = new View(list.getContext());
    list.addHeaderView(header);
    list.addFooterView(footer);
    RecyclerView.Adapter<?> shown = list.getAdapter();
    // 1 header + 3 rows + 1 footer = 5 rows in the exposed adapter.
    assertEquals(5, shown.getItemCount());
    // getInnerAdapter gives back the adapter passed to setAdapter, not the wrapper.
    assertSame(items, list.getInnerAdapter());

    // Header and footer rows are FrameLayouts that hold the added view as their first child.
    assertSame(header, ((FrameLayout) holderAt(list, 0).itemView).getChildAt(0));
    // The header takes position 0, so position 1 maps to Items position 0, "a".
    assertEquals("a", ((TextView) holderAt(list, 1).itemView).getText().toString());
    // After the header and 3 rows, the footer is at position 4.
    assertSame(footer, ((FrameLayout) holderAt(list, 4).itemView).getChildAt(0));

    items.items.add("d");
    // The wrapper follows the inner adapter's insert notice: 1 + 4 + 1 = 6.
    items.notifyItemInserted(3);
    assertEquals(6, shown.getItemCount());
    // removeHeaderView takes a header index. Dropping the only header gives 0 + 4 + 1 = 5.
    list.removeHeaderView(0);
    assertEquals(5, shown.getItemCount());
  }

  @Test
  @SuppressWarnings("unchecked")
  public void aHeaderPutInPlaceOfARemovedOneShowsInItsRecycledRow() {
    HeaderAndFooterRecyclerView list = FragmentTabEventBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication())).listView;
    list.setAdapter(new Items());
    list.addHeaderView(new View(list.getContext()));
    // A row built while the first header is present, kept the way a recycled holder would be.
    RecyclerView.ViewHolder row = holderAt(list, 0);
    list.removeHeaderView(0);
    View header = new View(list.getContext());
    list.addHeaderView(header);
    ((RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter()).onBindViewHolder(row, 0);
    assertSame(header, ((FrameLayout) row.itemView).getChildAt(0));
  }
}
