/*
 * Shows up to ten brand cards in a RecyclerView, each row built by BrandViewHolder from the card's
 * name, logo and serial number. The adapter sets itself as the click listener on every holder it
 * binds, so a tapped brand comes back through onBrandClick and is reported as a search click
 * event.
 */
package app.feed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.amorepacificmall.R;
import com.alvobex.amorepacificmall.utils.APIUtil;

import app.analytics.EventTracker;
import app.brand.holder.BrandViewHolder;
import app.brand.model.BrandCard;
import app.ui.ViewInflater;
import app.util2.CommonUtil;

import java.util.List;

//BRAND BEST 부분의 Adapter
 public final class BrandBestAdapter extends
		RecyclerView.Adapter<BrandViewHolder> implements
		 BrandViewHolder.OnBrandClickListener {
	public final List<BrandCard> brands;
	
	public BrandBestAdapter(final List<BrandCard> brands)
	{
		// A list of 15 cards is cut to a view of its first 10, while a list of 9 or fewer is kept
		// whole.
		if(!CommonUtil.isEmpty(brands) && brands.size() > 9)
			this.brands = brands.subList(0, 10);
		else
			this.brands = brands;
	}

	@Override
	public int getItemCount() {
		final List<BrandCard> brands = this.brands;
		// A null or empty list yields no rows.
		return CommonUtil.isEmpty(brands) ? 0 : brands.size();
	}

	@Override
	public void onBrandClick(String data) {
		final String twoDepthTitle = "검색";
		final String threeDepthTitle = "검색";
		final String fourDepthTitle = "검색_입력창_브랜드";
		final String cnts = data;

		// The clicked brand's data is sent as the event content, together with fixed search
		// labels.
		EventTracker.sendApClick(twoDepthTitle, threeDepthTitle, fourDepthTitle,
				cnts);
	}

	@Override
	public BrandViewHolder onCreateViewHolder(ViewGroup parent,
			int viewType) {
		final View view = ViewInflater.inflate(parent, R.layout.item_brand_best_brand, parent, false);
		return new BrandViewHolder(view);
	}
	@Override
	public void onBindViewHolder(BrandViewHolder holder, int position) {
		final List<BrandCard> brands = this.brands;
		holder.setProductTitle(brands.get(position).brandName);
		holder.setBrandImgView(APIUtil.BrandLogo(brands.get(position), "BrandLogo03"));
		holder.setBrandInfo(brands.get(position).brandSn);
		holder.setOnBrandClickListener(this);
	}
}
