package app.screenshot;

/**
 * 프래그먼트 초기화 이니셜르
 */
public interface FragmentInitializer
{
    /**
    * 화면의 데이터값을 초기화함(개체 및 레이아웃 등록 등)
    */
    void initParam();
    /**
    * 화면의 데이터값을 초기화함(Bind, Adapter 등)
    */
    void initData();

    /**
    * 화면의 데이터값을 초기화함(ViewModel데이터 구독)
    */
    void initObserveViewModel();
}
