package app.filter.listener;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 무한 스크롤
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

    // 표출을 위해 남아있는 하위 아이템 수 스레스 홀드
    public int visibleThreshold = 5;
    // 현재 페이지
    public int currentPage = 0;
    // 전체 아이템수
    public int previousTotalItemCount = 0;
    // 로딩중 체크
    public boolean loading = true;
    // 프리페치 개수
    public int prefetchDistance = 10;

    /**
     * Only Linear, Grid or StaggeredGrid managers can be passed in, so the casts in onScrolled
     * hold.
     */
    public final RecyclerView.LayoutManager layoutManager;

    /**
     * 생성자
     *
     * param layoutManager 레이아웃 매니저
     */
    public EndlessScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    /**
     * 생성자
     *
     * param layoutManager
     * param visibleThreshold
     */
    public EndlessScrollListener(LinearLayoutManager layoutManager, int visibleThreshold,int prefectch) {
        this.layoutManager = layoutManager;
        // Any items beyond this many before the end also count toward triggering the next load.
        prefetchDistance = prefectch;
        this.visibleThreshold = visibleThreshold;
    }


    public EndlessScrollListener(GridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        // The threshold scales with the number of spans, so 3 spans give 15 items.
        visibleThreshold = layoutManager.getSpanCount() * 5;
    }

    public EndlessScrollListener(StaggeredGridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        visibleThreshold = layoutManager.getSpanCount() * 5;
    }


    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        int lastVisibleItem = 0;
        int totalItemCount = layoutManager.getItemCount();
        // Staggered grids report one last visible position per span. The largest of these is used.
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            int[] lastVisibleItems = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
            // get maximum element within the list
            for (int i = 0; i < lastVisibleItems.length; i++) {
                if (i == 0) {
                    lastVisibleItem = lastVisibleItems[i];
                }
                else if (lastVisibleItems[i] > lastVisibleItem) {
                    lastVisibleItem = lastVisibleItems[i];
                }
            }
        } else if (layoutManager instanceof LinearLayoutManager) {
            lastVisibleItem = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else {
            lastVisibleItem = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        // 전체 아이템 카운트가 이전 카운트 보더 작다면 어뎁터를 변경했다고 판단
        // (페이징 초기화)
        if (totalItemCount < previousTotalItemCount) {
            // A smaller count means the list was replaced or cleared, so paging restarts at page
            // 0.
            this.currentPage = 0;
            this.previousTotalItemCount = totalItemCount;
            // An empty list stays in the loading state, so no page is requested until items
            // arrive.
            if (totalItemCount == 0) {
                this.loading = true;
            }
        }
        onCurrentLastIndex(lastVisibleItem);
        // 로딩이 끝났는지 체크
        if (loading && (totalItemCount > previousTotalItemCount)) {
            loading = false;
            previousTotalItemCount = totalItemCount;
        }

        // 로딩중이 아니고 남아있는 하위 아이템들이 역치 이하일 경우 다음 페이지를 불러온다.
        if (!loading && (lastVisibleItem + visibleThreshold) > (totalItemCount - prefetchDistance)) {
            // 현재 페이지 업데이트
            currentPage++;
            onLoadMore(currentPage, totalItemCount);
            // Set after the callback, so no further page is requested until the count grows again.
            loading = true;
        }
    }

    /**
     * 스크롤 상태 초기화
     */
    public void resetState() {
        // Loading stays true after a reset, so nothing is requested until the new list has items.
        this.currentPage = 0;
        this.previousTotalItemCount = 0;
        this.loading = true;
    }

    /**
     * 리스너
     *
     * param page
     * param totalItemCount
     */
    public abstract void onLoadMore(int page, int totalItemCount);


    public abstract void onCurrentLastIndex(int lastIndex);
}
