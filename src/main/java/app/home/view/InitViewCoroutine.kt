package app.home.view

// 초기 화면 로딩 처리
class InitViewCoroutine(
    private val holder: CornerTabHolder
) {

    fun execute() {

        // Order kept: the tabs come first, then their item views.
        holder.initTabNew()

        // 탭 아이템뷰 설정
        holder.initTabItemView()

    }

}
