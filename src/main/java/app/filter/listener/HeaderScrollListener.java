package app.filter.listener;

/**
 * 헤더 스크롤 리스너
 */
public interface HeaderScrollListener {

    /**
     * 스크롤시 Y 거리를 준다.
     * @param distance
     */
    void onHeaderScrollListener(int distance);
}
