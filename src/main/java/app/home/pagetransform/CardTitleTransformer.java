/*
 * Slides a card page's tv_title and tv_tag sideways as the page moves, using the width of
 * cardV_top. The title moves by half the width times position and the tag by a third, so they
 * drift apart. For example, width 600 at position 0.5 puts the title at 150 and the tag at 100.
 * Any exception is logged through AppLog instead of being thrown.
 */
package app.home.pagetransform;

import android.view.View;
import android.widget.TextView;

import com.alvobex.amorepacificmall.R;

import app.util2.AppLog;

import androidx.viewpager.widget.ViewPager;

/** 뷰페이저 속도 조절 */
public final class CardTitleTransformer implements ViewPager.PageTransformer {

	public float speed = 0.6f;

	public void setBorder(int border) {

	}

	public void setSpeed(float speed) {
		this.speed = speed;
	}

	@Override public void transformPage(View view, float position) {

		View select = view.findViewById(R.id.cardV_top);
		TextView tv_title = null;
		TextView tv_tag = null;

		try {
			tv_title = view.findViewById(R.id.tv_title);
			tv_tag = view.findViewById(R.id.tv_tag);

			// Pages without cardV_top, or outside (-1, 1), keep their current translations.
			if (select != null) {
				if (position > -1 &&  position < 1) {
					float width = select.getWidth();
					float dist = width * position;
					float padding = this.speed * dist;

					try {
						// padding is zero when position is 0, width is not yet measured, or speed
						// is 0; the labels are then snapped back to 0 first.
						if(padding == 0f && tv_title != null) {
						    //0f일때에는 무조건 애니매이션에서 0으로 이동
						    if (tv_title.getTranslationX() != 0f) { tv_title.setTranslationX(0f); }
							if (tv_tag.getTranslationX() != 0f) { tv_tag.setTranslationX(0f); }
                        }
                    }
                    catch (Exception ex) {
				        AppLog.error(ex);
                    }

					if (tv_title != null) {
						try {
							tv_title.setTranslationX(width / 2f * position);
							tv_tag.setTranslationX(width / 3f * position);
						}
						catch (Exception ex) {
							AppLog.error(ex);
						}
					}
				}
			}
		}
		catch (Exception ex) {
			AppLog.error(ex);
		}
	}
}
