/*
 * Runnable that tells the brand product pager adapter its data changed; every value of kind makes
 * that same call.
 */
package app.home.view

class BrandPagerUpdateRunnable(private val adapter: BrandProductPagerAdapter, private val kind: Int) :
    Runnable {
    override fun run() {
        when (kind) {
            0 -> adapter.notifyDataSetChanged()
            1 -> adapter.notifyDataSetChanged()
            else -> adapter.notifyDataSetChanged()
        }
    }
}
