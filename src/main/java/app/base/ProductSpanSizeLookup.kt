package app.base

import androidx.recyclerview.widget.GridLayoutManager

class ProductSpanSizeLookup(
  val fragment: PacificShopTabFragment
) : GridLayoutManager.SpanSizeLookup() {

  // Header, footer and all other view types take the full row; view type 13 takes one of two columns
  override fun getSpanSize(position: Int): Int {
    val adapter = fragment.productAdapter ?: return 2
    if (position == 0) return 2
    // The header sits at position 0, so itemCount + 1 is the footer slot.
    if (position == adapter.itemCount + 1) return 2

    return when (adapter.getItemViewType(position)) {
      13 -> 1
      else -> 2
    }
  }
}
