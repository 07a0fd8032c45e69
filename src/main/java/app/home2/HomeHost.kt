/*
 * Gives home-screen code one FragmentActivity plus the shared home-tab and valnoRen view models.
 */
package app.home2

import androidx.fragment.app.FragmentActivity
import com.alvobex.amorepacificmall.app.screen.home.ValnoRenViewModel
import com.alvobex.amorepacificmall.app.screen.home.HomeTabViewModel

interface HomeHost {
    val activity : FragmentActivity
    var homeTabViewModel : HomeTabViewModel
    var valnoRenViewModel : ValnoRenViewModel
}
