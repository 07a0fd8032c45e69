package app.home.view

import com.alvobex.amorepacificmall.app.screen.activity.main.component.MainMenuBuilder
import kotlin.random.Random

class CategoryRankRandomIndexCoroutine(val index: Int, val viewHolder: CornerTabHolder) {
    fun run(){
        // The flag is cleared before moving, so the random jump runs once until the flag is set
        // again.
        if(MainMenuBuilder.FlagMainHomeCategoryRankingRandom && index > 0) {
            MainMenuBuilder.FlagMainHomeCategoryRankingRandom = false
            // Picks a value from 0 to index-1, e.g. 0..4 for index 5.
            val randomValue = (0 until index).random(Random.Default)
            //탭 랜덤으로 이동하기
            viewHolder.binding.viewPager.setCurrentItem(randomValue, true)
        }
    }
}
