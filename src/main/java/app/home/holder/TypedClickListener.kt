/*
 * Routes clicks for many unrelated screens through one listener: the type fixed at construction
 * picks a branch, and target is cast to the class that branch expects. Holder branches read data
 * from the clicked view's tag, then navigate or invoke the holder's callbacks. Bottom-sheet
 * branches turn the tag into an index, store it as the adapter's selection and notify the sheet's
 * listener. The other branches open screens, close dialogs or hand off to console handlers. A type
 * paired with the wrong target throws ClassCastException on click.
 */
package app.home.holder

import android.content.Intent
import android.text.TextUtils
import android.view.View
import app.analytics.EventTracker
import app.analytics.TabTagging
import app.brand.Banner
import app.brand.BrandLogo
import app.brand.QuickBanner
import app.dialog.BannerDialog
import app.dialog.NoticePopupDialog
import app.dialog.StoreNoticeDialog
import app.event.pager.StoreBannerPagerAdapter
import app.gift2.GiftCategory
import app.home.adapter.BrandLogoViewHolder
import app.home.adapter.BannerViewHolder
import app.home.adapter.ShortcutViewHolder
import app.home.adapter.SubBannerViewHolder
import app.home.view.CornerBrandViewHolder
import app.home.view.HomeLiveViewHolder
import app.home.view.HomeTimeAttackAdapter
import app.home.view.MainBannerViewHolder
import app.home2.NavigationHelper
import com.alvobex.amorepacificmall.app.screen.activity.brand.BrandSortActivity
import com.alvobex.amorepacificmall.app.screen.activity.main.component.MainMenuBuilder
import com.alvobex.amorepacificmall.app.screen.activity.store.StoreMainActivity
import com.alvobex.amorepacificmall.app.screen.view.bottomsheet.BottomSheetController
import com.alvobex.amorepacificmall.app.screen.view.dialog.CheckInStoreDialogActivity
import com.alvobex.amorepacificmall.utils.NavigationUtils
import com.minevel.aideal.console.ConsoleActivity
import com.minevel.aideal.console.SessionFragment

class TypedClickListener(private val target: Any, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when(type) {
            // The tag is cast safely, so a view without a GiftCategory tag passes null to
            // categoryClick.
            0 -> with(target as CategoryHolder) {
                categoryClick?.invoke(view.tag as? GiftCategory)
            }
            1 -> {
                // Opens the brand sort screen, then sends a home tab tagging event with an empty
                // second argument.
                val holder = target as CornerBrandViewHolder
                val activity = holder.activity
                activity.startActivity(Intent(activity, BrandSortActivity::class.java))
                TabTagging.sendHomeTabTagging("MAIN_\ube0c\ub79c\ub4dc\ubc14\ub85c\uac00\uae30_\ube0c\ub79c\ub4dc\ucc3e\uae30", "")
            }
            2 -> {
                val holder = target as HomeLiveViewHolder
                // Switches the main screen to the tab position found under the key live, then
                // sends a tagging event.
                NavigationUtils.moveToMainTab(holder.activity, MainMenuBuilder.getTabPosition("live"))
                TabTagging.sendHomeTabTagging("MAIN_\ubdf0\ud2f0\ub77c\uc774\ube0c_[\ubc84\ud2bc]\ub354\ubcf4\uae30", "")
            }
            3 -> with(target as MainBannerViewHolder) { onMoreClick?.invoke(banners) }
            // bindingAdapterPosition is RecyclerView.NO_POSITION (-1) when the holder is not
            // bound, and that value is passed on unchanged.
            4 -> with(target as HomeTimeAttackAdapter.TimeAttackViewHolder) { itemClick?.invoke(bindingAdapterPosition) }
            5 -> with(target as app.home.adapter.MainBannerViewHolder) {
                // Navigation runs before the callback; a tag that is not a Banner gives navigation
                // null and skips the callback.
                NavigationHelper.gotoBannerDetail(view.context, (view.tag as? Banner)?.linkUrl)
                (view.tag as? Banner)?.let { bannerClick?.invoke(it) }
            }
            6 -> with(target as BrandLogoViewHolder) {
                // The brand logo is null when the tag is not a BrandLogo; the item callback still
                // runs with the holder position.
                NavigationHelper.gotoBrandDetail(view.context, view.tag as? BrandLogo)
                itemClick?.invoke(bindingAdapterPosition)
            }
            // The Banner is read from the tag twice, so the callback gets the same object whose
            // link was opened.
            7 -> with(target as SubBannerViewHolder) {
                NavigationHelper.gotoBannerDetail(view.context, (view.tag as? Banner)?.linkUrl)
                (view.tag as? Banner)?.let { bannerClick?.invoke(it) }
            }
            8 -> with(target as ShortcutViewHolder) {
                // The quick link opens as a web page, and the position callback runs whether or
                // not the tag was a QuickBanner; type 9 does the same.
                NavigationHelper.gotoWebUrl(view.context, (view.tag as? QuickBanner)?.linkUrl)
                itemClick?.invoke(bindingAdapterPosition)
            }
            9 -> with(target as BannerViewHolder) {
                NavigationHelper.gotoWebUrl(view.context, (view.tag as? QuickBanner)?.linkUrl)
                itemClick?.invoke(bindingAdapterPosition)
            }
            10 -> {
                val adapter = target as BottomSheetController.SingleChoiceGridAdapter
                // The tag must be an integer or its string form; a null tag becomes the text null
                // and toInt throws NumberFormatException. The selection is stored, the listener
                // told, the list redrawn, then the sheet dismissed.
                val position = view.tag.toString().toInt()
                adapter.selectedIndex = position
                val sheet = adapter.bottomSheet
                sheet.itemClickListener.onRecyclerListener(4372, position)
                adapter.notifyDataSetChanged()
                sheet.dismiss()
            }
            11 -> {
                val adapter = target as BottomSheetController.ButtonListAdapter
                val position = view.tag.toString().toInt()
                adapter.selectedIndex = position
                val sheet = adapter.bottomSheet
                sheet.itemClickListener.onRecyclerListener(4371, position)
                adapter.notifyDataSetChanged()
                // Unlike the two grid branches, this one collapses the sheet's layout instead of
                // dismissing the sheet.
                sheet.bottomSheetLayout.collapse()
            }
            12 -> {
                val adapter = target as BottomSheetController.ImageGridAdapter
                val position = view.tag.toString().toInt()
                adapter.selectedIndex = position
                val sheet = adapter.bottomSheet
                sheet.itemClickListener.onRecyclerListener(4371, position)
                adapter.notifyDataSetChanged()
                sheet.dismiss()
            }
            13 -> {
                val activity = target as CheckInStoreDialogActivity
                val intent = Intent(activity, StoreMainActivity::class.java)
                intent.putExtra("STORE_CODE", activity.storeCode)
                // CLEAR_TOP removes activities above an existing StoreMainActivity in the task;
                // the check-in activity then finishes, so back does not return to it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                activity.startActivity(intent)
                activity.finish()
            }
            14 -> (target as NoticePopupDialog).closeDialog()
            15 -> {
                val noticeDialog = target as StoreNoticeDialog
                // With an empty or null image link the click does nothing and the dialog stays
                // open; otherwise it is tracked, the link opened, then the dialog dismissed.
                if (!TextUtils.isEmpty(noticeDialog.popup.imgLnkUrl)) {
                    EventTracker.sendApClick(
                        "\uc2a4\ud1a0\uc5b4_\ub9e4\uc7a5 \ud648",
                        "\uc2a4\ud1a0\uc5b4_\ub9e4\uc7a5 \ud648",
                        "\uc2a4\ud1a0\uc5b4_\ub9e4\uc7a5 \ud648_\uba54\uc778 \uacf5\uc9c0 \ud31d\uc5c5 (\uc774\ubbf8\uc9c0\ud615)_\uc774\ubbf8\uc9c0 \uc5f0\ub3d9 \ub9c1\ud06c"
                    )
                    val imgLnkUrl = noticeDialog.popup.imgLnkUrl
                    NavigationUtils.moveToPage(noticeDialog.context, imgLnkUrl)
                    noticeDialog.dialog.dismiss()
                }
            }
            16 -> {
                val adapter = target as StoreBannerPagerAdapter
                val position = view.tag.toString().toInt()
                // The tag holds a zero-based index, sent as one-based text: tag 0 is tracked as 1.
                EventTracker.sendApClick(
                    "\uc2a4\ud1a0\uc5b4_\ub9e4\uc7a5 \ud648",
                    "\uc2a4\ud1a0\uc5b4_\ub9e4\uc7a5 \ud648",
                    "\uc2a4\ud1a0\uc5b4_\ub9e4\uc7a5 \ud648_\uba54\uc778 \ubc30\ub108",
                    "" + (position + 1)
                )
                // Builds a banner dialog over the adapter's full banner list, starting at the
                // tapped index.
                BannerDialog(adapter.context, adapter.banners, position)
            }
            // Any type above 17 or below 0 falls to the session reset branch and needs a
            // SessionFragment target.
            17 -> ConsoleActivity.onSessionMenuClick(target as ConsoleActivity, view)
            else -> SessionFragment.onResetClick(target as SessionFragment, view)
        }
    }
}
