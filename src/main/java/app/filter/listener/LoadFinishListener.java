package app.filter.listener;

/**
 * The total item count is passed along with the last index.
 */
public interface LoadFinishListener {
    /**
     * 현재 페이지 노출의 데이터의 마지막 위치를 넘겨준다.
     * @param lastIndex
     */
    void onLoadFinish(int lastIndex, int totalCount);
}
