/*
 * A runnable for a HeaderAndFooterRecyclerView that either jumps to the first item or finishes a
 * pending scroll.
 */
package app.history

import com.alvobex.amorepacificmall.app.screen.view.footer.HeaderAndFooterRecyclerView

/**
 * kind=0, 1: 목록을 맨 위로 스크롤
 * 그 외: 스크롤 종료 처리
 */
class ScrollToTopRunnable(private val view: HeaderAndFooterRecyclerView, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> view.scrollToPosition(0)
            1 -> view.scrollToPosition(0)
            else -> {
                // The end of a scroll is reported only when a scroll was pending and no fling is
                // running. The pending state is cleared in either case.
                if (view.isScrollPending && !view.isFlinging) {
                    if (view.endScrollListener != null) {
                        // 스크롤이 멈춤
                        view.endScrollListener!!.onEndScroll(view)
                    }
                }
                view.isScrollPending = false
                view.pendingScroll = null
            }
        }
    }
}
