/*
 * Subclasses ProductListAdapter, fixing its second constructor argument at 4 and adding nothing
 * else.
 */
package app.history

import android.content.Context
import app.feed.ProductListAdapter

class BrandSpanConfig(context: Context) : ProductListAdapter(context, 4) {
}
