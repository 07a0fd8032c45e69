/*
 * Dims pages of a ViewPager by setting alpha to 0.6 for pages at or left of centre and beyond one
 * page right, while pages in (0, 1] stay fully opaque.
 */
package app.home.pagetransform;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** 뷰 페이저에서 이동시 투명도 */
public final class AlphaPageTransformer implements ViewPager.PageTransformer {

	public boolean needsInitialAlpha;
	
	/** 새로고침 체크 플그 활성화 **/
	public void isRefreshed() {
		needsInitialAlpha = true;
	}

	public AlphaPageTransformer() {
		this.needsInitialAlpha = true;
	}

	/**
	 * @param view be transformed
	 * @param position 포지션(Position.)
	 */
	@Override public void transformPage(View view, float position) {

		float alpha = 0.6f;

		if (position < -1.0f)
			view.setAlpha(alpha);
		else if (position <= 0.0f) {
			view.setAlpha(alpha);
			// The page at exactly 0 is normally dimmed too; only the first time after construction
			// or isRefreshed() does it get alpha 1, and then the flag clears.
			if (position == 0.0f && this.needsInitialAlpha) {
				view.setAlpha(1f);
				this.needsInitialAlpha = false;
			}
		} else if (position <= 1.0f)
			view.setAlpha(1f);
		else
			view.setAlpha(alpha);
	}
}
