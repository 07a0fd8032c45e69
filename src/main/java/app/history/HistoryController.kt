/*
 * Builds the history screen's tabbed pager as soon as the controller is constructed. It takes the
 * activity-scoped MyHistoryViewModel and puts a ProductBrandPagerAdapter on the view pager. It
 * registers HistoryTabListener so that each tab selection reaches the view model, and links the
 * tabs and pages through TabLayoutMediator. Finally it schedules setResumeView to run 500 ms
 * later.
 */
package app.history

import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.binding.MyHistoryActivityBinding
import com.google.android.material.tabs.TabLayoutMediator

class HistoryController(
    val context: AppCompatActivity,
    val binding: MyHistoryActivityBinding,
    private val tabPosition: Int
) {
    /**
     * Scoping to the activity gives every caller in the same activity one shared view model
     * instance.
     */
    val viewModel: MyHistoryViewModel =
        ViewModelProvider(context).get(MyHistoryViewModel::class.java)
    lateinit var historyAdapter: ProductBrandPagerAdapter

    init {

        val adapter =
            ProductBrandPagerAdapter(context.supportFragmentManager, context.lifecycle)

        val viewPager = binding.historyLike.viewpager
        viewPager.adapter = adapter;
        // With swiping off, pages change only through the tabs. The offscreen limit keeps up to
        // two pages alive on each side of the current one.
        viewPager.isUserInputEnabled = false;
        viewPager.offscreenPageLimit = 2;

        historyAdapter = adapter

        binding.historyLike.tabLayout.addOnTabSelectedListener(
            HistoryTabListener(
                this, binding.historyLike.tabLayout
            )
        )

        TabLayoutMediator(
            binding.historyLike.tabLayout, viewPager,
            androidx.core.app.SharedCallback(this, 8)
        ).attach()

        // The no-argument Handler binds to the constructing thread's Looper, so construction must
        // happen on a thread that has one, such as the main thread.
        Handler().postDelayed({
            setResumeView()
        }, 500)
    }

    fun setResumeView() {
    }
}
