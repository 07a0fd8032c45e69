package app.filter.listener;

/**
 *  헤더 뷰 클릭리스너
 */
public interface HeaderClickListener {
    /**
     * The tag identifies which header view was clicked.
     */
    void onHeaderViewClick(int tag);
}
