/*
 * Handles the banner dialog's buttons by code: 0 dismisses it, 1 moves the pager back a page, and
 * any other code moves it forward. ViewPager clamps a step past either end to the first or last
 * page.
 */
package app.dialog;

import android.view.View;

public final class BannerNavClickListener implements View.OnClickListener {
	public final int action;
	public final BannerDialog bannerDialog;
	
	public BannerNavClickListener(BannerDialog bannerDialog, int action) {
		this.action = action;
		this.bannerDialog = bannerDialog;
	}

	@Override
	public final void onClick(View v) {
		switch (action) {
			case 0:
				bannerDialog.dismiss();
				break;

			case 1:
				bannerDialog.pager.setCurrentItem(bannerDialog.pager.getCurrentItem() - 1);
				break;

			default:
				bannerDialog.pager.setCurrentItem(bannerDialog.pager.getCurrentItem() + 1);
		}
	}
}
