/*
 * Implements HomeHost from a Context that must be a FragmentActivity. Both view models come from
 * that activity's ViewModelProvider, so every holder of the same activity shares the same
 * instances.
 */
package app.home2

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.alvobex.amorepacificmall.app.screen.home.ValnoRenViewModel
import com.alvobex.amorepacificmall.app.screen.home.HomeTabViewModel

class HomeHostImpl(val context: Context) : HomeHost {
    override val activity: FragmentActivity
            by lazy(ActivityProvider())

    private inner class ActivityProvider : () -> FragmentActivity {
        override fun invoke(): FragmentActivity {
            return try {
                context as FragmentActivity
            } catch (e: ClassCastException) {
                throw ClassCastException()
            }
        }
    }

    /**
     * Initialized at construction, this reads the lazy activity, so a context that is not a
     * FragmentActivity throws ClassCastException when HomeHostImpl is created.
     */
    override var homeTabViewModel : HomeTabViewModel = ViewModelProvider(activity).get(HomeTabViewModel::class.java)
    override var valnoRenViewModel : ValnoRenViewModel = ViewModelProvider(activity).get(ValnoRenViewModel::class.java)
}
