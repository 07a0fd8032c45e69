/*
 * Supplies the main screen's tab pages from mList, picking a fragment class from each item's
 * displayMenuId and falling back to a web tab for any unmatched id. Each new fragment is wired to
 * the shared header view and floating buttons. The home tab forwards its banner-more callback to
 * showMainBanner, which the owner sets. setList swaps the list and calls notifyDataSetChanged;
 * because getItemPosition reports POSITION_NONE, all pages are then rebuilt. Failures while
 * restoring saved pager state are reported, and a restart event is posted.
 */
package app.main.popup

import android.content.Context
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import app.base.BaseMainTabFragment
import app.base.BestTabFragment
import app.base.BrandFragment
import app.base.ModuleListFragment
import app.base.NewProductFragment
import app.base.PacificShopTabFragment
import app.base.WebTabFragment
import app.brand.BannerInfo
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.data.EventBus
import app.ui.ViewInflater
import app.home3.IntroMenuItem
import app.util2.AppLog
import app.util2.CommonUtil
import com.alvobex.amorepacificmall.app.screen.gift.GiftTabFragmentNew
import com.alvobex.amorepacificmall.app.screen.home.HomeTabFragmentNew
import com.alvobex.amorepacificmall.app.screen.sale.SaleTabFragment
import com.alvobex.amorepacificmall.app.screen.view.floating.FloatingBtns
import com.alvobex.amorepacificmall.app.screen.view.header.AlvobexHeaderNewView
import com.alvobex.amorepacificmall.app.screen.view.pager.InfiniteViewPager

/**
 * The 1 passed to FragmentStatePagerAdapter is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the
 * visible tab's fragment is resumed.
 */
class MainTabPagerAdapter(
    val context: Context,
    fm: FragmentManager,
    private val pager: InfiniteViewPager?,
    var headerView: AlvobexHeaderNewView,
    private val floatingBtns: FloatingBtns,
    var mList: ArrayList<IntroMenuItem?>
) : FragmentStatePagerAdapter(fm, 1) {

    /**
     * Read when the home tab fires its callback, not when the fragment is built, so setting this
     * later still reaches home fragments that already exist.
     */
    var showMainBanner: ((ArrayList<BannerInfo>) -> Unit)? = null

    override fun getCount(): Int = if (CommonUtil.isEmpty(mList)) 0 else mList.size

    override fun getItem(position: Int): Fragment {
        // Every slot must hold an item, because the !! throws for a null entry.
        val menuCd = mList[position]!!.displayMenuId
        pager?.setPagingEnabled(true)

        // For example, "rank" yields BestTabFragment, while an id with no branch here yields
        // WebTabFragment.
        val fragment: BaseMainTabFragment = when (menuCd) {
            "main" -> {
                HomeTabFragmentNew.newInstance(position).apply {
                    onShowMainBannerMore = { bannerList -> showMainBanner?.invoke(bannerList) }
                }
            }
            "rank" -> BestTabFragment.newInstance(position)
            "event" -> ModuleListFragment.newInstance(position)
            "brandMain" -> BrandFragment.newInstance(position)
            "giftRecommend" -> GiftTabFragmentNew.newInstance(position)
            "bigSale" -> SaleTabFragment.newInstance(position)
            "pacificShop" -> PacificShopTabFragment.newInstance(position)
            "new" -> NewProductFragment.newInstance(position)
            else -> WebTabFragment.newInstance(position)
        }
        fragment.setFragmentListener(headerView, floatingBtns)
        return fragment
    }

    /**
     * Every page counts as removed on notifyDataSetChanged, so
     * setList rebuilds all tabs.
     */
    override fun getItemPosition(obj: Any): Int = PagerAdapter.POSITION_NONE
    /**
     * Gives "" for an empty list and null when the item at that position is null.
     */
    override fun getPageTitle(position: Int): CharSequence? = if (CommonUtil.isEmpty(mList)) "" else mList[position]?.menuTitle
    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
        try {
            super.restoreState(state, loader)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            AppLog.e("TAG", "Error Restore State of Fragment : ${e.message}", e)
            // After reporting the error, the app is asked to force a restart instead of continuing
            // with partly restored pages.
            ViewInflater.post("EVENT_ID_FORCE_RESTART_APP", EventBus.getDefault())
        }
    }

    /** 메뉴 목록 교체 후 갱신 */
    fun setList(mList: ArrayList<IntroMenuItem?>) {
        this.mList = mList
        try {
            // The new list stays assigned even when the refresh throws; the error is only reported
            // to Crashlytics.
            notifyDataSetChanged()
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
