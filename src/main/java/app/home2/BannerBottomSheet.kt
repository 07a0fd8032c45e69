/*
 * Bottom sheet that lists the home banners in a vertical RecyclerView using BannerAdapter. setData
 * must be called before show, because show builds a new adapter from whatever banners holds at
 * that moment. The item callback sends a tagging event, force-dismisses the sheet and then
 * navigates to the banner's linkUrl.
 */
package app.home2

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.analytics.TabTagging
import app.binding.HomeBannerBottomSheetBinding
import app.brand.BannerInfo
import app.util2.DisplayUtils
import com.alvobex.amorepacificmall.app.screen.activity.main.component.MainActivity
import com.alvobex.amorepacificmall.app.screen.view.bottomsheet.BottomSheetController
import com.alvobex.amorepacificmall.app.screen.view.custom.CustomLayoutManager
import com.alvobex.amorepacificmall.utils.NavigationUtils

class BannerBottomSheet(val activity: MainActivity, view: ViewGroup): BottomSheetController(activity, view,true) {

    private var banners: ArrayList<BannerInfo>? = arrayListOf()
    private var binding: HomeBannerBottomSheetBinding = HomeBannerBottomSheetBinding.inflate(mActivity.getSystemService(
        Context.LAYOUT_INFLATER_SERVICE
    ) as (LayoutInflater))

    fun setData(list: List<BannerInfo>?) {
        try {
            // A list that is not an ArrayList makes the cast throw, and the catch then keeps the
            // previous banners. A null list gives an empty sheet.
            this.banners = list as ArrayList<BannerInfo>?
        } catch (e: Exception) {

        }
    }

    override fun show() {
        super.show()

        // A fresh adapter is built on every show, so data set after show appears only on the next
        // show.
        val adapter = BannerAdapter(activity, banners)
        binding.rvEventBanner.apply {
            setHasFixedSize(true)
            layoutManager = CustomLayoutManager(mActivity, RecyclerView.VERTICAL, false)
            clipToPadding = false
        }
        adapter.onItemClick = { bannerInfo, idx ->
            //main section
            try {
                // The label is the 1-based position plus the main text: idx 0 with mainText "Sale"
                // gives "1_Sale", and a null banner gives "1_null".
                var gaStr = "${idx + 1}_${bannerInfo?.mainText}"
                TabTagging.sendHomeTabTagging("MAIN_[팝업]메인배너전체보기", gaStr)
            } catch (e: java.lang.Exception) {
            }
            forceDismiss()
            NavigationUtils.moveToPage(activity,bannerInfo?.linkUrl)
        }
        binding.rvEventBanner.adapter = adapter
        try {
            // The last argument is 78.5dp converted to pixels; any failure is ignored and leaves
            // the sheet without its contents.
            addContentsView(binding.root,false,"전체보기", DisplayUtils.convertDpToPixel(activity, 78.5f))
        } catch (e: java.lang.Exception) {
        }
    }
}
