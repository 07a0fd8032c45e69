package app.filter.listener;

/**
 * 하단 버튼바 리스너
 */
public interface FloatingListener {
    /**
     * The click callback receives a button type. The scroll callback carries no data.
     */
    void onFloatingClick(int btnType);
    void onFloatingScrollListener();
}
