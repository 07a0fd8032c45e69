/*
 * Keeps TelviRixActivityNew in step with ViewPager2 page changes: page 0 calls
 * selectShoppingFragment, page 1 calls selectProfileFragment, and any other position is ignored.
 */
package app.telvirix

import androidx.viewpager2.widget.ViewPager2
import com.alvobex.amorepacificmall.app.screen.activity.mypage.component.TelviRixActivityNew

class TelviRixNewPageChangeListener(private val activity: TelviRixActivityNew) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        when (position){
            0->{
                activity.selectShoppingFragment()
            }
            1->{
                activity.selectProfileFragment()
            }
            else->{
            }
        }
    }

}
