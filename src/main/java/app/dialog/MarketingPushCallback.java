/*
 * Fills the marketing popup's title, subtitle and image from the fetched Banner. Each empty part
 * falls back to the default string or bundled image, and all three use the defaults when the
 * request fails. It writes straight into the owner's view fields; any exception, such as those
 * fields not yet holding views, is recorded to Crashlytics instead of propagating.
 */
package app.dialog;

import com.alvobex.amorepacificmall.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.api.ApiCallback;
import com.bumptech.glide.Glide;
import app.model2.Banner;
import app.util2.HangulUtils;
import app.util2.ImageUtils;

/**
 * <p>push 콜백 리스너</p>
 */
public final class MarketingPushCallback implements ApiCallback<Banner>{
	public final MarketingAgreeDialog owner;

	public MarketingPushCallback(MarketingAgreeDialog owner) {
		this.owner = owner;
	}
	@Override
	public void onFailure() {
		try{
			owner.pushTitleText.setText(owner.context.getString(R.string.message_push_default_txt));
			owner.pushSubText.setText(owner.context.getString(R.string.message_push_default_sub_txt));
			Glide.with(owner.context).load(R.drawable.img_push_agree).into(owner.pushImage);
		}catch(Exception e){
			FirebaseCrashlytics.getInstance().recordException(e);
		}
	}

	@Override
	public void onResponse(Banner mBanner) {
		try{
			final String title = mBanner.title;
			final String imgUrl = mBanner.imgUrl;

			// Each part is checked on its own, so a response with a title but no image shows that
			// title with the default image.
			if(!HangulUtils.isEmpty(title)) {
				owner.pushTitleText.setText(title);
			} else {
				owner.pushTitleText.setText(owner.context.getString(R.string.message_push_default_txt));
			}

			if(!HangulUtils.isEmpty(mBanner.subTitle)) {
				owner.pushSubText.setText(mBanner.subTitle);
			} else {
				owner.pushSubText.setText(owner.context.getString(R.string.message_push_default_sub_txt));
			}

			if(!HangulUtils.isEmpty(imgUrl)) {
				ImageUtils.displayImage(owner.context, imgUrl, owner.pushImage);
			} else {
				Glide.with(owner.context).load(R.drawable.img_push_agree).into(owner.pushImage);
			}
		}catch(Exception e){
			FirebaseCrashlytics.getInstance().recordException(e);
		}
	}
}
