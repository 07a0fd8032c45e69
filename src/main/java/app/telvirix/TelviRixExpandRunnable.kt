package app.telvirix

import com.alvobex.amorepacificmall.app.screen.activity.mypage.component.TelviRixActivityNew
import com.alvobex.amorepacificmall.app.screen.activity.mypage.component.TelviRixFragmentNew

/**
 * Index 0 drives the floating view; any other index drives the scroll-to-top button, and both pass
 * expand through.
 */
class TelviRixExpandRunnable(val fragment: TelviRixFragmentNew, val expand: Boolean, val index: Int) : Runnable {
    override fun run() {
        when(index){
            0 -> {
                // Does nothing unless the host is TelviRixActivityNew, which includes the case
                // where the fragment is detached and activity is null when this runs.
                if(fragment.activity is TelviRixActivityNew)
                    (fragment.activity as TelviRixActivityNew).expandFloatingView(expand)
            }
            else -> {
                if(fragment.activity is TelviRixActivityNew)
                    (fragment.activity as TelviRixActivityNew).changeScrollTopButton(expand)
            }
        }
    }
}
