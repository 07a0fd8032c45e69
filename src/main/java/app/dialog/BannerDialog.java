/*
 * Shows product banner images in an undimmed paging dialog with close, previous and next buttons.
 * The constructor gives the pager an adapter over the given items. It registers a page listener
 * that shows or hides the arrows by position, and wires the buttons to BannerNavClickListener
 * instances that drive the public pager field. It then shows the dialog and jumps to the start
 * page. The adapter inflates one image page per item and loads that item's storeImg.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alvobex.amorepacificmall.R;
import com.alvobex.amorepacificmall.app.screen.view.pager.AutoScrollViewPager;

import io.ralvotro.mpm.event.IMQAOnClickListener;

import java.util.List;

import app.store.model.ProductItem;
import app.home.pagetransform.BannerPageTransformer;
import app.util2.CommonUtil;
import app.util2.ImageUtils;

public final class BannerDialog extends Dialog {
	public final AutoScrollViewPager pager;
	public final ImageView closeButton;
	public final ImageButton prevButton;
	public final ImageButton nextButton;

	public BannerDialog(final Context context, final List<ProductItem> items, int startIndex) {
		super(context, R.style.Theme_Transparent_Dialog);

		Window window = getWindow();
		window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		setContentView(R.layout.dialog_store_banner);

		closeButton = (ImageView)findViewById(R.id.iv_close);
		setCancelable(true);
		closeButton.setOnClickListener(IMQAOnClickListener.newInstance(new BannerNavClickListener(this, 0), 38));
		prevButton = (ImageButton)findViewById(R.id.ib_prev);
		nextButton = (ImageButton)findViewById(R.id.ib_next);

		// Only the next arrow is set here because the pager starts at page 0. ViewPager does not
		// call onPageSelected for the page already current, so this covers a start index of 0.
		if (items.size() > 1) {
			nextButton.setVisibility(View.VISIBLE);
		}

		pager = (AutoScrollViewPager) findViewById(R.id.viewPager);
		pager.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		BannerPagerAdapter adapter = new BannerPagerAdapter(context, items);
		pager.setPageTransformer(false, new BannerPageTransformer());
		pager.setAdapter(adapter);
		pager.setInterval(3000);
		pager.setScrollEnable(false);
		pager.setScrollDurationFactor(3); // 슬라이드 속도 조절
		// Removing earlier page listeners leaves the one added below as the only one controlling
		// the arrows.
		pager.clearOnPageChangeListeners();
		pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}
			
			// 페이지 위치에 따라 이전/다음 버튼 노출
			@Override
			public void onPageSelected(int pagePosition) {
				// A single-item list never enters the inner branch, so its arrows keep their
				// initial state. With 4 items, page 0 hides prev, page 3 hides next, and pages 1
				// and 2 show both.
				if(items.size() > pagePosition) {
					if (items.size() > 1) {
						if (pagePosition == 0) {
							prevButton.setVisibility(View.GONE);
							nextButton.setVisibility(View.VISIBLE);
						} else if (pagePosition == items.size() - 1) {
							prevButton.setVisibility(View.VISIBLE);
							nextButton.setVisibility(View.GONE);
						} else {
							prevButton.setVisibility(View.VISIBLE);
							nextButton.setVisibility(View.VISIBLE);
						}
					}
				}
			}
			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});

		/** 이전 버튼 겸 화살표 리스너 **/
		prevButton.setOnClickListener(IMQAOnClickListener.newInstance(new BannerNavClickListener(this, 1), 84));

		/** 다음 버튼 겸 화살표 리스너 **/
		nextButton.setOnClickListener(IMQAOnClickListener.newInstance(new BannerNavClickListener(this, 2), 87));
		// The dialog is shown before moving to startIndex; an index not below the item count is
		// ignored and the pager stays on page 0.
		show();
		if (items.size() > startIndex) {
			pager.setCurrentItem(startIndex);
		}
	}

	/**
	 * Replaces the close button's dismiss listener, so a caller passing its own listener must
	 * dismiss the dialog itself.
	 */
	public void onClickListener(View.OnClickListener listener){
		closeButton.setOnClickListener(listener);
	}

	public final class BannerPagerAdapter extends PagerAdapter {
		public final List<ProductItem> items;
		public final Context context;

		public BannerPagerAdapter(final Context context, final List<ProductItem> items) {
			this.context = context;
			this.items = items;
		}

		/**
		 * Returning POSITION_NONE makes ViewPager treat every page as changed and rebuild all of
		 * them when the adapter is notified.
		 */
		@Override
		public int getItemPosition(Object object) {
			return POSITION_NONE;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public int getCount() {
			// A list that CommonUtil.isEmpty reports as empty gives zero pages without calling
			// size().
			return CommonUtil.isEmpty(items) ? 0 : items.size();
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View viewLayout = inflater.inflate(R.layout.item_store_dialog_banner, container, false);
			// The page view is tagged with its position and returned as the page key, which
			// isViewFromObject compares by identity.
			viewLayout.setTag(position);
			ImageView imgDesc = (ImageView) viewLayout.findViewById(R.id.iv_banner);
			ProductItem item = items.get(position);
			ImageUtils.displayImage(context, item.storeImg, imgDesc, R.drawable.placeholder, "800:*");
			container.addView(viewLayout);
			return viewLayout;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
	}
}
