/*
 * Shifts each page's iv_banner image opposite to the page's movement by a speed fraction of its
 * width, giving a parallax effect.
 */
package app.home.pagetransform;

import android.view.View;

import com.alvobex.amorepacificmall.R;

import app.util2.AppLog;

import androidx.viewpager.widget.ViewPager;

/** 배너 이미지를 페이지 이동의 반대 방향으로 옮기는 패럴랙스 효과 */
public final class BannerPageTransformer implements ViewPager.PageTransformer {

	public float speed = 0.6f;

	public void setBorder(int border) { }

	public void setSpeed(float speed) {
		this.speed = speed;
	}

	@Override public void transformPage(View view, float position) {

		View ivBanner = view.findViewById(R.id.iv_banner);

		if (ivBanner != null) {
			// Only pages partly on screen are moved; width 1000, position 0.5 and speed 0.6 give
			// dist 500 and translation -300.
			if (position > -1 &&  position < 1) {
				try {
					float dist = ivBanner.getWidth() * position;
					float padding = -(this.speed * dist);

					ivBanner.setTranslationX(padding);
				}
				catch (Exception ex) {
					AppLog.error(ex);
				}
			}
		}
	}
}
