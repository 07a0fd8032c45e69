package app.filter.listener;

/**
 * Reports a header scroll state as an integer type.
 */
public interface HeaderScrollStateListener {
    //스크롤 상태에 따른 콜백
    void onHeaderScrollStateCallBack(int ptype);
}
