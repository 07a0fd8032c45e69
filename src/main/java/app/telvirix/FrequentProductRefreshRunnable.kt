/*
 * When run, tells the adapter to redraw all its data; position 0, 1 or any other value makes the
 * same notifyDataSetChanged call.
 */
package app.telvirix

/**
 * adapter 의 전체 데이터를 다시 그리도록 알린다.
 */
class FrequentProductRefreshRunnable(
    private val adapter: FrequentProductAdapter,
    private val position: Int
) : Runnable {

    override fun run() {
        if (position == 0) {
            adapter.notifyDataSetChanged()
        } else if (position == 1) {
            adapter.notifyDataSetChanged()
        } else {
            adapter.notifyDataSetChanged()
        }
    }
}
