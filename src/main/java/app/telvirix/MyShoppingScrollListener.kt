package app.telvirix

import android.view.View
import com.alvobex.amorepacificmall.app.screen.activity.mypage.component.TelviRixFragmentNew

class MyShoppingScrollListener(private val fragment: TelviRixFragmentNew) : View.OnScrollChangeListener {
    override fun onScrollChange(
        view: View,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        try {
            // Reacts only when the vertical change is greater than the horizontal change. With no
            // vertical change the floating view is neither expanded nor collapsed.
            if(Math.abs(scrollX - oldScrollX) < Math.abs(scrollY - oldScrollY)) {//dealing only with vertical scroll
                try {
                    if(scrollY - oldScrollY > 0){
                        fragment.expandFloatingView(true)
                    }else if(scrollY - oldScrollY < 0){
                        fragment.expandFloatingView(false)
                    }
                    // The top button shows only beyond 50 px. For example, scrollY 51 shows it and
                    // 50 hides it.
                    if(scrollY > 50){
                        fragment.showhideFloatingTop(true)
                    }else{
                        fragment.showhideFloatingTop(false)
                    }
                } catch (e: Exception) {
                }
            }
        } catch (e: Exception) {
        }
    }

}
