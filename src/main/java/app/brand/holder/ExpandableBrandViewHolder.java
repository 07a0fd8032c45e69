/*
 * Shows a brand group header in an expandable list and turns its arrow icon when the group opens
 * or closes. The base GroupViewHolder owns the expand and collapse calls. A tap on the brand
 * layout goes through a ClickDispatcher holding this holder and the BrandTrendNowAdapter.
 */
package app.brand.holder;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvobex.amorepacificmall.R;

import app.dispatch.BrandTrendNowAdapter;
import app.feed.ClickDispatcher;
import app.ui.expandable.model.BrandGroupItem;

import io.ralvotro.mpm.event.IMQAOnClickListener;

public final class ExpandableBrandViewHolder extends app.drabevel.viewholders.GroupViewHolder {

    public final TextView brandTitle;

    public final TextView brandSubTitle;

    public final TextView brandNumber;

    public final ImageView expandButton;

    public static int adapterBrandNowPos;

    public ExpandableBrandViewHolder(View itemView, final BrandTrendNowAdapter brandTrendNowAdapter) {
        super(itemView);
        this.brandTitle = (TextView) itemView.findViewById(R.id.brand_title);
        this.brandSubTitle = (TextView) itemView.findViewById(R.id.brand_sub_title);
        this.brandNumber = (TextView) itemView.findViewById(R.id.brand_number);
        this.expandButton = (ImageView) itemView.findViewById(R.id.btn_expand);
        ((RelativeLayout) itemView.findViewById(R.id.brand_layout)).setOnClickListener(IMQAOnClickListener.newInstance(new ClickDispatcher(8, this, brandTrendNowAdapter), 33));
    }

    @Override
    public final void collapse() {
        // Type 1 is Animation.RELATIVE_TO_SELF, so the pivot is the icon's centre at half width
        // and half height; turning from 180 to 360 degrees over 300 ms brings the arrow back
        // upright.
        Animation rotateAnimation = new RotateAnimation(180.0f, 360.0f, 1, 0.5f, 1, 0.5f);
        rotateAnimation.setDuration(300L);
        // Fill-after keeps the final angle; without it the arrow would snap back to its drawn
        // orientation when the animation ends.
        rotateAnimation.setFillAfter(true);
        this.expandButton.setAnimation(rotateAnimation);
    }

    @Override
    public final void expand() {
        // Mirror of collapse: turning from 360 down to 180 degrees leaves the arrow upside down
        // while the group is open.
        Animation rotateAnimation = new RotateAnimation(360.0f, 180.0f, 1, 0.5f, 1, 0.5f);
        rotateAnimation.setDuration(300L);
        rotateAnimation.setFillAfter(true);
        this.expandButton.setAnimation(rotateAnimation);
    }

    public final void setBrand(BrandGroupItem brand, int position) {
        this.brandNumber.setText(brand.getNumber());
        this.brandTitle.setText(brand.getTitle());
        this.brandSubTitle.setText(brand.getSubTitle());
    }
}
